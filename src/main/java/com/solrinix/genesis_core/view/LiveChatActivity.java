/*
 * Runs a live support chat screen. It makes sure a chat ticket exists, registering the user's
 * phone and name either from caller extras or through a dialog, then loads that ticket's messages
 * from the server into a RecyclerView. Text and file messages appear at once as pending local
 * rows, which the server's answer then confirms or removes. Network work runs on RxJava's io
 * scheduler and returns on the main thread. While the screen is resumed, GenChatService broadcasts
 * merge incoming chats and report closed tickets, and the service is told whenever the screen
 * becomes visible or hidden. Ticket state is shared through LOCAL_SESSION, which is rebuilt
 * wherever the service may have changed it, and through SharedPreferences keys.
 */
package com.solrinix.genesis_core.view;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.JSONObjectConvert;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.genchat_CHATS;
import com.solrinix.genesis_core.services.GenChatNotifier;
import com.solrinix.genesis_core.services.GenChatService;
import com.solrinix.genesis_core.view.widget.RecyclerChatsAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most methods assume onCreate has already assigned curActivity, local_session and the views,
 * since receivers, listeners and Rx callbacks all read these fields without null checks.
 */
public class LiveChatActivity extends MyAppActivity {
    /**
     * Set to this in onCreate and used wherever a Context or Activity is needed; it is null before
     * onCreate runs.
     */
    private MyAppActivity curActivity;
    /**
     * Holds the stored chat session. It is replaced with a fresh LOCAL_SESSION wherever the
     * service or this screen may have changed storage (broadcasts, ending a chat, resuming), and
     * it is mutated in place when registration returns a new ticket.
     */
    private LOCAL_SESSION local_session;
    TextView txtLogo;
    private Button btnEnd;
    private RecyclerView listDoc;
    private TextInputEditText txtMSG;
    private ImageButton btnSend;
    private TextView btnNewMessages;

    private LinearLayoutManager layoutManager;

    /**
     * Caller-supplied phone and name from the PHONE and NAME extras; DB_INI guarantees they are
     * never null. When both are non-empty, registration skips the dialog unless force_dialog is
     * set.
     */
    private String DEF_PHONE = "";
    private String DEF_NAME = "";

    private RecyclerChatsAdapter chatsAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View pageBottom;
    private View pageMain;

    /**
     * Points to the registration dialog while it is showing; its dismiss listener clears it.
     * GenerateTicket returns early while it is set and showing, so dialogs never stack.
     */
    private BoldDialog regDialog;
    /**
     * Once true, the caller-supplied details no longer register automatically and the dialog is
     * shown instead. It is set after a successful registration, on a retry and after ending a
     * chat, and nothing resets it to false.
     */
    private boolean force_dialog = false;

    /**
     * IDs returned by DownloadManager.enqueue in DownloadFile; onComplete opens a finished
     * download only if its ID is listed here.
     */
    private final List<Long> DownloadIDs = new ArrayList<>();

    /**
     * Request codes for requestPermissions; onRequestPermissionsResult reacts only to
     * REQ_NOTIFICATIONS.
     */
    private static final int REQ_STORAGE = 1;
    private static final int REQ_NOTIFICATIONS = 2;

    /**
     * pausedOnce stays false until the first onPause, so the first onResume skips the session
     * comparison that later resumes perform.
     */
    private boolean pausedOnce = false;
    private boolean askedNotifications = false;
    /**
     * GENCHAT_LASTID as stored at the last onPause; onResume compares the current value against it
     * to decide whether to reload.
     */
    private long lastIdAtPause = 0;
    // Tracks the highest local-only timestamp we've assigned to an outgoing message,
    // so a burst of sends doesn't collide on the same clock second.
    private long lastLocalTimestamp = 0;

