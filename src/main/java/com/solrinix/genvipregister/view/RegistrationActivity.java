/*
 * Runs a VIP member registration and edit form. onCreate reads the launch extras and binds the
 * views, then SetupPage loads areas and stores on an IO thread before DataRefresh fills the form
 * on the main thread. For a new member, typing a cell phone number starts CheckMemberTask, which
 * unlocks the form and may prefill it from an online customer or debtor record. The save button
 * runs SaveMember, which validates the fields and packs them into a keyed map for SaveMemberTask.
 * Fields such as memberAreas, memberStores, USE_GSM, ONLINECUST, DEBTOR, member and audits are
 * written in background callables and read by the main-thread observers that follow them.
 */
package com.solrinix.genvipregister.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysAudit;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.VIPMembers;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.ComboBox;
import com.solrinix.genvipregister.SplashActivity;
import com.solrinix.genvipregister.control.Local_Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class RegistrationActivity extends MyAppActivity {
    /**
     * Log tag shared by every warning and error written from this screen.
     */
    private static final String TAG = "RegistrationActivity";
    /**
     * Assigned `this` in onCreate before any other setup. Listeners, Rx observers and the keyboard
     * helpers all pass it as the activity.
     */
    private MyAppActivity curActivity = null;
    /**
     * Section containers that are shown or hidden together. They are all GONE until a cell phone
     * check passes or DataRefresh shows an existing member, and vwBranch is shown only when
     * USE_GSM is true.
     */
    private View vwUser, vwEmail, vwCard, vwAddress, vwDOB, vwGender, vwTitle, vwBranch;
    private TextInputEditText edtUser, edtIDNumber, edtCellphone, edtEmail;
    private TextInputEditText edtAddress1, edtAddress2, edtAddress3, edtAddress4, edtSuburb, edtPostCode;
    private TextInputEditText edtVIPCardNo;
    /**
     * Text input layouts whose hints SetupPage replaces with the address labels from
     * GLOBAL_SESSION, falling back to string resources when a label is empty.
     */
    private TextInputLayout vwAddress1, vwAddress2, vwAddress3, vwAddress4;
    /**
     * spTitle and spGender are selected by fixed position, so their entry order is part of how the
     * code works. spAreaDesc, spCategory and spBranch hold ComboItem adapters whose subtext1 is
     * the code sent on save.
     */
    private Spinner spAreaDesc, spTitle, spGender, spCategory, spBranch;
    private DatePicker spDOB;
    private Button btnSave;
    TextView txtLogo;

    /**
     * Rebuilt in onCreate and again on every onResume; it supplies APP_ID, USERCODE, BRANCH and CO
     * to the calls below.
     */
    private LOCAL_SESSION session;
    /**
     * Overwritten in SetupPage from the company parameter at key 98, where "Y" means true. When
     * true, the branch spinner lists server stores and its section is shown; otherwise it holds
     * one entry for the current branch and stays hidden.
     */
    private boolean USE_GSM = true;
    /**
     * Source for the category spinner; DataRefresh matches member.VIPCatCode against each item's
     * subtext1.
     */
    private List<ComboItem> memberCategories = new ArrayList<>();
    /**
     * Replaced by SetupPage and LoadAreaTask. findAreaIndex matches against subtext1, and the area
     * listener copies subtext3 into the suburb box.
     */
    private List<ComboItem> memberAreas = new ArrayList<>();
    /**
     * Branch spinner source. In GSM mode, index 0 is a placeholder with empty codes, and
     * SaveMember rejects it with the select-branch error.
     */
    private List<ComboItem> memberStores = new ArrayList<>();
    private List<SysBranch> branches = new ArrayList<>();
    /**
     * Audit records queued by CheckMemberTask and SaveMemberTask. They are sent only inside
     * SaveMemberTask and cleared only when that send reports "0", so check audits wait in the list
     * until the next save, and unsent ones are sent again then.
     */
    private List<SysAudit> audits = new ArrayList<>();
    /**
     * Member being edited, from the MEMBER extra; null means a new registration. SaveMemberTask
     * refetches it after a successful edit, and the save observer sets it to null outside edit
     * mode.
     */
    private VIPMembers member;
    /**
     * Sent as VIPNUM on save. It comes from the VIPNUM extra, and after a successful save it keeps
     * the returned number in edit mode or is emptied otherwise.
     */
    private String VIPNumber = "";
    /**
     * From the EDIT extra. False locks the form until a cell phone check passes; true skips that
     * check and the VIP card requirement.
     */
    private boolean edit_window = false;
    /**
     * Launch branch from the BRANCH extra. loadHeader_Controls reads its name, so without it
     * onCreate falls into its catch and shows the open-screen toast.
     */
    private SysBranch branch;
    /**
     * Holds every Rx subscription made here so onDestroy can dispose them all and stop results
     * arriving at a destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Prefill sources set by CheckMemberTask on the IO thread and read by its observer. Both are
     * reset to null on each not-found result, so an earlier lookup cannot fill the form for a new
     * number.
     */
    private DEBOnlineCustMst ONLINECUST;
    private DEBMaster DEBTOR;

    /** Hide the keyboard if a view has focus. */
    public static void hideKeyboard(Activity activity) {
        // Static, so it needs only an Activity. With nothing focused there is no window token to
        // pass, so it returns early; any failure, Errors included, is only logged.
        try {
            View view = activity.getCurrentFocus();
            if (view == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Throwable t) {
            Log.w(TAG, "Could not hide the keyboard", t);
        }
    }

    /**
     * Counterpart of hideKeyboard using SHOW_FORCED. It does nothing when no view has focus, and
     * failures are only logged.
     */
    private static void showKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            if (view == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        } catch (Throwable t) {
            Log.w(TAG, "Could not show the keyboard", t);
        }
    }

    /**
     * Closes the screen; both the header back button and the system back press end here.
     */
    void Out () {
        curActivity.finish();
    }

    /**
     * Copies each launch extra into its field only when its key is present. An absent key leaves
     * the default: empty VIPNumber, null member and branch, and edit_window false.
     */
    void DB_INI() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey("VIPNUM"))
                this.VIPNumber = bundle.getString("VIPNUM");
            if (bundle.containsKey("MEMBER"))
                this.member = (VIPMembers) bundle.get("MEMBER");
            if (bundle.containsKey("BRANCH"))
                this.branch = (SysBranch) bundle.get("BRANCH");
            if (bundle.containsKey("EDIT"))
                this.edit_window = bundle.getBoolean("EDIT");
        }
        // When no profile or primary database name is loaded, GLOBAL_SESSION is initialised and
        // local parameters are loaded before the views and lookups that use it run.
        if (GLOBAL_SESSION.CurrentProfile == null ||
            GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null ||
            GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
            GLOBAL_SESSION.ini(curActivity, this.session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, this.session.USERCODE);
        }
    }

    void loadHeader_Controls() {
        txtLogo = findViewById(R.id.txtHeader);
        // The header shows the branch name in bold and the user name; DataRefresh later replaces
        // this text.
        txtLogo.setText(Utils.fromHtml("<b>" + branch.BRName + "</b> //" + session.USERNAME));
        btnSave = findViewById(R.id.btnDone);
        // Save stays hidden until a passed cell phone check, or DataRefresh for an existing
        // member, makes it visible.
        btnSave.setVisibility(View.GONE);
        btnSave.setText(Utils.fromHtml("" + getString(com.solrinix.genvipregister.R.string.action_save) + ""));

        Button btnClose = findViewById(R.id.btnBack);

        // Back closes the screen and save starts validation; neither checks the lock state beyond
        // the button's enabled flag.
        btnClose.setOnClickListener((v12) -> Out());

        btnSave.setOnClickListener((v1) -> SaveMember());

    }

    /**
     * Fills the form from member when one is set (edit), or clears it to a blank new entry. It
     * selects spinner positions, so it must run after SetupPage has bound the adapters, and it
     * runs again when the success dialog closes.
     */
    void DataRefresh() {

        if (this.member != null) {

            this.vwUser.setVisibility(View.VISIBLE);
            this.vwEmail.setVisibility(View.VISIBLE);
            this.vwCard.setVisibility(View.VISIBLE);
            this.vwAddress.setVisibility(View.VISIBLE);
            this.vwDOB.setVisibility(View.VISIBLE);
            this.vwGender.setVisibility(View.VISIBLE);
            this.vwTitle.setVisibility(View.VISIBLE);
            // The branch section follows USE_GSM, as it does after a passed cell phone check.
            if (this.USE_GSM) this.vwBranch.setVisibility(View.VISIBLE);
            else this.vwBranch.setVisibility(View.GONE);
            this.btnSave.setVisibility(View.VISIBLE);

            String header = truncateBranchName();
            // For example, branch "Central" and VIPNo "1001" give a header of bold Central, EDIT,
            // bold 1001.
            this.txtLogo.setText(Utils.fromHtml("<b>" + header + "</b> EDIT <b>" + member.VIPNo + "</b> "));

            this.edtUser.setText(member.Name);
            this.edtAddress1.setText(member.Address1);
            this.edtAddress2.setText(member.Address2);
            this.edtAddress3.setText(member.Address3);
            this.edtAddress4.setText(member.Address4);
            this.edtPostCode.setText(member.PostCode);
            this.edtIDNumber.setText(member.IDNo);
            this.edtCellphone.setText(member.CellNo);
            this.edtEmail.setText(member.EMail);

            // Set VIP Card
            String MOD_VIP_NO = Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 11);
            if (MOD_VIP_NO.equalsIgnoreCase("Y")) {
                this.edtVIPCardNo.setText(member.VIPCardNo);
            } else {
                // Without a card number, fall back to the cell phone number
                this.edtVIPCardNo.setText(member.VIPCardNo.isEmpty() ? member.CellNo : member.VIPCardNo);
            }

            // Date and title are left unchanged when the stored value is empty or unrecognised; an
            // unknown gender falls back to position 0.
            setDOBPicker(member.BirthDate);
            setGenderSpinner(member.Gender);
            setTitleSpinner(member.Title);

            // Set VIP Category
            if (member.VIPCatCode != null && !member.VIPCatCode.isEmpty()) {
                // Picks the first category whose subtext1 equals VIPCatCode, ignoring case. With
                // no match the index stays 0, so the first category is shown.
                int index = 0;
                for (int i = 0; i < memberCategories.size(); i++) {
                    if (memberCategories.get(i).subtext1.equalsIgnoreCase(member.VIPCatCode)) {
                        index = i;
                        break;
                    }
                }
                this.spCategory.setSelection(index);
            }

            // Set Source Branch
            if (member.SourceBranch != null && !member.SourceBranch.isEmpty()) {
                // Same first-match search over memberStores by SourceBranch. In GSM mode a missing
                // match lands on the placeholder at index 0, which SaveMember then rejects.
                int index = 0;
                for (int i = 0; i < memberStores.size(); i++) {
                    if (memberStores.get(i).subtext1.equalsIgnoreCase(member.SourceBranch)) {
                        index = i;
                        break;
                    }
                }
                this.spBranch.setSelection(index);
            }

            // Set Area
            this.spAreaDesc.setSelection(findAreaIndex(member.Area));
            // The member's suburb is written after the area is selected; the area listener also
            // writes the suburb when it fires.
            this.edtSuburb.setText(member.Suburb);

        } else {
            // New entry: every text box is blanked and the date picker is set to today.
            String header = truncateBranchName();
            this.txtLogo.setText(Utils.fromHtml("<b>" + header + "</b> NEW * "));

            this.edtUser.setText("");
            this.edtAddress1.setText("");
            this.edtAddress2.setText("");
            this.edtAddress3.setText("");
            this.edtAddress4.setText("");
            this.edtSuburb.setText("");
            this.edtPostCode.setText("");
            this.edtIDNumber.setText("");
            this.edtCellphone.setText("");
            this.edtEmail.setText("");
            this.edtVIPCardNo.setText("");

            Calendar cal = Calendar.getInstance();
            // A null listener means no callback on date changes.
            this.spDOB.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);

            this.spGender.setSelection(0);
            this.spTitle.setSelection(0);
            this.spCategory.setSelection(-1);
            this.spAreaDesc.setSelection(-1);

            try {
                // Any exception from selecting the first branch is swallowed, so the rest of the
                // refresh still runs.
                this.spBranch.setSelection(0);
            } catch (Exception e) {e.fillInStackTrace();}
        }

        // Link Title to Gender
        String Gender = (this.spTitle.getSelectedItem() != null) ? this.spTitle.getSelectedItem().toString() : "";
        String GenderCode = Gender.toUpperCase();
        switch(GenderCode){
            case "MR": this.spGender.setSelection(1); break;
            case "MRS": case "MS": this.spGender.setSelection(2); break;
        }

        // The keyboard is requested and focus is moved to the cell phone box, where a new
        // registration starts.
        showKeyboard(curActivity);
        this.edtCellphone.requestFocus();
    }

    /**
     * Enables or locks the entry fields and the save button together. edtCellphone, edtSuburb and
     * spBranch are not touched, so the cell phone box stays editable while the rest is locked. For
     * the name, the container vwUser is toggled rather than edtUser.
     */
    void ToggleControls(boolean Toggle) {

        this.vwUser.setEnabled(Toggle);
        this.edtIDNumber.setEnabled(Toggle);
        this.edtEmail.setEnabled(Toggle);
        this.edtAddress1.setEnabled(Toggle);
        this.edtAddress2.setEnabled(Toggle);
        this.edtAddress3.setEnabled(Toggle);
        this.edtAddress4.setEnabled(Toggle);
        this.edtPostCode.setEnabled(Toggle);

        this.spAreaDesc.setEnabled(Toggle);
        this.spTitle.setEnabled(Toggle);
        this.spGender.setEnabled(Toggle);
        this.spCategory.setEnabled(Toggle);
        this.spDOB.setEnabled(Toggle);

        this.btnSave.setEnabled(Toggle);
        this.edtVIPCardNo.setEnabled(Toggle);
    }

    /**
     * Binds the form views, applies the initial lock, wires the listeners, hides all sections, and
     * last starts SetupPage, whose observer needs every view already bound.
     */
    void loadMain_Controls() {
        this.vwUser = findViewById(com.solrinix.genvipregister.R.id.vwUser);
        this.vwEmail = findViewById(com.solrinix.genvipregister.R.id.vwEmail);
        this.vwCard = findViewById(com.solrinix.genvipregister.R.id.vwCard);

        this.vwAddress = findViewById(com.solrinix.genvipregister.R.id.vwAddress);
        this.vwDOB = findViewById(com.solrinix.genvipregister.R.id.vwDOB);
        this.vwGender = findViewById(com.solrinix.genvipregister.R.id.vwGender);
        this.vwTitle = findViewById(com.solrinix.genvipregister.R.id.vwTitle);
        this.vwBranch = findViewById(com.solrinix.genvipregister.R.id.vwBranch);

        this.edtUser = findViewById(com.solrinix.genvipregister.R.id.edtUser);
        this.edtIDNumber = findViewById(com.solrinix.genvipregister.R.id.edtIDNumber);
        this.edtCellphone = findViewById(com.solrinix.genvipregister.R.id.edtCellphone);
        this.edtEmail = findViewById(com.solrinix.genvipregister.R.id.edtEmail);

        this.edtAddress1 = findViewById(com.solrinix.genvipregister.R.id.edtAddress1);
        this.edtAddress2 = findViewById(com.solrinix.genvipregister.R.id.edtAddress2);
        this.edtAddress3 = findViewById(com.solrinix.genvipregister.R.id.edtAddress3);
        this.edtAddress4 = findViewById(com.solrinix.genvipregister.R.id.edtAddress4);

        this.edtSuburb = findViewById(com.solrinix.genvipregister.R.id.edtSuburb);

        this.vwAddress1 = findViewById(com.solrinix.genvipregister.R.id.vwAddress1);
        this.vwAddress2 = findViewById(com.solrinix.genvipregister.R.id.vwAddress2);
        this.vwAddress3 = findViewById(com.solrinix.genvipregister.R.id.vwAddress3);
        this.vwAddress4 = findViewById(com.solrinix.genvipregister.R.id.vwAddress4);
        this.edtPostCode = findViewById(com.solrinix.genvipregister.R.id.edtPostCode);
        this.edtVIPCardNo = findViewById(com.solrinix.genvipregister.R.id.edtVIPCardNo);

        this.spAreaDesc = findViewById(com.solrinix.genvipregister.R.id.spAreaDesc);
        this.spTitle = findViewById(com.solrinix.genvipregister.R.id.spTitle);
        this.spGender = findViewById(com.solrinix.genvipregister.R.id.spGender);
        this.spCategory = findViewById(com.solrinix.genvipregister.R.id.spCategory);
        this.spBranch = findViewById(com.solrinix.genvipregister.R.id.spBranch);
        this.spDOB = findViewById(com.solrinix.genvipregister.R.id.spDOB);

        // New registrations start locked until the cell phone check passes. In edit mode only the
        // card box is explicitly enabled; the other fields keep their layout state.
        if (!edit_window) this.ToggleControls(false);
        else {
            this.edtVIPCardNo.setEnabled(true);
        }

        // Set gender from the selected title
        this.spTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // Same mapping as the end of DataRefresh: MR selects gender 1, MRS or MS selects
                // gender 2, and any other title leaves gender unchanged.
                String Gender = (spTitle.getSelectedItem() == null) ? "" : spTitle.getSelectedItem().toString();
                String GenderCode = Gender.toUpperCase();
                switch(GenderCode){
                    case "MR": spGender.setSelection(1); break;
                    case "MRS": case "MS": spGender.setSelection(2); break;
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parentView) {}
        });

        // Hide the keyboard when leaving the post code
        this.edtPostCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                try {
                    hideKeyboard(curActivity);
                } catch (Exception ex) {
                    Log.w(TAG, "Could not hide the keyboard", ex);
                }
            }
        });

        // GO, NEXT or DONE each start the check, but only for new registrations; in edit mode
        // these actions do nothing here.
        this.edtCellphone.setOnEditorActionListener((v1, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                if (!edit_window) {
                    String ID = Objects.requireNonNull(edtCellphone.getText()).toString();
                    // The text must be exactly 10 characters. A 9-digit entry, for example, sets
                    // the length error and keeps focus; no digit check is made here.
                    if (ID.length() != 10) {
                        edtCellphone.setError(getString(com.solrinix.genvipregister.R.string.validation_cellphone_length));
                        edtCellphone.requestFocus();
                    } else {
                        this.StatusView(true, getString(com.solrinix.genvipregister.R.string.status_please_wait));
                        CheckMemberTask(ID);
                    }
                }
            }
            // handled stays false, so the editor action is never reported as consumed.
            return handled;
        });

        // Every section starts hidden until a check result or DataRefresh shows them.
        this.vwUser.setVisibility(View.GONE);
        this.vwEmail.setVisibility(View.GONE);
        this.vwCard.setVisibility(View.GONE);
        this.vwAddress.setVisibility(View.GONE);
        this.vwDOB.setVisibility(View.GONE);
        this.vwGender.setVisibility(View.GONE);
        this.vwTitle.setVisibility(View.GONE);
        this.vwBranch.setVisibility(View.GONE);

        // Scan callback: the scanned text replaces the card number and the card section is shown,
        // even before a check.
        this.setOnScanListner((Data, CardHeader) -> {
            edtVIPCardNo.setText(Data);
                vwCard.setVisibility(View.VISIBLE); });

        // Called last so the async observer finds all views bound.
        this.SetupPage();
    }

    /**
     * Caps the branch name at 20 characters plus "...". A 25-character name becomes its first 20
     * characters and "...", 23 in all; names of 20 or fewer pass unchanged.
     */
    private String truncateBranchName() {
        String header = branch.BRName;
        if (header.length() > 20) header = header.substring(0, 20) + "...";
        return header;
    }

    /**
     * Maps a title, ignoring case, to a fixed spinner position: MR 0, MRS 1, MS 2, DR 3, REV 4,
     * PROF 5. Null or any other title leaves the current selection.
     */
    private void setTitleSpinner(String title) {
        if (title != null) {

            String TITLE = title.toUpperCase();
            switch (TITLE) {
                case "MR": spTitle.setSelection(0); break;
                case "MRS": spTitle.setSelection(1); break;
                case "MS": spTitle.setSelection(2); break;
                case "DR": spTitle.setSelection(3); break;
                case "REV": spTitle.setSelection(4); break;
                case "PROF": spTitle.setSelection(5); break;
            }
        }
    }

    /**
     * "M" selects position 1 and "F" position 2, ignoring case; null or anything else selects 0.
     */
    private void setGenderSpinner(String gender) {
        if (gender == null) {
            this.spGender.setSelection(0);
            return;
        }

        if (gender.equalsIgnoreCase("M")) this.spGender.setSelection(1);
        else {
            if (gender.equalsIgnoreCase("F")) this.spGender.setSelection(2);
            else
                this.spGender.setSelection(0);
        }
    }

    /**
     * Parses with the pattern yyyy/MM/dd, the same layout SaveMember writes. Null, empty, or text
     * for which String2Date returns null leaves the picker as it is.
     */
    private void setDOBPicker(String BirthDate){
        if (BirthDate == null || BirthDate.isEmpty()) return;

        Date dob = Utils.String2Date("yyyy/MM/dd", BirthDate);
        if (dob != null){
            Calendar cal = Calendar.getInstance();
            cal.setTime(dob);
            // Calendar months are 0-based like the picker's, so they pass through unchanged.
            spDOB.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
        }
    }

    /**
     * Returns the index of the first area whose subtext1 matches, ignoring case. Null, empty or
     * unmatched input returns 0, so the first area is selected.
     */
    private int findAreaIndex(String Area) {
        int index = 0;
        if (Area == null || Area.isEmpty()) return index;
        for (int i=0; i < memberAreas.size(); i++) {
            if (memberAreas.get(i).subtext1.equalsIgnoreCase(Area)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Reads the form, validates it, builds the save map and hands it to SaveMemberTask. All of
     * this runs on the main thread, and any exception ends in FatalError.
     */
    void SaveMember() {
        HashMap<String, String> data;
        try {
            String Name = Objects.requireNonNull(edtUser.getText()).toString();
            String Address1 = Objects.requireNonNull(edtAddress1.getText()).toString();
            String Address2 = Objects.requireNonNull(edtAddress2.getText()).toString();
            String Address3 = Objects.requireNonNull(edtAddress3.getText()).toString();
            String Address4 = Objects.requireNonNull(edtAddress4.getText()).toString();
            String PostCode = Objects.requireNonNull(edtPostCode.getText()).toString();

            String Email = Objects.requireNonNull(edtEmail.getText()).toString();
            String Cellphone = Objects.requireNonNull(edtCellphone.getText()).toString();
            String ID = Objects.requireNonNull(edtIDNumber.getText()).toString();
            String VIPCard = Objects.requireNonNull(edtVIPCardNo.getText()).toString();

            // Area code and suburb both come from the selected area item (subtext1 and subtext3),
            // so the suburb sent is the area's, not the text in edtSuburb.
            String Area = spAreaDesc.getSelectedItem() == null ? "" : ((ComboItem)spAreaDesc.getSelectedItem()).subtext1;
            String Suburb = spAreaDesc.getSelectedItem() == null ? "" : ((ComboItem)spAreaDesc.getSelectedItem()).subtext3;

            // With no category selected, the member's existing VIPCatCode is kept, or an empty
            // string for a new member.
            String MemberCategory = spCategory.getSelectedItem() == null ?
                    ((member != null && member.VIPCatCode != null) ? member.VIPCatCode : "") :
                    ((ComboItem)spCategory.getSelectedItem()).subtext1;

            String Branch = spBranch.getSelectedItem() == null ? "" : ((ComboItem)spBranch.getSelectedItem()).subtext1;
            // The store item's subtext3 carries the company code used as CO.
            String CO =  spBranch.getSelectedItem() == null ? "" :
                    ((ComboItem)spBranch.getSelectedItem()).subtext3;

            String Title = spTitle.getSelectedItem() == null ? "" : spTitle.getSelectedItem().toString();
            String Gender = spGender.getSelectedItem() == null ? "" : Utils.StripCode(spGender.getSelectedItem().toString());

            // getMonth is 0-based, hence the +1, and month and day are zero-padded. For example,
            // year 1990, getMonth 2 and day 5 give "1990/03/05", the layout setDOBPicker parses.
            int dob_month = (spDOB.getMonth() + 1);
            String dob_month_str = (dob_month > 9) ? "" + dob_month : "0" + dob_month;
            int dob_day = spDOB.getDayOfMonth();
            String dob_day_str = (dob_day > 9) ? "" + dob_day : "0" + dob_day;
            String DOB = spDOB.getYear() + "/" + dob_month_str + "/" + dob_day_str;

            // The company code falls back to the launch branch when the store item has none.
            if (CO.isEmpty()) CO = this.branch.CO;
            // Checked before any other field, so a missing branch is reported even when name or
            // cell phone are also empty. In GSM mode the placeholder at index 0 has an empty code
            // and fails here.
            if (Branch.isEmpty()) {
                this.ErrorDialog("Please select branch!");
                return;
            }

            // Validations

            if (Name.isEmpty()) {
                // Validation stops at the first failure, marks that field with an error and moves
                // focus to it.
                edtUser.setError(getString(com.solrinix.genvipregister.R.string.validation_name_required));
                edtUser.requestFocus();
                return;
            }

            if (Cellphone.isEmpty()) {
                edtCellphone.setError(getString(com.solrinix.genvipregister.R.string.validation_cellphone_required));
                edtCellphone.requestFocus();
                return;
            }

            // Validate VIP Card
            if (!edit_window) {
                // Card rules apply to new registrations only. With module key 11 at "Y" the card
                // is required; otherwise an empty card takes the cell phone number.
                String MOD_VIP_NO = Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 11);
                if (MOD_VIP_NO.equalsIgnoreCase("Y")) {
                    if (VIPCard.isEmpty()) {
                        edtVIPCardNo.setError(getString(com.solrinix.genvipregister.R.string.validation_vip_card_required));
                        edtVIPCardNo.requestFocus();
                        return;
                    }
                } else {
                    if (VIPCard.isEmpty()) VIPCard = Cellphone;
                }
            }

            // Sized for the 21 keys put below. SaveMemberTask reads BRANCH, CO, NAME and VIPCARD
            // back from this map and passes the whole map on.
            data = new HashMap<>(24);

            data.put("NAME", Name);
            data.put("ADDRESS1", Address1);
            data.put("ADDRESS2", Address2);
            data.put("ADDRESS3", Address3);
            data.put("ADDRESS4", Address4);
            data.put("POSTCODE", PostCode);
            data.put("EMAIL", Email);
            data.put("CELLPHONE", Cellphone);
            data.put("ID", ID);
            data.put("AREA", Area);
            data.put("SUBURB", Suburb);
            data.put("CATEGORY", MemberCategory);
            data.put("TITLE", Title);
            data.put("GENDER", Gender);
            data.put("DOB", DOB);
            data.put("VIPCARD", VIPCard);
            data.put("VIPNUM", this.VIPNumber);
            data.put("CO", CO);
            data.put("BRANCH", Branch);
            // BRANCH and SOURCEBRANCH carry the same selected branch code.
            data.put("SOURCEBRANCH", Branch);
            data.put("BRCATEGORY", this.branch.BranchCategory);

            // The status view opened here is closed by SaveMemberTask's observer.
            this.StatusView(true, getString(com.solrinix.genvipregister.R.string.status_saving_member));
            SaveMemberTask(data);

        } catch (Exception ex) {
            // Any exception while collecting, including a null getText caught by requireNonNull,
            // ends in FatalError.
            Log.e(TAG, "Could not collect the member details", ex);
            this.FatalError(getString(com.solrinix.genvipregister.R.string.error_save_member), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the content view comes first so findViewById works, DB_INI comes before
        // the header because the header reads branch and session, and loadMain_Controls comes last
        // because it starts SetupPage. An exception stops the remaining setup and shows a toast,
        // but the activity stays open.
        super.onCreate(savedInstanceState);
        setContentView(com.solrinix.genvipregister.R.layout.activity_registration);
        try {
            this.Binding(SplashActivity.class);
            this.curActivity = this;
            this.session = new LOCAL_SESSION(this);
            this.DB_INI();
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            Log.e(TAG, "Could not open the registration form", ex);
            Toast.makeText(this, com.solrinix.genvipregister.R.string.error_open_screen, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every tracked subscription, so pending background results are not
        // delivered to this destroyed screen.
        this.disposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The session is rebuilt on each resume, and global settings are reloaded only when
            // the profile or its primary database name is missing.
            this.session = new LOCAL_SESSION(curActivity);
            if (GLOBAL_SESSION.CurrentProfile == null ||
                    GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null ||
                    GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())
                GLOBAL_SESSION.ReloadSettings(curActivity, this.session);
        } catch (Exception ex) {
            Log.e(TAG, "Could not resume the registration form", ex);
            // On failure, the error dialog finishes the activity whether it closes or errors.
            this.ErrorDialog(getString(com.solrinix.genvipregister.R.string.error_refresh_screen), new DialogListenerCallback() {
                @Override public void onClose() { curActivity.finish(); }
                @Override public void onError(Throwable t) {curActivity.finish();}
            });
        }
    }

    @Override
    public void onBackPressed() {
        this.Out();
    }

    /**
     * Loads lookups on an IO thread and reports through a SparseArray: slot 0 is "0" on success,
     * or "E-0006" with a message in slot 1 when anything throws. The main-thread observer then
     * binds the adapters and calls DataRefresh.
     */
    private void SetupPage() {
        this.StatusView(true, getString(com.solrinix.genvipregister.R.string.status_please_wait));
        Observable.fromCallable(() -> {
                    SparseArray<String> result = new SparseArray<>();
                    try {
                        // USE_GSM is set here on the IO thread; the observer and later checks read
                        // it after this callable returns.
                        this.USE_GSM = Utils.Number_Map_String(GLOBAL_SESSION.CO_Param, 98).equalsIgnoreCase("Y");
                        String ver = Utils.getMyVersion(curActivity);
                        this.publishStatus(getString(com.solrinix.genvipregister.R.string.status_loading_zones));
                        this.memberAreas = GLOBAL_SESSION.connection.GetDebtorAreas(ver, false);
                        this.publishStatus(getString(com.solrinix.genvipregister.R.string.status_loading_stores));
                        if (USE_GSM) {
                            // GSM mode: stores and branches come from the server, and a
                            // placeholder with empty codes is inserted at index 0, so no real
                            // branch is preselected.
                            this.memberStores = GLOBAL_SESSION.connection.GetVIPStores(ver, false);
                            this.branches = GLOBAL_SESSION.connection.GetBranches("", 0, 0, false);
                            ComboItem allBranches = new ComboItem();
                            allBranches.subtext1 = "";
                            allBranches.subtext2 = "";
                            allBranches.subtext3 = "";
                            allBranches.title = "Please select branch";
                            this.memberStores.add(0, allBranches);
                        } else {
                            // Otherwise the list holds exactly one item, built from the launch
                            // branch, or from the session when no branch was passed. The title
                            // joins code and name: "12" and "Town" give "12 - Town", and in the
                            // session case both halves are the session branch.
                            this.memberStores.clear();
                            ComboItem item = new ComboItem();
                            if (branch != null) {
                                item.subtext1 = branch.Branch;
                                item.subtext2 = branch.BRName;
                                item.subtext3 = branch.CO;
                            } else {
                                item.subtext1 = this.session.BRANCH;
                                item.subtext2 = this.session.BRANCH;
                                item.subtext3 = this.session.CO;
                            }
                            item.title = item.subtext1 + " - " + item.subtext2;
                            this.memberStores.add(item);
                        }
                        result.put(0, "0");
                    } catch (Exception e) {
                        Log.e(TAG, "Could not load the registration form data", e);
                        result.put(0, "E-0006");
                        result.put(1, getString(com.solrinix.genvipregister.R.string.error_connection));
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> result) {
                        // The status view is closed first on every result path.
                        StatusView(false, "");
                        try {
                            String rc = Utils.Number_Map_String(result, 0);
                            String msg = Utils.Number_Map_String(result, 1);
                            // An empty code is treated as a failure, like any code other than "0",
                            // and shows the message through friendlyMessage with the load error as
                            // fallback.
                            if (rc.isEmpty()) {
                                ErrorDialog(Local_Utils.friendlyMessage(curActivity, msg,
                                        com.solrinix.genvipregister.R.string.error_load_registration));
                                return;
                            }

                            if (rc.equalsIgnoreCase("0")) {
                                // Address hints use the configured labels, falling back to string
                                // resources when a label is empty.
                                vwAddress1.setHint(GLOBAL_SESSION.ADDRESS1_LABEL.isEmpty() ?
                                        getString(com.solrinix.genvipregister.R.string.hint_address_1) : GLOBAL_SESSION.ADDRESS1_LABEL);
                                vwAddress2.setHint(GLOBAL_SESSION.ADDRESS2_LABEL.isEmpty() ?
                                        getString(com.solrinix.genvipregister.R.string.hint_address_2) : GLOBAL_SESSION.ADDRESS2_LABEL);
                                vwAddress3.setHint(GLOBAL_SESSION.ADDRESS3_LABEL.isEmpty() ?
                                        getString(com.solrinix.genvipregister.R.string.hint_address_3) : GLOBAL_SESSION.ADDRESS3_LABEL);
                                vwAddress4.setHint(GLOBAL_SESSION.ADDRESS4_LABEL.isEmpty() ?
                                        getString(com.solrinix.genvipregister.R.string.hint_address_4) : GLOBAL_SESSION.ADDRESS4_LABEL);

                                ComboBox comboBox = new ComboBox(curActivity, R.layout.combo_item, com.solrinix.genvipregister.R.id.txtTitle, memberAreas);
                                spAreaDesc.setAdapter(comboBox);
                                // Picking an area overwrites the suburb box with that area's
                                // subtext3.
                                spAreaDesc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                                        ComboItem item = (ComboItem) spAreaDesc.getSelectedItem();
                                        if (item != null) {
                                            edtSuburb.setText(item.subtext3);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parentView) { }
                                });

                                ComboBox memberCategoryComboBox = new ComboBox(curActivity, R.layout.combo_item, com.solrinix.genvipregister.R.id.txtTitle, memberCategories);
                                spCategory.setAdapter(memberCategoryComboBox);

                                ComboBox memberStoresComboBox = new ComboBox(curActivity, R.layout.combo_item, com.solrinix.genvipregister.R.id.txtTitle, memberStores);
                                spBranch.setAdapter(memberStoresComboBox);

                                // Called only after all three adapters are set, because it selects
                                // positions in them.
                                DataRefresh();
                            } else {
                                ErrorDialog(Local_Utils.friendlyMessage(curActivity, msg,
                                        com.solrinix.genvipregister.R.string.error_load_registration));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Could not display the registration form data", e);
                            ErrorDialog(getString(com.solrinix.genvipregister.R.string.error_load_registration));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Stream errors close the status view and show the same load error as a
                        // failed result.
                        StatusView(false, "");
                        Log.e(TAG, "Registration form data stream failed", e);
                        ErrorDialog(getString(com.solrinix.genvipregister.R.string.error_load_registration));
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Fetches area codes for newCode and rebinds the area spinner. A failing server call is logged
     * and yields an empty list, so the spinner is rebound empty instead of reporting an error.
     */
    private void LoadAreaTask(String newCode) {
        this.StatusView(true, getString(com.solrinix.genvipregister.R.string.status_loading_zones));
        Observable.fromCallable(() -> {
                    List<ComboItem> Result = new ArrayList<>();
                    try {
                        Result = GLOBAL_SESSION.connection.GetAreaCodes(
                                GLOBAL_SESSION.APP_VERSION, newCode);
                    } catch (Exception e) {
                        Log.e(TAG, "Could not load the delivery zones", e);
                    }
                    return Result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ComboItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<ComboItem> result) {
                        StatusView(false, "");
                        try {
                            // memberAreas is replaced as well, so findAreaIndex searches the new
                            // list.
                            memberAreas = result;
                            ComboBox comboBox = new ComboBox(curActivity, R.layout.combo_item, com.solrinix.genvipregister.R.id.txtTitle, result);
                            spAreaDesc.setAdapter(comboBox);
                        } catch (Exception e) {
                            StatusView(false, "");
                            Log.e(TAG, "Could not display the delivery zones", e);
                            FatalError("E-0006", getString(com.solrinix.genvipregister.R.string.error_generic), true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        StatusView(false, "");
                        Log.e(TAG, "Delivery zone stream failed", e);
                        // Stream errors go to FatalError rather than an ordinary error dialog.
                        FatalError("EX", getString(com.solrinix.genvipregister.R.string.error_connection));
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Looks up the VIP card for the cell phone number. Slot 0 is "1" when a member with a VIP
     * number exists and "0" otherwise, with a message in slot 1; an exception gives "E-0006". One
     * CHECK audit is queued for sending by SaveMemberTask.
     */
    private void CheckMemberTask(String Cellphone) {
        this.StatusView(true, getString(com.solrinix.genvipregister.R.string.status_please_wait));
        Observable.fromCallable(() -> {
                    VIPMembers m;
                    SparseArray<String> Result = new SparseArray<>();
                    try {
                        this.publishStatus(getString(com.solrinix.genvipregister.R.string.status_checking_vip));
                        m = GLOBAL_SESSION.connection.GetVIPMemberCard(Cellphone, GLOBAL_SESSION.APP_VERSION, branch.BranchCategory);
                        String status = "";
                        // A record counts as existing only when its VIPNo is non-empty.
                        if (m != null && !m.VIPNo.isEmpty()) {
                            status = "Member Exist";
                            Result.put(0, "1");
                            Result.put(1, getString(com.solrinix.genvipregister.R.string.error_member_exists));
                        } else {
                            Result.put(0, "0");
                            Result.put(1, getString(com.solrinix.genvipregister.R.string.error_member_not_found));
                            status = "Member Not Found";
                            // Cleared so the observer cannot prefill from an earlier number's
                            // lookup.
                            ONLINECUST = null;
                            DEBTOR = null;

                            // Prefill searches run only for new registrations. Online customers
                            // are searched first when VIP key 18 is "Y", and debtors only when
                            // that finds nothing and key 19 is "Y".
                            if (member == null) {
                                boolean SearchOnlineCustomers = Utils.Number_Map_String(GLOBAL_SESSION.VIP_Param,
                                                18).equalsIgnoreCase("Y");
                                if (SearchOnlineCustomers) {
                                    this.publishStatus(getString(com.solrinix.genvipregister.R.string.status_checking_online));
                                    ONLINECUST = GLOBAL_SESSION.connection.GetDEBOnlineCust_ByCell(Cellphone);
                                }

                                if (ONLINECUST == null) {
                                    boolean SearchDebmaster = Utils.Number_Map_String(GLOBAL_SESSION.VIP_Param,
                                            19).equalsIgnoreCase("Y");

                                    if (SearchDebmaster) {
                                        this.publishStatus(getString(com.solrinix.genvipregister.R.string.status_checking_debtor));
                                        DEBTOR = GLOBAL_SESSION.connection.GetDebtor_ByCell(Cellphone);
                                    }
                                }
                            }
                        }

                        // Records the found or not-found status and the number searched; if any
                        // earlier call throws, no audit is queued for this check.
                        SysAudit Audit = GLOBAL_SESSION.connection.createSysAudit(branch.CO, branch.Branch,
                                "VIP", "CHECK"/*ACTION*/, ""/*VIPNO*/, ""/*VIPCard*/, ""/*InvNo*/,
                                "Checking Member"/*Name*/, "CHECK MEMBER"/*TYPE*/, status/*STATUS*/, ""/*org*/,
                                "CHECKING MEMBER WITH CELLPHONE: " + Cellphone + " "/*DESCR*/,
                                0.00/*StoreAmount*/, 0.00/*StoreVATAmount*/
                        );

                        // Only queued here; the send happens in SaveMemberTask.
                        audits.add(Audit);
                        return Result;
                    } catch (Exception e) {
                        Log.e(TAG, "Could not check the cell phone number", e);
                        Result.put(0, "E-0006");
                        Result.put(1, getString(com.solrinix.genvipregister.R.string.error_check_cellphone));
                    }
                    return Result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> result) {
                        StatusView(false, "");
                        try {
                            if (result == null) {
                                // A null result relocks the form and reports the check error on
                                // the cell phone box.
                                ToggleControls(false);
                                edtCellphone.setError(getString(com.solrinix.genvipregister.R.string.error_check_cellphone));
                                edtCellphone.requestFocus();
                                return;
                            }

                            String rc = Utils.Number_Map_String(result, 0);
                            String msg = Utils.Number_Map_String(result, 1);
                            // Code "0" means no member has that number and unlocks the form. Any
                            // other code, "E-0006" included, relocks the form, hides the sections
                            // and shows the message on the cell phone box.
                            if (rc.trim().equalsIgnoreCase("0")) {
                                ToggleControls(true);

                                if (member == null) {
                                    // Online customer data takes priority over debtor data. The
                                    // online record fills the delivery address, suburb, date,
                                    // gender, title and area, while the debtor fills only name,
                                    // ID, email and business address.
                                    if (ONLINECUST != null) {
                                        edtUser.setText(ONLINECUST.Name);
                                        edtIDNumber.setText(ONLINECUST.IDNo);
                                        edtEmail.setText(ONLINECUST.Email);
                                        edtAddress1.setText(ONLINECUST.DelAddress1);
                                        edtAddress2.setText(ONLINECUST.DelAddress2);
                                        edtAddress3.setText(ONLINECUST.DelAddress3);
                                        edtAddress4.setText(ONLINECUST.DelAddress4);
                                        edtPostCode.setText(ONLINECUST.DelPostCode);
                                        edtSuburb.setText(ONLINECUST.Suburb);
                                        setDOBPicker(ONLINECUST.BirthDate);
                                        setGenderSpinner(ONLINECUST.Gender);
                                        setTitleSpinner(ONLINECUST.Title);
                                        spAreaDesc.setSelection(findAreaIndex(ONLINECUST.Area));
                                    } else if (DEBTOR != null) {
                                        edtUser.setText(DEBTOR.Name);
                                        edtIDNumber.setText(DEBTOR.IdNo);
                                        edtEmail.setText(DEBTOR.Email);
                                        edtAddress1.setText(DEBTOR.BusAddress1);
                                        edtAddress2.setText(DEBTOR.BusAddress2);
                                        edtAddress3.setText(DEBTOR.BusAddress3);
                                        edtAddress4.setText(DEBTOR.BusAddress4);
                                        edtPostCode.setText(DEBTOR.BusPostCode);
                                    }
                                }

                                vwUser.setVisibility(View.VISIBLE);
                                vwEmail.setVisibility(View.VISIBLE);
                                vwCard.setVisibility(View.VISIBLE);
                                vwAddress.setVisibility(View.VISIBLE);
                                vwDOB.setVisibility(View.VISIBLE);
                                vwGender.setVisibility(View.VISIBLE);
                                vwTitle.setVisibility(View.VISIBLE);
                                if (USE_GSM) vwBranch.setVisibility(View.VISIBLE);
                                else vwBranch.setVisibility(View.GONE);
                                btnSave.setVisibility(View.VISIBLE);
                                // Focus moves to the name box before the keyboard is requested, so
                                // the keyboard opens for that box.
                                edtUser.requestFocus();
                                showKeyboard(curActivity);
                            } else {
                                ToggleControls(false);
                                edtCellphone.setError(Local_Utils.friendlyMessage(curActivity, msg,
                                        com.solrinix.genvipregister.R.string.error_check_cellphone));
                                edtCellphone.requestFocus();
                                vwUser.setVisibility(View.GONE);
                                vwEmail.setVisibility(View.GONE);
                                vwCard.setVisibility(View.GONE);
                                vwAddress.setVisibility(View.GONE);
                                vwDOB.setVisibility(View.GONE);
                                vwGender.setVisibility(View.GONE);
                                vwTitle.setVisibility(View.GONE);
                                vwBranch.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Could not apply the cell phone check result", e);
                            ToggleControls(false);
                            edtCellphone.setError(getString(com.solrinix.genvipregister.R.string.error_check_cellphone));
                            edtCellphone.requestFocus();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        StatusView(false, "");
                        Log.e(TAG, "Cell phone check stream failed", e);
                        // Stream errors go to FatalError with the check error message.
                        FatalError("EX", getString(com.solrinix.genvipregister.R.string.error_check_cellphone));
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Saves on the IO thread. saveVIPMember returns the code in slot 0, the message in slot 1 and
     * the VIP number in slot 2. An audit is queued for either outcome, then every queued audit is
     * sent.
     */
    private void SaveMemberTask(HashMap<String, String> data) {
        this.StatusView(true, getString(com.solrinix.genvipregister.R.string.status_saving_member));
        Observable.fromCallable(() -> {
                    SparseArray<String> Result = new SparseArray<>();
                    try {
                        String Branch = Utils.Map_String(data, "BRANCH");
                        String CO = Utils.Map_String(data, "CO");
                        String Name = Utils.Map_String(data, "NAME");
                        String VIPCARD = Utils.Map_String(data, "VIPCARD");
                        Result = GLOBAL_SESSION.connection.saveVIPMember(
                                data, GLOBAL_SESSION.APP_VERSION);
                        String VIPNo = Utils.Number_Map_String(Result, 2);
                        String status;
                        // Success means slot 0 is "0" after trimming; any other value, an empty
                        // one included, counts as FAILED.
                        if (Utils.Number_Map_String(Result, 0).trim().equalsIgnoreCase("0"))
                            status = "SUCCESS";
                        else
                            status = "FAILED";

                        SysAudit audit = null;

                        // Success queues a NEW audit with the returned number; failure queues an
                        // ERROR audit naming the card number.
                        if (status.equalsIgnoreCase("SUCCESS")) audit = GLOBAL_SESSION.connection.createSysAudit(
                                CO, Branch,"VIP",
                                "NEW", VIPNo, VIPCARD, ""/*InvNo*/, Name/*Name*/,
                                "NEW VIP MEMBER"/*TYPE*/, status/*STATUS*/, ""/*org*/,
                                "NEW MEMBER WITH NO: " + VIPNo + "\n Card: " + VIPCARD/*DESCR*/, 0.00/*StoreAmount*/,
                                0.00/*StoreVATAmount*/
                        );
                        else audit = GLOBAL_SESSION.connection.createSysAudit(
                                CO, Branch,"VIP",
                                "ERROR", VIPNo, VIPCARD, ""/*InvNo*/, Name/*Name*/,
                                "NEW VIP MEMBER"/*TYPE*/, status/*STATUS*/, ""/*org*/,
                                "Failed To Create MEMBER WITH Card: " + VIPCARD/*DESCR*/, 0.00/*StoreAmount*/,
                                0.00/*StoreVATAmount*/
                        );

                        audits.add(audit);

                        // In edit mode, a successful save refetches the member by the returned
                        // number, so member holds the saved data for DataRefresh.
                        if (edit_window && Utils.Number_Map_String(Result, 0).trim().equalsIgnoreCase("0")) {
                            member = GLOBAL_SESSION.connection.GetVIPMember(
                                    VIPNo, GLOBAL_SESSION.APP_VERSION, branch.BranchCategory);
                        }

                    } catch (Exception e) {
                        // Any exception here, including one after the server call returned, puts
                        // "E-0006" and the save error into slots 0 and 1.
                        Log.e(TAG, "Could not save the member", e);
                        Result.put(0, "E-0006");
                        Result.put(1, getString(com.solrinix.genvipregister.R.string.error_save_member));
                    }
                    try {
                        // Runs whether or not the save worked. Audits are cleared only when
                        // SaveSysAudits reports "0", so unsent ones stay for the next save. Send
                        // failures are only logged and do not change Result.
                        if (!audits.isEmpty()) {
                            String Res = Utils.Number_Map_String(
                                    GLOBAL_SESSION.connection.SaveSysAudits(audits),0);
                            if (Res.equalsIgnoreCase("0")) audits.clear();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Could not save audits", e);
                    }

                    return Result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> result) {
                        StatusView(false, "");
                        try {
                            if(result == null){
                               // A null result shows the connection error and leaves the form as
                               // it is.
                               ErrorDialog(getString(com.solrinix.genvipregister.R.string.error_connection));
                            }else{
                                String rc = Utils.Number_Map_String(result, 0);
                                String msg = Utils.Number_Map_String(result, 1);
                                String vipNo = Utils.Number_Map_String(result, 2);

                                if (rc.trim().equalsIgnoreCase("0")) {
                                    // Edit mode keeps the number the server returned so the next
                                    // save sends it as VIPNUM; outside edit mode member and the
                                    // number are cleared so the form returns to the NEW state.
                                    VIPNumber = edit_window ? vipNo : "";
                                    if (edit_window) ;
                                    else member = null;

                                    // Sections and the save button stay hidden until the dialog
                                    // closes and DataRefresh runs.
                                    vwUser.setVisibility(View.GONE);
                                    vwEmail.setVisibility(View.GONE);
                                    vwCard.setVisibility(View.GONE);
                                    vwAddress.setVisibility(View.GONE);
                                    vwDOB.setVisibility(View.GONE);
                                    vwGender.setVisibility(View.GONE);
                                    vwTitle.setVisibility(View.GONE);
                                    vwBranch.setVisibility(View.GONE);
                                    btnSave.setVisibility(View.GONE);

                                    // Success dialog. Both the close and OK buttons only dismiss
                                    // it, leaving the form reset to the dismiss listener.
                                    final BoldDialog d = new BoldDialog(curActivity, Gravity.CENTER);
                                    d.setContentView(R.layout.dialog_icon_button1);
                                    TextView txtTitle = d.findViewById(R.id.title);
                                    TextView txtMessage = d.findViewById(R.id.message);
                                    ImageView imgMain = d.findViewById(R.id.imgMain);
                                    ImageButton btnClose = d.findViewById(R.id.btnClose);
                                    Button btnOK = d.findViewById(R.id.btnYes);
                                    btnClose.setOnClickListener((v) -> d.dismiss());
                                    btnOK.setText(getString(com.solrinix.genvipregister.R.string.action_ok));
                                    imgMain.setImageDrawable(
                                            Utils.getDrawable(curActivity, R.drawable.good_quality_100px));
                                    btnOK.setOnClickListener((v) -> d.dismiss());
                                    String strMessage = getString(com.solrinix.genvipregister.R.string.success_member_saved);

                                    txtMessage.setText(Utils.fromHtml("" + strMessage + ""));
                                    String strTitle = curActivity.getResources().getString(com.solrinix.genvipregister.R.string.app_name);
                                    txtTitle.setText(Utils.fromHtml("" + strTitle + ""));
                                    // In edit mode the refetched member is shown again. Otherwise
                                    // member is null, so DataRefresh blanks the form and the
                                    // controls are relocked, and the next registration starts with
                                    // a cell phone check.
                                    d.setOnDismissListener(dialog -> {
                                        DataRefresh();
                                        edtCellphone.requestFocus();
                                        if (edit_window) ;
                                        else ToggleControls(false);
                                    });
                                    d.show();
                                } else {
                                   // Any other code shows the returned message, or the save error
                                   // when friendlyMessage falls back.
                                   ErrorDialog(Local_Utils.friendlyMessage(curActivity, msg,
                                            com.solrinix.genvipregister.R.string.error_save_member));
                                }
                            }
                        } catch (Exception e) {
                            StatusView(false, "");
                            Log.e(TAG, "Could not apply the save result", e);
                            ErrorDialog(getString(com.solrinix.genvipregister.R.string.error_save_member));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Stream errors close the status view and go to FatalError with the save
                        // error.
                        StatusView(false, "");
                        Log.e(TAG, "Save member stream failed", e);
                        FatalError("EX", getString(com.solrinix.genvipregister.R.string.error_save_member));
                    }

                    @Override
                    public void onComplete() { }
                });
    }

}
