/*
 * Shows one branch's VIP members as a searchable list split into pages, and opens the registration
 * screen in edit mode for a tapped member. onCreate reads the launch extras, binds the views and
 * ends with a first load of page 1. RefreshMethod fetches one page on an io thread through
 * GLOBAL_SESSION.connection, then on the main thread rebuilds the footer, the pager buttons and
 * the list adapter. The fields query, branch and last_page are shared by every load. A result from
 * the registration screen reloads the last page and may show a dialog or close this screen; the
 * back, up and power buttons return Status "0".
 */
package com.solrinix.genvipregister.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.VIPMembers;
import com.solrinix.genvipregister.SplashActivity;
import com.solrinix.genvipregister.control.Local_Utils;
import com.solrinix.genvipregister.view.widget.RecyclerVIPMembersSelAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MembersActivity extends MyAppActivity
{
    private static final String TAG = "MembersActivity";

    /**
     * Page size sent with every GetVIPMembers call.
     */
    private final int pagemax=12;
	/**
	 * Set in onCreate and used by the listeners and callbacks to reach this activity.
	 */
	private  MyAppActivity curActivity=null;
	//Params
	private boolean  SELECTABLE=true;

	/**
	 * Search text sent with each load; it starts from the WORD extra and is replaced when Enter or
	 * Search is pressed in edtWords.
	 */
	private String query="";
	/**
	 * Page of the most recent load; swipe refresh and returns from the registration screen reload
	 * this page.
	 */
	private int last_page=1;
	//Controls


	TextView txtFooter;


	private LOCAL_SESSION session;
    private RecyclerVIPMembersSelAdapter objAdapter;

	TextView txtLogo;
	private TextInputEditText edtWords;
	private View EmptyView;
	private TextView  MessageEmpty;
	private RecyclerView listDoc;
	private LinearLayout vwPager;
	private SwipeRefreshLayout swipeRefreshLayout;
   /**
    * Taken from the BRANCH extra; its BranchCategory, CO and Branch fields scope every load.
    */
   private  SysBranch branch;
	
	   
    //End Controls

	   @SuppressLint("SetTextI18n")
	   void loadHeader_Controls()
	   {

		   txtLogo =  findViewById(R.id.txtHeader);
		    // Reads SELECTABLE, so DB_INI must run before this method.
		    if(SELECTABLE)txtLogo.setText(com.solrinix.genvipregister.R.string.title_select_members);
		    else txtLogo.setText(com.solrinix.genvipregister.R.string.title_view_members);
		    ImageButton btnOut = findViewById(R.id.btnPower);
		   btnOut.setOnClickListener( v-> Out());

	   }

	 void Out()
	   {
		   // Puts Status "0" into a RESULT_OK result and then finishes, so the caller sees a
		   // normal exit.
		   Intent returnIntent = new Intent();
		   returnIntent.putExtra("Status","0");
		   setResult(Activity.RESULT_OK,returnIntent);
		   curActivity.finish();
	   }

	   void DB_INI()
	   {
		   // Each extra is read only if present, so the field defaults above hold for missing
		   // keys.
		   final Bundle extras = getIntent().getExtras();
		   if(extras!=null)
		   {
			   if (extras.containsKey("WORD")) query = extras.getString("WORD");
			   if (extras.containsKey("BRANCH")) branch = (SysBranch) extras.get("BRANCH");
			   if (extras.containsKey("SELECTABLE")) SELECTABLE = extras.getBoolean("SELECTABLE");
		   }
		   // Reloads the global profile only when no primary database name is known; it needs
		   // session, which onCreate creates before calling DB_INI.
		   if(GLOBAL_SESSION.CurrentProfile==null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME==null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())
		   {
				GLOBAL_SESSION.ini(curActivity,session.APP_ID);
				GLOBAL_SESSION.LoadLocalParameters(curActivity,session.USERCODE);
		   }


	   }

	void loadFooter_Controls()
	{
		txtFooter =  findViewById(com.solrinix.genvipregister.R.id.txtFooter);
	}

    void loadEmpty_Controls()
	{
		 EmptyView  =findViewById(com.solrinix.genvipregister.R.id.EmptyForm);
		 MessageEmpty  = findViewById(com.solrinix.genvipregister.R.id.txtEmpty);

	}


	@SuppressLint("SetTextI18n")
	private void ShowRecords(boolean bVisibly)
	{
		// The empty-state message is set again on each call, whichever view is then shown.
		MessageEmpty.setText(Utils.fromHtml(getString(com.solrinix.genvipregister.R.string.empty_members_message)));

		if(bVisibly)
		{
			 listDoc.setVisibility(View.VISIBLE);
			EmptyView.setVisibility(View.GONE);
		}
		else{
			listDoc.setVisibility(View.GONE);
			EmptyView.setVisibility(View.VISIBLE);
		}
	}



    void loadMain_Controls()
	{
		edtWords =  findViewById(com.solrinix.genvipregister.R.id.edtWords);
		listDoc =  findViewById(com.solrinix.genvipregister.R.id.lstEvents);

		vwPager = findViewById(com.solrinix.genvipregister.R.id.pagePager);

		swipeRefreshLayout = findViewById(com.solrinix.genvipregister.R.id.swiperefresh);


		// A vertical linear layout manager, which the list needs before any adapter can show rows.
		listDoc.setLayoutManager(new LinearLayoutManager(this));
		listDoc.setItemAnimator(new DefaultItemAnimator());

		swipeRefreshLayout.setOnRefreshListener(() -> {
			// Stops the swipe spinner at once, because progress is shown through StatusView
			// instead. It then reloads last_page with forcereload true, the only load that passes
			// true.
			swipeRefreshLayout.setRefreshing(false);
			RefreshMethod(last_page,true);

		});


		edtWords.setOnKeyListener((view, keyCode, keyevent) -> {
			//If the keyevent is a key-down event on an "enter" or "search" key
			if ((keyevent.getAction() == KeyEvent.ACTION_DOWN) &&
				(keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH))
			{
				// Perform action on key press
				query=""+ Objects.requireNonNull(edtWords.getText()).toString().trim();
				// A new search always restarts at page 1.
				RefreshMethod(1,false);
				return true;
			}
			return false;
		});
		edtWords.setText(query);
		// The first load runs last in onCreate, after every view that onNext writes to has been
		// bound.
		RefreshMethod(1,false);
	}

    //Pagination
	private void addPageButton(int pageNo, boolean isCurrent
			, LinearLayout.LayoutParams lp
			, Drawable pbg, Drawable nbg)
	{
		// The current page gets the pbg background and no click listener. Every other page button
		// stores its number as the tag, and the click handler reads it back to load that page.
		Button btn = new Button(curActivity);

		btn.setLayoutParams(lp);
		btn.setBackground(!isCurrent ? nbg : pbg);
		btn.setTag(pageNo);btn.setText(String.valueOf(pageNo));
		btn.setHint("Page "+pageNo);
		if(!isCurrent)btn.setOnClickListener(v -> RefreshMethod((int) v.getTag(),false));
		vwPager.addView(btn);
	}


	/**
	 * Works like addPageButton but with its own label and hint, and it is always clickable; it is
	 * used for the jumps to the first and last page.
	 */
	private void addNavButton(int pageNo, String bText, String text
			, LinearLayout.LayoutParams lp
			, Drawable bg)
	{
		Button btn = new Button(curActivity);
		btn.setLayoutParams(lp);
		btn.setBackground(bg);
		btn.setTag(pageNo);btn.setText(bText);
		btn.setHint(text);
		btn.setOnClickListener(v -> RefreshMethod((int) v.getTag(),false));
		vwPager.addView(btn);
	}


	@SuppressLint("CheckResult")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
			super.onCreate(savedInstanceState);
			this.setContentView(com.solrinix.genvipregister.R.layout.activity_members);
		try
		{
			Binding(SplashActivity.class);
			curActivity =this;
			session = new LOCAL_SESSION(this);


			// The order matters: DB_INI sets SELECTABLE before the header reads it, and
			// loadMain_Controls comes last because it starts a load.
			this.DB_INI();
			this.loadHeader_Controls();
			this.loadEmpty_Controls();
			this.loadStatus_Controls();
			this.loadFooter_Controls();
			this.loadMain_Controls();

		}  
		catch (Exception e) 
		{
			Log.e(TAG, "Could not open the member list", e);
			ErrorDialog(getString(com.solrinix.genvipregister.R.string.error_open_screen));
        }
    }

    /**
     * Holds the subscription from every RefreshMethod call; clearing it in onDestroy disposes
     * pending loads so they no longer reach this screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
	protected void onDestroy() {
		super.onDestroy();
		disposables.clear();

	}


	/**
	 * Out sets the result before super.onBackPressed finishes the activity, since finishing hands
	 * on the result set so far.
	 */
	@Override
	public void onBackPressed() {
		Out();
		super. onBackPressed();
					}
	  @Override
  	  protected void onResume() {  
	     super.onResume();
		 try
		 {
			 // Builds a new local session on each resume and reloads the settings if the global
			 // profile lost its database name while the screen was in the background.
			 session = new LOCAL_SESSION(curActivity);
			 if(GLOBAL_SESSION.CurrentProfile==null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME==null
			      || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())
			 {
				 GLOBAL_SESSION.ReloadSettings(curActivity,session);
			 }
		 }
		 catch (Exception e)
		 {
			 Log.e(TAG, "Could not resume the member list", e);
			 // If the resume fails, the screen closes once the error dialog is closed or fails.
			 ErrorDialog(getString(com.solrinix.genvipregister.R.string.error_refresh_screen), new DialogListenerCallback()
			 {
				@Override
				public void onClose()
				{
					curActivity.finish();
				}
				@Override
				public void onError(Throwable e) {
					curActivity.finish();
				}
			}
			);
		 }
      }//End Override

	@Override
	public boolean onSupportNavigateUp() {
		Out();
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Out();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Registered as a field initializer, so registration happens before the activity starts, as
	 * the Activity Result API requires. Whatever the result code, the callback first rebuilds the
	 * session and reloads last_page. Then Status "0" shows Message as a success, "1" shows it as
	 * an error and "x" closes this screen; any other value does nothing. MSG overrides Message
	 * when both are present.
	 */
	protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), result -> {
				session = new LOCAL_SESSION(curActivity);
						RefreshMethod(last_page,false);
				if (result.getResultCode() == Activity.RESULT_OK)
				{
					Intent data = result.getData();
					if (data!=null)
					{
						Bundle extras = data.getExtras();
						String Status="";
						String Message="";
						if (extras!=null)
						{
							if(extras.containsKey("Status"))Status = extras.getString("Status");
							if(extras.containsKey("Message"))Message = extras.getString("Message");
							if(extras.containsKey("MSG"))Message = extras.getString("MSG");
							}
							switch (Objects.requireNonNull(Status).toLowerCase())
							{
								case "0":
									if(!Message.isEmpty())SuccessDialog(Message);
									break;
									case "1":
									if(!Message.isEmpty())ErrorDialog(Message);
									break;
							   case "x":
							   		curActivity.finish();
								   break;

							}
						}
					}
	});


    private void RefreshMethod(int page, boolean forcereload)
	{

		// Recorded before the load, so a later refresh repeats this page even if this load fails.
		this.last_page =page;
		StatusView(true, getString(com.solrinix.genvipregister.R.string.status_loading_members));
		// Any exception inside the call is logged and turned into an empty list. The failure then
		// shows up in onNext through the connection's ErrorMessage, not in onError.
		Observable.fromCallable(() -> {
			List<VIPMembers> list = new ArrayList<>();
			try
			{
				list= GLOBAL_SESSION.connection.GetVIPMembers(forcereload
						, query, GLOBAL_SESSION.APP_VERSION
						,branch.BranchCategory,branch.CO
						,branch.Branch,page, pagemax , true);

			} catch (Exception e) {
				Log.e(TAG,"Could not load the member list",e);

			}
			return  list;
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<VIPMembers>>() {
					@Override
					public void onSubscribe(@NotNull Disposable d) {
						disposables.add(d);
					}

					@Override
					public void onNext(@NotNull List<VIPMembers> obj) {
						StatusView(false, "");
						try {
							// Paging data is read from the connection's fields after the call has
							// returned, not from the list.
							int TOTAL_PAGES = GLOBAL_SESSION.connection.TOTAL_PAGES;
							if (TOTAL_PAGES > 0) {
								txtFooter.setText(Utils.fromHtml("<b>"
										+ GLOBAL_SESSION.connection.PAGE_NUM + "/" + TOTAL_PAGES + "</b>"));
								vwPager.removeAllViews();
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT);
								lp.setMargins(10, 5, 10, 5);
								// Example with page 4 of 5: the buttons are <<, 3, 4 (current), 5
								// and >>. The loop tries 5 and 6 but adds only 5, and >> appears
								// because 4 < 5. With one page only, no buttons are drawn.
								if (TOTAL_PAGES > 1 && page<=TOTAL_PAGES) {

									final Drawable pbg = curActivity.getResources().getDrawable(R.drawable.button_normal);
									final Drawable nbg = curActivity.getResources().getDrawable(R.drawable.button_white);
									if(page>1)
									{
										addNavButton(1, "<<", "First Page", lp, nbg);
										addPageButton(page - 1, false, lp, pbg, nbg);
									}
									addPageButton(page, true, lp, pbg, nbg);

									// Adds up to two following pages, each only if it does not
									// pass TOTAL_PAGES.
									for (int i = page + 1; i < page + 3; i++)
									{
										if (i <= TOTAL_PAGES) {
											addPageButton(i, false, lp, pbg, nbg);
										}
									}
									if (page < TOTAL_PAGES)
									{
										addNavButton(TOTAL_PAGES, ">>", "Last Page", lp, nbg);
									}
								}
							} else {
								// Without paging data the footer shows the number of rows in this
								// page.
								txtFooter.setText(Utils.fromHtml("Records <b>" + obj.size() + "</b>"));
							}

							// A new adapter is made on each load, and its click handler uses the
							// list from that same load.
							objAdapter = new RecyclerVIPMembersSelAdapter(obj);
							listDoc.setAdapter(objAdapter);
							objAdapter.setOnClickListener((view, position) -> {

								VIPMembers row = obj.get(position);
								try {
									// Only a row with a non-empty VIPNo opens the registration
									// screen in edit mode; its result returns through
									// launchActivity.
									if (row != null && !row.VIPNo.isEmpty())
									{
										Intent intent = new Intent(curActivity, RegistrationActivity.class);
										intent.putExtra("Status", "0");
										intent.putExtra("VIPNUM", row.VIPNo);
										intent.putExtra("MEMBER", row);
										intent.putExtra("BRANCH", branch);
										intent.putExtra("EDIT", true);
										launchActivity.launch(intent);
									}
									else {
										StatusView(false,"");
										Utils.MessageDialog(curActivity,
												getString(com.solrinix.genvipregister.R.string.title_error),
												getString(com.solrinix.genvipregister.R.string.error_invalid_member),
												1).show();
									}
								} catch (Exception e)
								{	Log.e(TAG,"Could not open the selected member",e);
									StatusView(false,"");
									Utils.MessageDialog(curActivity,
													getString(com.solrinix.genvipregister.R.string.title_error),
													getString(com.solrinix.genvipregister.R.string.error_open_screen),
													1).show();

								}
							});
									ShowRecords(!obj.isEmpty());
									// The error is checked after the rows are shown, so whatever
									// did load stays behind the error dialog.
									if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty())
									{
										FatalError(Local_Utils.friendlyMessage(curActivity,GLOBAL_SESSION.connection.ErrorMessage.toString(), com.solrinix.genvipregister.R.string.error_load_members),true);
									}
								} catch (Exception e)
								{
									// Any failure while drawing hides the list, clears the status
									// and reports the load as failed.
									Log.e(TAG,"Could not display the member list",e);
									ShowRecords(false);
									StatusView(false,"");
									FatalError("X-0013", getString(com.solrinix.genvipregister.R.string.error_load_members), true);
								}
							}

					@Override
					public void onError(@NotNull Throwable e) {
						Log.e(TAG,"Member list stream failed",e);
						// Only errors from the stream itself reach this point, because errors from
						// the data call are handled inside the callable.
						FatalError(getString(com.solrinix.genvipregister.R.string.error_load_members), true);
					}

					@Override
					public void onComplete() {
							}
				});

	}	   
}