    // Refreshes the chat area whenever GenChatService pushes new data
    private final BroadcastReceiver chatsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent == null || intent.getAction() == null) return;
                // The session is rebuilt before the comparison so it uses the ticket the service
                // stored last, not the one loaded when the screen opened.
                local_session = new LOCAL_SESSION(curActivity);
                String ticket = Objects.toString(intent.getStringExtra("ticket"), "");
                // A missing ticket extra becomes an empty string, so broadcasts for other tickets
                // are dropped, while an empty extra passes only if the stored ticket is empty too.
                if (!local_session.GENCHAT_TICKET.equals(ticket)) return;

                switch (intent.getAction()) {
                    case "header_chats": {
                        String status = Objects.toString(intent.getStringExtra("status"), "");
                        // Any status except O, compared case-insensitively and including a missing
                        // status (which becomes empty), ends the local chat. The service session
                        // is cleared, the session is rebuilt, and GenerateTicket then registers
                        // again or reloads, depending on the rebuilt ticket.
                        if (!local_session.GENCHAT_TICKET.isEmpty() && !status.equalsIgnoreCase("O")) {
                            GenChatService.clearSession(curActivity);
                            local_session = new LOCAL_SESSION(curActivity);
                            Toast.makeText(curActivity, "This chat has ended.", Toast.LENGTH_LONG).show();
                            GenerateTicket();
                        }
                        break;
                    }
                    case "view_chats": {
                        if (chatsAdapter == null) return;
                        // Captured before any rows are added, because new rows move the bottom and
                        // the check would then report false.
                        boolean wasAtBottom = isAtBottom();
                        // The chats extra must be a JSON array string; if parsing throws, the
                        // catch below swallows it and the whole batch is skipped.
                        JSONArray chats = new JSONArray(intent.getStringExtra("chats"));
                        boolean hasNew = false;
                        for (int i = 0; i < chats.length(); i++) {
                            JSONObject Obj_Chat = chats.getJSONObject(i);
                            if (Obj_Chat == null) continue;
                            genchat_CHATS curChat = JSONObjectConvert.JSON2GENCHAT_CHAT(Obj_Chat);
                            // Chats that don't replace a local copy are added; only other senders' count as new
                            if (!chatsAdapter.replaceLocal(curChat)) {
                                // Messages whose FROM equals this device's ID never set hasNew, so
                                // your own echoed messages do not raise the new-messages button.
                                if (!curChat.FROM.equalsIgnoreCase(GLOBAL_SESSION.DEVICEID)) hasNew = true;
                                chatsAdapter.updateItem(curChat);
                            }
                        }
                        // Example: the user has scrolled up and another sender's message arrives,
                        // so wasAtBottom is false and hasNew is true. The list stays where it is
                        // and the button appears. In every other case the list jumps to the newest
                        // row.
                        if (wasAtBottom || !hasNew) {
                            scrollToBottom();
                        } else {
                            btnNewMessages.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
    };

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. A cancel or a result without a Uri is ignored, and any
     * picked Uri goes to taskSendFile.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != RESULT_OK) return;
                if (result.getData() == null || result.getData().getData() == null) return;
                taskSendFile(result.getData().getData());
            });

    /**
     * Hands Status 9 with RESULT_OK back to the caller, then finishes. The back button, the back
     * gesture and RefreshMethod (when no ticket exists) all leave the screen this way.
     */
    public void Out() {
        Intent intent = new Intent();
        intent.putExtra("Status", "9");
        setResult(RESULT_OK, intent);
        curActivity.finish();
    }

    /**
     * Extras may carry null strings, so both fields are normalised to empty afterwards.
     * GLOBAL_SESSION is initialised only when its settings are still empty, so a session that is
     * already loaded gets reused.
     */
    void DB_INI() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("PHONE")) DEF_PHONE = extras.getString("PHONE");
            if (extras.containsKey("NAME")) DEF_NAME = extras.getString("NAME");
        }
        if (DEF_PHONE == null) DEF_PHONE = "";
        if (DEF_NAME == null) DEF_NAME = "";
        if (GLOBAL_SESSION.SETTINGS.size() == 0) GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
    }

    void loadHeader_Controls() {
        txtLogo = findViewById(R.id.txtHeader);
        txtLogo.setText(Utils.fromHtml("Live Chat: <b>#NEW</b>"));
        btnEnd = findViewById(R.id.btnDone);
        btnEnd.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getDrawable(curActivity, R.drawable.close_32px), null);
        // The end button starts hidden; showChatViews(true) reveals it once a ticket exists.
        btnEnd.setVisibility(View.GONE);
        btnEnd.setText("End chat");
        btnEnd.setOnClickListener(view -> EndTicket());
        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> Out());
    }

    /**
     * Wires the list, input and buttons, then finishes with SetupPage, which starts ticket
     * handling. Every view field must therefore be assigned before that final call.
     */
    void loadMain_Controls() {
        listDoc = findViewById(R.id.lstEvents);

        txtMSG = findViewById(R.id.txtMessage);

        btnSend = findViewById(R.id.btnSend);
        ImageButton btnFile = findViewById(R.id.btnAttach);
        btnNewMessages = findViewById(R.id.btnNewMessages);

        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        pageBottom = findViewById(R.id.pageBottom);
        pageMain = findViewById(R.id.pageMain);

        swipeRefreshLayout.setOnRefreshListener(() -> RefreshMethod(true));
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom, next to the message bar.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(false);
        listDoc.setLayoutManager(layoutManager);
        listDoc.setItemAnimator(new DefaultItemAnimator());

        listDoc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling back to the bottom by hand hides the button that the receiver may have
                // shown.
                if (isAtBottom()) btnNewMessages.setVisibility(View.GONE);
            }
        });

        // Keep latest messages in view when keyboard/layout shrinks
        listDoc.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, orr, ob) -> {
            // b < ob means the list's bottom edge moved up, for example when the keyboard opens;
            // posting waits until the new layout pass is done before scrolling.
            if (b < ob && chatsAdapter != null) {
                listDoc.post(this::scrollToBottom);
            }
        });

        btnNewMessages.setOnClickListener(view -> {
            scrollToBottom();
            focusMessage(false);
        });

        btnSend.setOnClickListener(view -> SendTextMessage());
        btnFile.setOnClickListener(view -> SendFile());
        // Called once so the button starts disabled while the field is empty; the watcher then
        // keeps it in step with every edit.
        updateSendButton();
        txtMSG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        // Both the IME send action and a hardware Enter key (handled below) send the message, and
        // returning true consumes the event so no newline is inserted.
        txtMSG.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                SendTextMessage();
                return true;
            }
            return false;
        });
        // Blocking descendant focus stops rows in the list from taking focus away from the message
        // field.
        listDoc.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        txtMSG.setOnFocusChangeListener((v, hasFocus) -> {
            // When the field loses focus it takes focus back without forcing the keyboard, as long
            // as the message bar is visible.
            if (!hasFocus) focusMessage(false);
        });
        txtMSG.setShowSoftInputOnFocus(true);
        txtMSG.setOnTouchListener((view, event) -> {
            // Returning false lets the touch reach the field as well, so normal cursor placement
            // still happens.
            if (event.getAction() == MotionEvent.ACTION_UP) focusMessage(true);
            return false;
        });
        txtMSG.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                SendTextMessage();
                return true;
            }
            return false;
        });

        SetupPage();
    }

    // Pin the message bar above the keyboard and scroll to the newest message as it opens
    private void applyKeyboardInsets() {
        // The bottom padding takes the larger of the system bar inset and the keyboard inset. For
        // example, a 48px navigation bar with an 800px keyboard gives 800px, so the message bar
        // sits above whichever is taller.
        ViewCompat.setOnApplyWindowInsetsListener(pageMain, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            view.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
            if (insets.isVisible(WindowInsetsCompat.Type.ime()) && chatsAdapter != null) {
                listDoc.post(this::scrollToBottom);
            }
            // Returning CONSUMED stops the insets from reaching child views, so they do not pad
            // themselves a second time.
            return WindowInsetsCompat.CONSUMED;
        });
        // Requests an insets pass straight away, so the padding is applied before any keyboard
        // change happens.
        ViewCompat.requestApplyInsets(pageMain);
    }

    /**
     * Does nothing while the message bar is hidden, as it is during registration. The work is
     * posted so focus is set after the current click or layout has finished, and the caret is
     * moved to the end of any text already typed.
     */
    private void focusMessage(boolean showKeyboard) {
        if (txtMSG == null || pageBottom.getVisibility() != View.VISIBLE) return;
        txtMSG.post(() -> {
            txtMSG.requestFocus();
            if (txtMSG.getText() != null) txtMSG.setSelection(txtMSG.getText().length());
            if (showKeyboard) new WindowInsetsControllerCompat(getWindow(), txtMSG).show(WindowInsetsCompat.Type.ime());
        });
    }

    // Only enable send when there's something to send
    private void updateSendButton() {
        // Whitespace-only text counts as empty, matching the trim that SendTextMessage applies
        // before sending.
        boolean hasText = txtMSG.getText() != null && !txtMSG.getText().toString().trim().isEmpty();
        btnSend.setEnabled(hasText);
        btnSend.setAlpha(hasText ? 1.0f : 0.4f);
    }

    // True when the newest message is on screen (or the list is empty)
    private boolean isAtBottom() {
        if (chatsAdapter == null || layoutManager == null) return true;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // The list counts as at the bottom when the last visible row is the last or second-to-last
        // item. With 10 items, positions 8 and 9 qualify but 7 does not. NO_POSITION, meaning
        // nothing is laid out yet, also counts.
        return lastVisible == RecyclerView.NO_POSITION || lastVisible >= chatsAdapter.getItemCount() - 2;
    }

    private void scrollToBottom() {
        btnNewMessages.setVisibility(View.GONE);
        // Scrolls to the last index, so five items scroll to position 4; an empty or missing
        // adapter leaves the list where it is.
        if (chatsAdapter != null && chatsAdapter.getItemCount() > 0) {
            listDoc.scrollToPosition(chatsAdapter.getItemCount() - 1);
        }
    }

    // While registering, hide the chat list, the end button and the message bar
    private void showChatViews(boolean show) {
        int vis = show ? View.VISIBLE : View.GONE;
        btnEnd.setVisibility(vis);
        swipeRefreshLayout.setVisibility(vis);
        pageBottom.setVisibility(vis);
        if (!show) btnNewMessages.setVisibility(View.GONE);
    }

    // Ask Android-13 users for notification permission, once, after the chat has opened
    private void requestNotificationPermission() {
        // The flag is set before the permission check, so even an already granted permission
        // counts as asked and the check never repeats for this activity instance.
        if (askedNotifications || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        askedNotifications = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQ_NOTIFICATIONS);
        }
    }

    /**
     * Non-silent reload, which shows the loading status while it runs.
     */
    void RefreshMethod() {
        RefreshMethod(false);
    }

    /**
     * With a ticket, fetches the ticket's chats in the background and replaces the adapter with a
     * new one built from the result. Without a ticket the screen closes through Out. This is the
     * only place an adapter is created, so sending stays disabled until a load succeeds.
     */
    void RefreshMethod(boolean silent) {
        if (!local_session.GENCHAT_TICKET.isEmpty()) {
            showChatViews(true);
            txtLogo.setText(Utils.fromHtml("Live Chat: <b>#" + local_session.GENCHAT_TICKET + "</b>"));

            // A silent refresh (pull-to-refresh, returning to the screen) shows no loading status
            if (!silent) StatusView(true, "Loading chats...");
            Observable<List<genchat_CHATS>> observable = Observable.fromCallable(() -> {
                List<genchat_CHATS> msg = new ArrayList<>();
                try {
                    // Reset the global error buffer for this task
                    GLOBAL_SESSION.connection.ResetGlobals();
                    msg = GLOBAL_SESSION.connection.Get_GenChat_Chats(local_session.GENCHAT_TICKET, 0L, 0L, "");
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    // The exception is rethrown so that onError shows the load failure instead of
                    // binding an empty list.
                    throw ex;
                }
                return msg;
            });
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.Observer<>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull List<genchat_CHATS> msg) {
                            StatusView(false, "");
                            swipeRefreshLayout.setRefreshing(false);
                            try {
                                // Bind adapter to list
                                chatsAdapter = new RecyclerChatsAdapter(curActivity, msg);
                                // A new adapter replaces any previous one, so rows merged earlier
                                // by the receiver are replaced by the server's list.
                                listDoc.setAdapter(chatsAdapter);
                                chatsAdapter.setOnClickListner(new RecyclerChatsAdapter.ClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                    }
                                    @Override
                                    public void onDownload(String fileUrl, String filename) {
                                        DownloadFile(fileUrl, filename);
                                    }
                                });

                                // After binding: scroll to the newest row, open the keyboard and
                                // tell the service the screen is visible. Then show any text the
                                // connection left in ErrorMessage, even though messages did load.
                                scrollToBottom();
                                focusMessage(true);
                                startService(new Intent(curActivity, GenChatService.class).setAction("com.solrinix.genesis_core.genchat.VISIBLE"));

                                if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                                    ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                                }

                                // Notification permission is requested only after a chat has
                                // loaded successfully.
                                requestNotificationPermission();
                            } catch (Exception ex) {
                                ErrorDialog(UserMessage.friendly(ex));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            StatusView(false, "");
                            swipeRefreshLayout.setRefreshing(false);
                            ErrorDialog("Couldn't load the chat. Please try again.");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            Out();
        }
    }

    /**
     * Has two paths. With no ticket, it hides the chat views and registers, directly with the
     * caller's details or through the dialog. With a ticket, it shows the chat, zeroes the stored
     * GENCHAT_LASTID and GENCHAT_LAST_TIME, and reloads.
     */
    void GenerateTicket() {
        if (local_session.GENCHAT_TICKET.isEmpty()) {
            // Returns at once if the dialog is already open, so a header broadcast or a retry
            // cannot stack a second dialog.
            if (this.regDialog != null && this.regDialog.isShowing()) return;
            showChatViews(false);
            txtLogo.setText(Utils.fromHtml("Live Chat: <b>#NEW</b>"));

            // Already known? Register straight away
            if (!force_dialog && !DEF_PHONE.isEmpty() && !DEF_NAME.isEmpty()) {
                // Caller details go straight to the string overload, which skips the field checks
                // that the dialog path applies.
                submitRegistration(DEF_PHONE, DEF_NAME);
                return;
            }

            // The local variable keeps the listeners tied to this dialog even after the dismiss
            // listener clears the field.
            BoldDialog regDialog = new BoldDialog(curActivity, Gravity.CENTER);
            this.regDialog = regDialog;
            regDialog.setContentView(R.layout.dialog_genchat_reg);
            TextView msgView = regDialog.findViewById(R.id.message);
            final TextInputEditText txtCell = regDialog.findViewById(R.id.txtCell);
            final TextInputEditText txtName = regDialog.findViewById(R.id.txtName);
            final ImageView imgCompLogo = regDialog.findViewById(R.id.logo);
            final Button btnG = regDialog.findViewById(R.id.button);
            final Button btnClose = regDialog.findViewById(R.id.btnClose);

            Utils.DisplayImage(curActivity, "https://chat.acme.example/FILE/COMPANY/ACME/LOGO?h=64", imgCompLogo);
            prefillRegistration(txtCell, txtName);

            // Closing also fires the dismiss listener below. If there is still no ticket,
            // RefreshMethod then calls Out and the screen closes.
            btnClose.setOnClickListener(v -> regDialog.dismiss());
            txtName.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND) {
                    submitRegistration(txtCell, txtName);
                    return true;
                }
                return false;
            });
            txtName.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    submitRegistration(txtCell, txtName);
                    return true;
                }
                return false;
            });
            btnG.setOnClickListener(v -> submitRegistration(txtCell, txtName));

            msgView.setText(Utils.fromHtml("Please enter your details to start a chat with support."));

            // Success and cancel both pass through here. After success, local_session already
            // holds the new ticket and the chat loads; after a cancel the ticket is still empty
            // and RefreshMethod leaves the screen.
            regDialog.setOnDismissListener(dialog -> {
                this.regDialog = null;
                RefreshMethod();
            });
            if (regDialog.getWindow() != null)
                regDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Focus goes to the first empty field, checking the phone before the name; when both
            // are filled, the start button gets focus.
            boolean focus_cell = txtCell.getText() == null || txtCell.getText().length() <= 0;
            boolean focus_name = txtName.getText() == null || txtName.getText().length() <= 0;
            if (!focus_cell && !focus_name) {
                btnG.requestFocus();
            } else {
                (focus_cell ? txtCell : txtName).requestFocus();
            }
            regDialog.show();
        } else {
            showChatViews(true);
            SharedPreferences sharedPref = getSharedPreferences(curActivity.getResources().getString(R.string.app_name), 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            // The same two stored markers that registration writes for a new ticket are zeroed
            // here before reloading.
            editor.putLong("GENCHAT_LASTID", 0);
            editor.putLong("GENCHAT_LAST_TIME", 0);
            editor.apply();
            RefreshMethod();
        }
    }

    // Pre-fill with the last-used details; details passed in by the caller take priority
    private void prefillRegistration(TextInputEditText txtCell, TextInputEditText txtName) {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), 0);
        String lastCell = sharedPref.getString("GENCHAT_LAST_CELL", "");
        String lastName = sharedPref.getString("GENCHAT_LAST_NAME", "");
        // Stored values overwrite the layout's text only when non-empty, and the caller's pair
        // overrides them only when both parts are present.
        if (!lastCell.isEmpty()) txtCell.setText(lastCell);
        if (!lastName.isEmpty()) txtName.setText(lastName);
        if (!DEF_PHONE.isEmpty() && !DEF_NAME.isEmpty()) {
            txtCell.setText(DEF_PHONE);
            txtName.setText(DEF_NAME);
        }
    }

    /**
     * Clears old errors first so a corrected field stops showing its message. The phone is checked
     * before the name, so only the first empty field is flagged at a time.
     */
    private void submitRegistration(TextInputEditText txtCell, TextInputEditText txtName) {
        txtCell.setError(null);
        txtName.setError(null);
        final String cell = Objects.requireNonNull(txtCell.getText()).toString().trim();
        final String name = Objects.requireNonNull(txtName.getText()).toString().trim();
        if (cell.isEmpty()) {
            txtCell.setError("Please enter your phone number.");
            txtCell.requestFocus();
            return;
        }
        if (name.isEmpty()) {
            txtName.setError("Please enter your name.");
            txtName.requestFocus();
            return;
        }
        submitRegistration(cell, name);
    }

    /**
     * Key 0 of the response is the result code, and this code treats "0" as success. On success
     * key 2 carries the ticket, which is written to local_session and to SharedPreferences, and
     * key 1 carries the message shown on failure.
     */
    private void submitRegistration(final String cell, final String name) {
        StatusView(true, "Starting chat...");
        final Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
            SparseArray<String> Response = new SparseArray<>();
            try {
                publishStatus("Generating ticket...");
                Response = GLOBAL_SESSION.connection.GenerateGenChatTicket(cell, name);
                String sTicket = Utils.Number_Map_String(Response, 0);
                // Only a result code of 0 is examined further; any other code passes through
                // unchanged, and onNext shows its key 1 text.
                if (sTicket.equalsIgnoreCase("0")) {
                    sTicket = Utils.Number_Map_String(Response, 2);
                    // A success that carries an empty ticket is turned into error E-0006, so
                    // onNext shows a message instead of continuing without a ticket.
                    if (!sTicket.isEmpty()) {
                        // local_session is changed on the io thread. On the main thread, the
                        // dismiss listener or RefreshMethod then reads the ticket from it.
                        local_session.GENCHAT_TICKET = sTicket;
                        local_session.GENCHAT_CELL = cell;
                        local_session.GENCHAT_NAME = name;
                        SharedPreferences sharedPref = getSharedPreferences(curActivity.getResources().getString(R.string.app_name), 0);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        // GENCHAT_LAST_CELL and GENCHAT_LAST_NAME are the keys prefillRegistration
                        // reads, so the next dialog is pre-filled with these details.
                        editor.putString("GENCHAT_CELL", cell);
                        editor.putString("GENCHAT_NAME", name);
                        editor.putString("GENCHAT_LAST_CELL", cell);
                        editor.putString("GENCHAT_LAST_NAME", name);
                        editor.putString("GENCHAT_TICKET", sTicket);
                        editor.putLong("GENCHAT_LASTID", 0);
                        editor.putLong("GENCHAT_LAST_TIME", 0);
                        editor.putBoolean("GENCHAT_READY", false);
                        editor.apply();
                    } else {
                        Response.put(0, "E-0006");
                        Response.put(1, "That ticket could not be found.");
                    }
                }
            } catch (Exception ex) {
                // Any failure becomes E-0006 with a message, so the callable emits a response
                // rather than an error in these cases.
                ex.fillInStackTrace();
                Response.put(0, "E-0006");
                Response.put(1, "Couldn't start the chat. Please try again.");
            }
            return Response;
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> Response) {
                        StatusView(false, "");
                        try {
                            if (Utils.Number_Map_String(Response, 0).equalsIgnoreCase("0")) {
                                // force_dialog makes any later registration show the dialog.
                                // Dismissing the dialog runs its listener, which reloads; with no
                                // dialog (automatic registration), RefreshMethod is called
                                // directly.
                                force_dialog = true;
                                if (regDialog != null) {
                                    regDialog.dismiss();
                                } else {
                                    RefreshMethod();
                                }
                            } else {
                                // Passes retryRegistration, whose callbacks reopen registration
                                // with the dialog forced so the user can correct the details.
                                ErrorDialog(Utils.Number_Map_String(Response, 1), retryRegistration());
                            }
                        } catch (Exception ex) {
                            ErrorDialog(UserMessage.friendly(ex), retryRegistration());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        StatusView(false, "");
                        ErrorDialog("Couldn't start the chat. Please try again.", retryRegistration());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Both callbacks do the same thing: they force the dialog and call GenerateTicket, which shows
     * the dialog only while there is still no ticket and otherwise reloads.
     */
    private DialogListenerCallback retryRegistration() {
        return new DialogListenerCallback() {
            @Override
            public void onClose() {
                force_dialog = true;
                GenerateTicket();
            }
            @Override
            public void onError(Throwable t) {
                force_dialog = true;
                GenerateTicket();
            }
        };
    }

    /**
     * Asks for confirmation first; only the Yes button contacts the server, using the current
     * ticket.
     */
    void EndTicket() {
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_query);
        final TextView headText = myDialog.findViewById(R.id.title);
        final TextView msgText = myDialog.findViewById(R.id.message);
        ImageButton btnClose = myDialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(view -> myDialog.dismiss());
        Button btnYes = myDialog.findViewById(R.id.btnYes);
        Button btnNo = myDialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(view -> myDialog.dismiss());
        btnYes.setOnClickListener(view -> {
            // The confirmation dialog closes before the request starts, so only the status view
            // shows while it runs.
            myDialog.dismiss();
            StatusView(true, "Ending chat...");
            final Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
                SparseArray<String> Response = new SparseArray<>();
                try {
                    Response = GLOBAL_SESSION.connection.GenChat_EndTicket(local_session.GENCHAT_TICKET);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    Response.put(0, "E-0006");
                    Response.put(1, "Couldn't end the chat. Please try again.");
                }
                return Response;
            });
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.Observer<>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull SparseArray<String> Response) {
                            StatusView(false, "");
                            try {
                                // On success the chat is dropped completely. The service session
                                // and notifications are cleared, and the adapter is detached, so
                                // old rows vanish and sends do nothing because they require an
                                // adapter. The session is then rebuilt and registration reopens
                                // with the dialog forced.
                                if (Utils.Number_Map_String(Response, 0).equalsIgnoreCase("0")) {
                                    GenChatService.clearSession(curActivity);
                                    GenChatNotifier.clear(curActivity);
                                    chatsAdapter = null;
                                    listDoc.setAdapter(null);
                                    local_session = new LOCAL_SESSION(curActivity);
                                    force_dialog = true;
                                    GenerateTicket();
                                } else {
                                    ErrorDialog(Utils.Number_Map_String(Response, 1));
                                }
                            } catch (Exception ex) {
                                ErrorDialog(UserMessage.friendly(ex));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            StatusView(false, "");
                            ErrorDialog("Couldn't end the chat. Please try again.");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        });
        btnNo.setText("Keep chatting");
        btnYes.setText("End chat");
        headText.setText(Utils.fromHtml("End chat"));
        msgText.setText(Utils.fromHtml("End this conversation with support?<br>You can start a new chat at any time."));
        myDialog.show();
    }

    /**
     * Does nothing before a chat has loaded (no adapter) or when the trimmed text is empty. The
     * message appears at once as pending and the server call runs in the background. Success
     * clears PENDING and redraws the row; failure goes to sendFailed.
     */
    void SendTextMessage() {
        try {
            if (chatsAdapter != null) {
                final String dataToSend = Objects.requireNonNull(txtMSG.getText()).toString().trim();
                if (dataToSend.isEmpty()) return;

                // Show my message straight away as pending
                final genchat_CHATS my_chat = newLocalMessage(dataToSend);
                chatsAdapter.updateItem(my_chat);
                scrollToBottom();
                // The field is cleared before the request finishes so the user can keep typing;
                // sendFailed may put the text back.
                txtMSG.setText("");
                focusMessage(false);

                final Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
                    SparseArray<String> Response = new SparseArray<>();
                    try {
                        Response = GLOBAL_SESSION.connection.GenChat_SendMessage(my_chat, local_session.GENCHAT_CELL, local_session.GENCHAT_NAME);
                    } catch (Exception ex) {
                        ex.fillInStackTrace();
                        Response.put(0, "E-0006");
                        Response.put(1, "Couldn't send your message. Please try again.");
                    }
                    return Response;
                });
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.rxjava3.core.Observer<>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull SparseArray<String> Response) {
                                // Once sent, the message is no longer pending
                                if (Utils.Number_Map_String(Response, 0).equalsIgnoreCase("0")) {
                                    // my_chat is the object that was passed to updateItem, and
                                    // refreshItem receives it again so its row can be redrawn
                                    // without the pending state.
                                    my_chat.PENDING = false;
                                    // The adapter may have been dropped by ending the chat while
                                    // the request was running.
                                    if (chatsAdapter != null) chatsAdapter.refreshItem(my_chat);
                                } else {
                                    sendFailed(my_chat, Utils.Number_Map_String(Response, 1));
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                sendFailed(my_chat, "Couldn't send your message. Please try again.");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        } catch (Exception ex) {
            ErrorDialog(UserMessage.friendly(ex));
        }
    }

    // Builds a pending local copy of an outgoing message
    private genchat_CHATS newLocalMessage(String text) {
        genchat_CHATS myChat = new genchat_CHATS();
        myChat.MSG_TEXT = text;
        myChat.TICKET = local_session.GENCHAT_TICKET;
        // FROM is what the receiver compares with the device ID, so the server's copy of this
        // message never counts as new.
        myChat.CODE = GLOBAL_SESSION.DEVICEID;
        myChat.FROM = GLOBAL_SESSION.DEVICEID;
        // Every outgoing message gets a distinct timestamp: the clock time 5s back,
        // or the next second after the last local message if that is later.
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - 5000);
        // Example: with now at 1000 and lastLocalTimestamp at 0, the first send gets max(1000, 1)
        // = 1000. A second send in the same second gets max(1000, 1001) = 1001. The field only
        // ever rises.
        myChat.TIMESTAMP = lastLocalTimestamp = Math.max(now, lastLocalTimestamp + 1);
        myChat.PENDING = true;
        return myChat;
    }

    /**
     * Removes the pending row, shows an error and keeps focus on the message field.
     */
    private void sendFailed(genchat_CHATS my_chat, String msg) {
        if (chatsAdapter != null) chatsAdapter.deleteItem(my_chat);
        // Text is restored only for text messages, not the file placeholder, and only into an
        // empty field, so anything typed since the send is never overwritten.
        if (!"Sending file...".equals(my_chat.MSG_TEXT) && (txtMSG.getText() == null || txtMSG.getText().toString().isEmpty())) {
            txtMSG.setText(my_chat.MSG_TEXT);
            txtMSG.setSelection(my_chat.MSG_TEXT.length());
        }
        focusMessage(false);
        // A null or empty server message falls back to the default text.
        if (msg == null || msg.isEmpty()) msg = "Couldn't send your message. Please try again.";
        ErrorDialog(msg);
    }

    void SendFile() {
        // Can open all the file sharing types
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        launchActivity.launch(intent);
    }

    /**
     * Queues the file with DownloadManager into the public Downloads folder under fileName and
     * records its ID. Any exception from parsing the URL, building the request or enqueueing it
     * becomes a toast.
     */
    public void DownloadFile(String url, String fileName) {
        try {
            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("Downloading file...");
            request.setTitle(fileName);

            // The download notification stays visible while running and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            final DownloadManager manager = (DownloadManager) curActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = manager.enqueue(request);
            // save the download ID
            DownloadIDs.add(downloadId);
            Toast.makeText(curActivity, "Downloading " + fileName + "...", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(curActivity, "Couldn't download the file. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so unlike chatsReceiver it still fires
     * while the screen is paused. A broadcast without the ID extra gets -1.
     */
    final BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // get the ID of the downloaded file
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // check if the downloaded file is in the list of IDs we're waiting for
            if (DownloadIDs.contains(downloadId)) {
                // handle the downloaded file as needed
                openDownloadedFile(context, downloadId);
                // The long argument is boxed to Long, so this resolves to remove(Object) and
                // removes the ID by value, not by index.
                DownloadIDs.remove(downloadId); // remove the downloadId from the list
            }
        }
    };

    /**
     * A null Uri from getUriForDownloadedFile, for example after a failed download, shows a toast.
     * Otherwise the file opens in a viewer for its type, or the Downloads folder is opened through
     * Utils.OpenFolder when no viewer exists.
     */
    private void openDownloadedFile(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri fileUri = downloadManager.getUriForDownloadedFile(downloadId);
        if (fileUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, getMimeType(fileUri));
            // The read grant lets the viewer open a content Uri it has no permission of its own
            // for, and NO_HISTORY keeps the viewer out of the back stack.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Checking resolveActivity first avoids ActivityNotFoundException when no app handles
            // the type.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Utils.OpenFolder(curActivity, Environment.DIRECTORY_DOWNLOADS, folderLauncher);
            }
        } else {
            Toast.makeText(context, "Couldn't download the file. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Content Uris ask the ContentResolver for their type; other Uris go by their lowercased
     * extension. For example, report.PDF gives pdf and so application/pdf. Either route can return
     * null.
     */
    private String getMimeType(Uri uri) {
        String mimeType;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Files picked before a chat has loaded are dropped. The stream is opened before the
     * placeholder is added, so a Uri that cannot be opened shows an error without leaving a
     * pending row.
     */
    private void taskSendFile(Uri uri) {
        if (chatsAdapter == null) return;
        try {
            final String mimeType = Utils.getMimeType(curActivity, uri);
            final java.io.InputStream stream = getContentResolver().openInputStream(uri);
            final genchat_CHATS my_chat = newLocalMessage("Sending file...");
            chatsAdapter.updateItem(my_chat);
            scrollToBottom();

            final Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
                SparseArray<String> Response = new SparseArray<>();
                // The try-with-resources closes the stream after the upload, whether the upload
                // succeeded or threw.
                try (java.io.InputStream in = stream) {
                    // The sender and ticket come from my_chat, captured when the placeholder was
                    // built, not from the session at upload time.
                    Response = GLOBAL_SESSION.connection.GenChat_SendFile(in, mimeType, my_chat.FROM, my_chat.TICKET);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    Response.put(0, "E-0006");
                    Response.put(1, "Couldn't send the file. Please try again.");
                }
                return Response;
            });

            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.Observer<>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull SparseArray<String> Response) {
                            if (Utils.Number_Map_String(Response, 0).equalsIgnoreCase("0")) {
                                my_chat.PENDING = false;
                                if (chatsAdapter != null) chatsAdapter.refreshItem(my_chat);
                            } else {
                                sendFailed(my_chat, Utils.Number_Map_String(Response, 1));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            sendFailed(my_chat, "Couldn't send the file. Please try again.");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (java.lang.Exception ex) {
            Log.e("LIVE_CHAT", ex.toString());
            ErrorDialog("Couldn't open that file. Please try again.");
        }
    }

    /**
     * Order matters: curActivity and local_session must exist before DB_INI and the controls are
     * set up, and loadMain_Controls ends by starting registration or loading, so the extras have
     * to be read before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        try {
            Binding(null);
            // STATE_HIDDEN keeps the keyboard closed on entry, and ADJUST_RESIZE together with
            // applyKeyboardInsets moves the message bar above the keyboard once it opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            curActivity = this;
            local_session = new LOCAL_SESSION(curActivity);
            DB_INI();
            loadHeader_Controls();
            loadMain_Controls();
            applyKeyboardInsets();

            // Storage permissions are requested only below Android 10 (API 29), and only if either
            // one is missing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, REQ_STORAGE);
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the export flag is given explicitly. This receiver is registered
                // exported, unlike chatsReceiver.
                registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            // If anything in the setup fails, an error is shown, but the back callback below is
            // still added so the user can leave.
            UserMessage.showError(this, "load this screen", ex);
        }
        // Back, whether the button or the gesture, also leaves through Out, so the caller gets the
        // Status 9 result.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Out();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tell the user when notification permission was denied
        if (requestCode == REQ_NOTIFICATIONS && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Notifications are off. You won't be alerted to new replies while the chat is closed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registered as a field for the same reason as launchActivity; Utils.OpenFolder launches
     * through it, and its result callback does nothing.
     */
    final ActivityResultLauncher<Intent> folderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
            });

    /**
     * Listens for chat broadcasts only while the screen is resumed (onPause unregisters the
     * receiver). Each resume also clears chat notifications, reopens the keyboard and tells the
     * service the screen is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("view_chats");
            filter.addAction("header_chats");
            // Only the app's own GenChatService (same app) posts these, so never accept them
            // from other apps on the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(chatsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(chatsReceiver, filter);
            }

            GenChatNotifier.clear(this);
            focusMessage(true);
            startService(new Intent(this, GenChatService.class).setAction("com.solrinix.genesis_core.genchat.VISIBLE"));
            // Skipped on the first resume, because the setup in onCreate has just loaded
            // everything.
            if (pausedOnce) {
                String oldTicket = local_session.GENCHAT_TICKET;
                local_session = new LOCAL_SESSION(curActivity);
                if (!oldTicket.isEmpty() && local_session.GENCHAT_TICKET.isEmpty()) {
                    // The service cleared the session while we were away
                    chatsAdapter = null;
                    listDoc.setAdapter(null);
                    GenerateTicket();
                } else if (!local_session.GENCHAT_TICKET.isEmpty() && local_session.GENCHAT_LASTID != lastIdAtPause) {
                    RefreshMethod(true);
                }
            }
        } catch (java.lang.Exception ex) {
            ex.fillInStackTrace();
            UserMessage.logInternal("onResume", ex);
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume. Broadcasts sent while paused are
     * missed, and lastIdAtPause lets onResume detect them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(chatsReceiver);
            pausedOnce = true;
            // Read from a fresh LOCAL_SESSION so it reflects what the service stored, not this
            // screen's possibly older copy.
            lastIdAtPause = new LOCAL_SESSION(curActivity).GENCHAT_LASTID;
            startService(new Intent(this, GenChatService.class).setAction("com.solrinix.genesis_core.genchat.HIDDEN"));
        } catch (java.lang.Exception ex) {
            ex.fillInStackTrace();
            UserMessage.logInternal("onPause", ex);
        }
    }

    @Override
    protected void onDestroy() {
        // Be sure to unregister the receiver
        try {
            // Wrapped in try because unregisterReceiver throws IllegalArgumentException if
            // onCreate failed before registering the receiver.
            unregisterReceiver(onComplete);
        } catch (java.lang.Exception ex) {
            ex.fillInStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Starts ticket handling first and then fetches the page background separately; neither waits
     * for the other.
     */
    private void SetupPage() {
        // Load ticket
        GenerateTicket();

        // Fetch the page background in the background
        final Observable<Drawable> observable = Observable.fromCallable(() -> {
            Drawable d;
            final OkHttpClient client = new OkHttpClient();
            final HttpUrl.Builder httpBuilder = Objects.requireNonNull(HttpUrl.parse("https://chat.acme.example/FILE/BACKGROUND/ACME")).newBuilder();
            final Request request = new Request.Builder()
                    .url(httpBuilder.build().toString())
                    .header("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION)
                    .build();
            // The try-with-resources closes the response and its body once the Drawable has been
            // decoded from the stream.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                if (response.isSuccessful() && responseBody != null) {
                    java.io.InputStream binaryStream = responseBody.byteStream();
                    d = Drawable.createFromStream(binaryStream, "ACME_BACKGROUND");
                    // An undecodable body, like a failed HTTP status below, throws and so ends in
                    // onError.
                    if (d == null) throw new IllegalStateException("No background");
                } else {
                    throw new IllegalStateException("No background");
                }
            }
            return d;
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Drawable d) {
                        // Show as page background
                        pageMain.setBackground(d);
                    }

                    // Errors are ignored, so on failure pageMain keeps whatever background the
                    // layout gave it.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
