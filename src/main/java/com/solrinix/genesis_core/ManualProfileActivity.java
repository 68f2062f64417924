/*
 * Lets the user type in or scan a server and database connection profile, saves it through
 * GLOBAL_SESSION.myDB.updateAppProfile, and returns a status to the caller. onCreate calls INI
 * first, which takes any profile passed in and loads session settings if needed; then the header
 * and form are built, filled from that profile. Scanned JSON can arrive two ways, the scan
 * listener or the activity-result launcher's "Text" extra, and both fill the fields and call
 * Setup. Setup finishes with Status "XX" when the save succeeds, while back or the power button
 * finish with Status "0". A broadcast receiver, registered between onResume and onPause, switches
 * the logo between the cloud and crossed-cloud icons.
 */
package com.solrinix.genesis_core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import java.util.Objects;

import org.json.JSONObject;

public class ManualProfileActivity extends MyAppActivity {

	/**
	 * Variable Dec.
	 */
	private MyAppActivity curActivity;

    /**
     * Profile being edited: null unless the caller passed a "PROFILE" extra or Setup has created
     * one; Setup writes the form values into this same object before saving.
     */
    private AppProfile PROFILE;

	/**
	 * User Interface Dec.
	 */
	private ImageView imgLogo;
	/**
	 * Assigned only in loadMain_Controls; the scan handlers and Setup dereference them, so they
	 * work only after onCreate has reached that step.
	 */
	private TextInputEditText edtClient, edtDebtorAccount, edtLocalServer,
			edtCompanyName, edtPrimary_DB_HOST, edtPrimary_DB_PORT, edtPrimary_DB_USER,
			edtPrimary_DB_PWD, edtPrimary_DB_NAME;
	private Spinner spProtocol;

