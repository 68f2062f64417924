/*
 * Screen for editing and storing the cloud host setting. On create it sets a fullscreen layout and
 * loads the shared session settings if they are missing. It then wires a header power button and a
 * bouncing OK button, with the text field prefilled from GLOBAL_SESSION.CLOUDHOST. OK writes the
 * trimmed text to the local database, reloads the session, and finishes with Status "0" and a
 * "Settings Saved!" message; power or back finishes with Status "0" alone. A result launcher is
 * declared that turns a child screen's Status code into a dialog or a pass-through close.
 */
package com.solrinix.genesis_core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import java.util.Objects;

public class AdminSettingActivity extends MyAppActivity {
    /**
     * Assigned to this in onCreate before anything else runs; every setResult and finish here goes
     * through it, so none of these methods may run before onCreate sets it.
     */
    private MyAppActivity curActivity;

    /**
     * Assigned in loadMain_Controls and read by Setup; Setup is reachable only through the OK
     * button wired after that assignment.
     */
    private TextInputEditText edtCloudHost;


    /**
     * Closes without saving: the result has Status "0" but, unlike Setup, no MSG extra, so the
     * caller gets success with no message.
     */
    void Out(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Status", "0");
        curActivity.setResult(Activity.RESULT_OK, returnIntent);
        curActivity.finish();
    }

    /**
     * The session is loaded only when SETTINGS is empty, so reopening the screen reuses what is
     * already in memory rather than reloading it.
     */
    void INI(){
        if(GLOBAL_SESSION.SETTINGS.size()==0)GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
    }

    void loadHeader_Controls(){
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);

        String fullName = curActivity.getResources().getString(R.string.app_name);
        // The app name resource goes through Utils.fromHtml, so markup in the string is rendered
        // rather than shown as raw tags.
        txtHeader.setText(Utils.fromHtml(fullName));

        btnPower.setOnClickListener(v -> Out());
    }

    void loadMain_Controls(){
        FloatingActionButton btnOk = findViewById(R.id.btnOk);

        edtCloudHost = findViewById(R.id.edtCloudHost);
        edtCloudHost.setText(GLOBAL_SESSION.CLOUDHOST);

        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // MyBounceInterpolator is built with 0.2 and 20 and replaces the animation's default
        // interpolator before the animation starts on the OK button.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        btnOk.startAnimation(myAnim);
        btnOk.setOnClickListener(v -> Setup());
    }

    /**
     * The order is persist, then reload the session, then return a result. If any step throws, the
     * error dialog is shown, no result is set and the screen stays open.
     */
    void Setup() {
        try {
            // requireNonNull turns a null Editable into an exception caught below. Surrounding
            // spaces are trimmed, so "  host  " is stored as "host", and an empty field stores an
            // empty string.
            String cloudHost = Objects.requireNonNull(edtCloudHost.getText()).toString().trim();

            GLOBAL_SESSION.myDB.updateSetting(7, cloudHost);

            // Runs after the database write, so the reload comes after the new value is stored
            // rather than before.
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

            Intent returnIntent = new Intent();
            returnIntent.putExtra("Status", "0");
            returnIntent.putExtra("MSG", "Settings Saved!");
            curActivity.setResult(Activity.RESULT_OK, returnIntent);
            curActivity.finish();
        } catch (Exception e) {
            ErrorDialog(UserMessage.friendly(e));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try{
            // Must be assigned before INI and the loaders, which read curActivity.
            curActivity = this;
            Binding(null);
            INI();

            // The loaders share one try block: an exception in one skips the rest. A failure in
            // the header, for example, leaves the OK button unwired and shows only the friendly
            // error.
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();

        }catch (Exception e){
            ErrorDialog(UserMessage.friendly(e));
        }

    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state. Only RESULT_OK with a non-null Intent is examined;
     * any other result is ignored.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if(data != null){
                            Bundle extras = data.getExtras();
                            // With empty-string defaults, a result without extras reaches the
                            // switch with Status "", matches no case and does nothing.
                            String _data = "";
                            String _status = "";
                            String _msg = "";

                            if(extras != null ){
                                _data = (extras.containsKey("Text")) ? extras.getString("Text") : "";
                                _status = (extras.containsKey("Status")) ? extras.getString("Status") : "";
                                _msg = (extras.containsKey("Message")) ? extras.getString("Message") : "";
                                // MSG overrides Message when both are present: Message="a",
                                // MSG="b" gives "b".
                                _msg = (extras.containsKey("MSG")) ? extras.getString("MSG") : _msg;
                            }

                            // A result with a non-empty Text extra is not routed by Status at all;
                            // only text-free results reach the switch.
                            if(Objects.requireNonNull(_data).isEmpty()){
                                switch (Objects.requireNonNull(_status).trim()) {
                                    case "0":
                                        if (!Objects.requireNonNull(_msg).isEmpty()) {
                                            msgDialog = Utils.MessageDialog(curActivity, "Something went wrong (E-0004)", _msg, 1);
                                            msgDialog.show();
                                        }
                                        break;
                                    case "1":
                                        if (!Objects.requireNonNull(_msg).isEmpty()) {
                                            msgDialog = Utils.MessageDialog(curActivity, "Error", _msg, 1);
                                            msgDialog.show();
                                        }
                                        break;
                                    // Status XX is passed upward: this screen closes with Status
                                    // XX and an empty Message, so its own caller receives the same
                                    // signal.
                                    case "XX": {
                                        Intent returnIntent = new Intent();
                                        returnIntent.putExtra("Status", "XX");
                                        returnIntent.putExtra("Message", "");
                                        curActivity.setResult(Activity.RESULT_OK, returnIntent);
                                        curActivity.finish();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            });

    @Override
    public void onBackPressed() {
        Out();
    }

}