	/**
	 * LifeCircle Dec.
	 */
	private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
		// Sets the logo from the "server_reachable" extra; if the extra is missing it defaults to
		// false and the crossed-cloud icon is shown.
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent != null) {
					String action = intent.getAction();
					// Matched case-insensitively against the same action string that onResume
					// registers the filter for.
					if (action != null && action.equalsIgnoreCase("network_status")) {
						boolean isReachable = intent.getBooleanExtra("server_reachable", false);
						Drawable no_network = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
						Drawable with_network = ContextCompat.getDrawable(context, R.drawable.cloud);
						Drawable logo = isReachable ? with_network : no_network;
						imgLogo.setImageDrawable(logo);
					}
				}

			} catch (Exception e) {
				e.fillInStackTrace();
			}
		}
	};

	/**
	 * Created as a field initializer because registerForActivityResult must be called before the
	 * activity is started. A result carrying "Text" is handled as scanned profile JSON; otherwise
	 * "Status" and "Message" decide what is shown.
	 */
	protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback<ActivityResult>() {
				@Override
				public void onActivityResult(ActivityResult result) {
					if (result.getResultCode() != Activity.RESULT_OK) {
						return;
					}
					Intent data = result.getData();
					if (data == null) {
						return;
					}

					Bundle extras = data.getExtras();
					// Empty defaults let the checks below run when there are no extras; a key that
					// is present but holds null makes requireNonNull throw.
					String text = "";
					String status = "";
					String message = "";
					if (extras != null) {
						if (extras.containsKey("Text")) {
							text = extras.getString("Text");
						}
						if (extras.containsKey("Status")) {
							status = extras.getString("Status");
						}
						if (extras.containsKey("Message")) {
							message = extras.getString("Message");
						}
						// "MSG" is read after "Message", so when both are present "MSG" wins.
						if (extras.containsKey("MSG")) {
							message = extras.getString("MSG");
						}
					}

					/*---------- Scanned profile data ----------*/
					if (!Objects.requireNonNull(text).isEmpty()) {
						// Text that is not valid JSON only produces a "Not Supported" error; no
						// fields change.
						if (Utils.isJSONValid(text)) {
							try {
								JSONObject jsonObject = new JSONObject(text);

								String Client = Utils.JSON_String(jsonObject, "SERVER_CODE");
								String Debtor = Utils.JSON_String(jsonObject, "ACCOUNT");
								String AppID = Utils.JSON_String(jsonObject, "APPID");
								String LocalServer = Utils.JSON_String(jsonObject, "LOCALSERVER");
								String Protocol = Utils.JSON_String(jsonObject, "LOCALPROTOCOL");
								String CompanyName = Utils.JSON_String(jsonObject, "COMPANYNAME");
								String Primary_DB_HOST = Utils.JSON_String(jsonObject, "PRIMARY_DB_HOST");
								String Primary_DB_PORT = Utils.JSON_String(jsonObject, "PRIMARY_DB_PORT");
								String Primary_DB_USER = Utils.JSON_String(jsonObject, "PRIMARY_DB_USER");
								String Primary_DB_PWD = Utils.JSON_String(jsonObject, "PRIMARY_DB_PWD");
								String Primary_DB_NAME = Utils.JSON_String(jsonObject, "PRIMARY_DB_NAME");

								// An empty APPID skips the check, so such a payload is accepted
								// for any app; a mismatch stops before any field is overwritten.
								if (!AppID.isEmpty()) {
									if (!AppID.equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID)) {
										String msg = "QR code is for app [" + AppID + "], but this device is configured for [" + GLOBAL_SESSION.CURRENT_APPID + "]. Scan the correct QR code.";
										ErrorDialog(msg);
										return;
									}
								}

								edtClient.setText(Client);
								edtDebtorAccount.setText(Debtor);
								edtLocalServer.setText(LocalServer);
								edtCompanyName.setText(CompanyName);
								edtPrimary_DB_HOST.setText(Primary_DB_HOST);
								edtPrimary_DB_PORT.setText(Primary_DB_PORT);
								edtPrimary_DB_USER.setText(Primary_DB_USER);
								edtPrimary_DB_PWD.setText(Primary_DB_PWD);
								edtPrimary_DB_NAME.setText(Primary_DB_NAME);
								boolean isHTTPS = "https://".equalsIgnoreCase(Protocol);
								if (isHTTPS)
									spProtocol.setSelection(1);
								else
									spProtocol.setSelection(0);

								// Saves at once; if the save succeeds, Setup finishes this
								// activity, so the user never edits the scanned values first.
								Setup();
							} catch (Exception ex) {
								ErrorDialog(UserMessage.friendly(ex));
							}
						} else {
							ErrorDialog("Not Supported");
						}
						// Returns so that a scanned payload never reaches the status switch below.
						return;
					}

					/*---------- Status returned by the called activity ----------*/
					switch (Objects.requireNonNull(status).trim()) {
						// Status "0" shows a success dialog, and only when a message came with it.
						case "0":
							if (!Objects.requireNonNull(message).isEmpty()) {
								SuccessDialog(message);
							}
							break;
						case "1":
							if (!Objects.requireNonNull(message).isEmpty()) {
								ErrorDialog(message);
							}
							break;
						// Passes "XX" on to this activity's caller with an empty Message and
						// closes this screen too.
						case "XX":
							Intent resultIntent = new Intent();
							resultIntent.putExtra("Status", "XX");
							resultIntent.putExtra("Message", "");
							curActivity.setResult(Activity.RESULT_OK, resultIntent);
							curActivity.finish();
							break;
						// Any other status, including the empty default when no extras arrived,
						// does nothing.
						default:
							break;
					}
				}
			});


	/**
	 * User Defined Function
	 */
	void Out() {
		// Status "0" tells the caller the screen closed without a save, unlike the "XX" that Setup
		// returns.
		Intent resultIntent = new Intent();
		resultIntent.putExtra("Status", "0");
		curActivity.setResult(Activity.RESULT_OK, resultIntent);
		curActivity.finish();
	}

	void INI() {
		// A "PROFILE" extra that is not an AppProfile fails the cast; that exception is caught in
		// onCreate.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("PROFILE")) {
				PROFILE = (AppProfile) extras.get("PROFILE");
			}
		}

		// Session settings are loaded only when none are loaded yet, using the current app ID.
		if (GLOBAL_SESSION.SETTINGS.size() == 0) {
			GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
		}
	}

	void loadHeader_Controls() {
		ImageButton btnPower = findViewById(R.id.btnPower);
		TextView txtHeader = findViewById(R.id.txtHeader);
		txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

		btnPower.setOnClickListener(v -> Out());

		/*----------- 3. Network Status Image --------------*/
		imgLogo = findViewById(R.id.imgLogo);

		Drawable no_network = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
		Drawable with_network = ContextCompat.getDrawable(curActivity, R.drawable.cloud);

		// Sets the initial icon from a local connectivity check; the first "network_status"
		// broadcast then replaces it.
		Drawable logo = Utils.isNetworkConnected(curActivity) ? with_network : no_network;
		imgLogo.setImageDrawable(logo);
		imgLogo.setOnClickListener(v -> Utils.OpenAbout(curActivity, ""));
	}

	void loadMain_Controls() {
		FloatingActionButton fabSubmit = findViewById(R.id.btnOk);
		FloatingActionButton btnScanQR = findViewById(R.id.btnScanQR);

		edtClient = findViewById(R.id.edtClient);
		edtDebtorAccount = findViewById(R.id.edtDebtorAccount);
		edtLocalServer = findViewById(R.id.edtLocalServer);
		edtCompanyName = findViewById(R.id.edtCompanyName);
		edtPrimary_DB_HOST = findViewById(R.id.edtPrimary_DB_HOST);
		edtPrimary_DB_PORT = findViewById(R.id.edtPrimary_DB_PORT);
		edtPrimary_DB_USER = findViewById(R.id.edtPrimary_DB_USER);
		edtPrimary_DB_PWD = findViewById(R.id.edtPrimary_DB_PWD);
		edtPrimary_DB_NAME = findViewById(R.id.edtPrimary_DB_NAME);
		spProtocol = findViewById(R.id.spProtocol);

		// Without a profile, the fields keep whatever the layout defines.
		if (PROFILE != null) {
			edtClient.setText(PROFILE.ServerCode);
			edtDebtorAccount.setText(PROFILE.Account);
			edtLocalServer.setText(PROFILE.ServerHost);
			edtCompanyName.setText(PROFILE.Name);
			edtPrimary_DB_HOST.setText(PROFILE.Primary_DB_HOST);
			edtPrimary_DB_PORT.setText(PROFILE.Primary_DB_PORT);
			edtPrimary_DB_USER.setText(PROFILE.Primary_DB_USER);
			edtPrimary_DB_PWD.setText(PROFILE.Primary_DB_PWD);
			edtPrimary_DB_NAME.setText(PROFILE.Primary_DB_NAME);

			boolean isHTTPS = "https://".equalsIgnoreCase(PROFILE.ServerProtocol);
			if (isHTTPS)
				spProtocol.setSelection(1);
			else
				spProtocol.setSelection(0);
		}

		/* -------- Animation -----*/
		Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

		MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
		myAnim.setInterpolator(interpolator);

		// Both buttons share one Animation instance, started together.
		fabSubmit.startAnimation(myAnim);
		btnScanQR.startAnimation(myAnim);


		fabSubmit.setOnClickListener(v -> Setup());

		// The scan result does not come back here; it arrives through the listener set just below.
		btnScanQR.setOnClickListener(v -> curActivity.ScanBarcode());

		// Does the same work as the launcher callback: same JSON keys, same APPID check, same
		// errors and same Setup call. A key rename must be made in both places. An empty value is
		// ignored with no message.
		curActivity.setOnScanListner((value, format)
				-> {
			if (!value.isEmpty()) {
				if (Utils.isJSONValid(value)) {
					try {
						JSONObject jsonObject = new JSONObject(value);

						String Client = Utils.JSON_String(jsonObject, "SERVER_CODE");
						String Debtor = Utils.JSON_String(jsonObject, "ACCOUNT");
						String AppID = Utils.JSON_String(jsonObject, "APPID");
						String Protocol = Utils.JSON_String(jsonObject, "LOCALPROTOCOL");
						String LocalServer = Utils.JSON_String(jsonObject, "LOCALSERVER");
						String CompanyName = Utils.JSON_String(jsonObject, "COMPANYNAME");
						String Primary_DB_HOST = Utils.JSON_String(jsonObject, "PRIMARY_DB_HOST");
						String Primary_DB_PORT = Utils.JSON_String(jsonObject, "PRIMARY_DB_PORT");
						String Primary_DB_USER = Utils.JSON_String(jsonObject, "PRIMARY_DB_USER");
						String Primary_DB_PWD = Utils.JSON_String(jsonObject, "PRIMARY_DB_PWD");
						String Primary_DB_NAME = Utils.JSON_String(jsonObject, "PRIMARY_DB_NAME");

						if (!AppID.isEmpty()) {
							if (!AppID.equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID)) {
								String msg = "QR code is for app [" + AppID + "], but this device is configured for [" + GLOBAL_SESSION.CURRENT_APPID + "]. Scan the correct QR code.";
								this.ErrorDialog(msg);
								return;
							}
						}

						edtClient.setText(Client);
						edtDebtorAccount.setText(Debtor);
						edtLocalServer.setText(LocalServer);
						edtCompanyName.setText(CompanyName);
						edtPrimary_DB_HOST.setText(Primary_DB_HOST);
						edtPrimary_DB_PORT.setText(Primary_DB_PORT);
						edtPrimary_DB_USER.setText(Primary_DB_USER);
						edtPrimary_DB_PWD.setText(Primary_DB_PWD);
						edtPrimary_DB_NAME.setText(Primary_DB_NAME);
						boolean isHTTPS = "https://".equalsIgnoreCase(Protocol);
						if (isHTTPS)
							spProtocol.setSelection(1);
						else
							spProtocol.setSelection(0);

						this.Setup();
					} catch (Exception ex) {
						this.ErrorDialog(UserMessage.friendly(ex));
					}
				} else {
					this.ErrorDialog("Not Supported");
				}
			}
		});
	}

    /**
     * Only the server code is required; for example, a server code of "   " trims to empty, so an
     * error is set on that field and nothing is saved. Every other field may be empty.
     */
    void Setup() {
        try {
            String Client = Objects.requireNonNull(edtClient.getText()).toString().trim();
            String Account = Objects.requireNonNull(edtDebtorAccount.getText()).toString().trim();
            String ServerHost = Objects.requireNonNull(edtLocalServer.getText()).toString().trim();
            String Name = Objects.requireNonNull(edtCompanyName.getText()).toString().trim();

            String Primary_DB_HOST = Objects.requireNonNull(edtPrimary_DB_HOST.getText()).toString().trim();
            String Primary_DB_PORT = Objects.requireNonNull(edtPrimary_DB_PORT.getText()).toString().trim();
            String Primary_DB_USER = Objects.requireNonNull(edtPrimary_DB_USER.getText()).toString().trim();
            String Primary_DB_PWD = Objects.requireNonNull(edtPrimary_DB_PWD.getText()).toString().trim();
            String Primary_DB_NAME = Objects.requireNonNull(edtPrimary_DB_NAME.getText()).toString().trim();
            // If the spinner has no selection, getSelectedItem returns null and the exception goes
            // to the catch at the end.
            String Protocol = Utils.StripCode(spProtocol.getSelectedItem().toString());

            if (Client.isEmpty()) {
                edtClient.setError("Please enter the server code.");
                edtClient.requestFocus();
                return;
            }

            // A new profile is created only when none came in from the caller or from an earlier
            // Setup.
            if (PROFILE == null) {
                PROFILE = new AppProfile();
            }

            /*---------- 01. Update Profile ----------*/
            PROFILE.AppID = GLOBAL_SESSION.CURRENT_APPID;
            PROFILE.ServerCode = Client;
            PROFILE.Account = Account;
            PROFILE.Name = Name;
            PROFILE.ServerHost = ServerHost;
            PROFILE.ServerProtocol = Protocol;
            PROFILE.Primary_DB_HOST = Primary_DB_HOST;
            PROFILE.Primary_DB_PORT = Primary_DB_PORT;
            PROFILE.Primary_DB_USER = Primary_DB_USER;
            PROFILE.Primary_DB_PWD = Primary_DB_PWD;
            PROFILE.Primary_DB_NAME = Primary_DB_NAME;

            // Every save made here records the user as "SYS" and stores the device address from
            // Utils.getMAC_Address.
            PROFILE.DTOUSER = "SYS";
            PROFILE.DTOMACID = Utils.getMAC_Address(curActivity);

            // The boolean result alone decides between finishing and showing an error.
            boolean updated = GLOBAL_SESSION.myDB.updateAppProfile(PROFILE);
            if (updated) {
                // Setting slots 1 and 4 are overwritten only when the session's server code or
                // debtor account is still empty; a session with both set keeps its values.
                if (GLOBAL_SESSION.SERVER_CODE.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty()) {
                    GLOBAL_SESSION.myDB.updateSetting(1, Client);
                    GLOBAL_SESSION.myDB.updateSetting(4, Account);
                }
                // The cache is cleared before returning "XX", so whatever runs next does not use
                // cached data from the old profile.
                Utils.deleteCache(curActivity);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("Status", "XX");
                curActivity.setResult(Activity.RESULT_OK, resultIntent);
                curActivity.finish();
            } else {
                // PROFILE stays changed even though the save failed, so pressing submit again
                // retries with the same object.
                ErrorDialog("Failed to save app profile for client [" + Client + "]. Check storage permissions and try again.");
            }

        } catch (Exception e) {
            this.ErrorDialog(UserMessage.friendly(e));
        }
    }


	/**
	 * Overrides
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual_profile);

		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			// Must be set first: INI, the header and the form all use curActivity. INI also runs
			// before loadMain_Controls because the prefill reads PROFILE.
			curActivity = this;
			Binding(null);
			INI();
			loadStatus_Controls();

			loadHeader_Controls();

			loadMain_Controls();

		} catch (Exception e) {
			this.ErrorDialog(UserMessage.friendly(e));
		}
	}

	@Override
	public void onBackPressed() {
		// Back works like the power button and returns Status "0" instead of the default cancel.
		this.Out();
	}

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter filter = new IntentFilter("network_status");

            // From API 33 the overload with an export flag is used; older versions only have the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }

            // The checker service is started on every resume and stopped on every pause, so
            // reachability broadcasts arrive only while this screen is in the foreground.
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception e) {
            e.fillInStackTrace();
            this.ErrorDialog(UserMessage.friendly(e));
        }
    }

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Paired with the registration in onResume; if that registration failed,
			// unregisterReceiver throws, and the exception is logged here instead of crashing the
			// pause.
			unregisterReceiver(networkStatusReceiver);
			stopService(new Intent(this, NetworkCheckService.class));
		} catch (Exception e) {
			e.fillInStackTrace();
			UserMessage.logInternal("onPause", e);
		}
	}

}
