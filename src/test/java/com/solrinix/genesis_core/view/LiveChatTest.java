package com.solrinix.genesis_core.view;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.services.GenChatNotifier;
import com.solrinix.genesis_core.services.GenChatService;
import com.solrinix.stub.ChatStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The support chat: LiveChatActivity opened from About, GenChatService, its notification and the
 * notification's inline reply, against the chat stand-in on this machine's port 443 (the chat
 * hosts point here through the tests' hosts file).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    private static final String DEVICE = "a1b2c3d4e5f60708";

    private ChatStub chat;
    private ServiceController<GenChatService> service;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        resetSession();
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        chat = ChatStub.start(443);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        chat.stop();
    }

    /** The chat screen as About's button opens it. */
    private ActivityController<LiveChatActivity> openFromAbout() {
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        screens.add(about);
        about.get().findViewById(R.id.btnLiveChats).performClick();
        Intent next = shadowOf(about.get()).getNextStartedActivity();
        assertEquals(LiveChatActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LiveChatActivity> live = Robolectric.buildActivity(LiveChatActivity.class, next).setup();
        screens.add(live);
        return live;
    }

    private static void fillRegistration(String cell, String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtCell)).setText(cell);
        ((EditText) dialog.findViewById(R.id.txtName)).setText(name);
        dialog.findViewById(R.id.button).performClick();
    }

    private static String ticket() {
        return new LOCAL_SESSION(context()).GENCHAT_TICKET;
    }

    /** Opens the chat from About and registers; waits for the ticket's (empty) chat to load. */
    private LiveChatActivity startChat() {
        LiveChatActivity live = openFromAbout().get();
        fillRegistration("0821234567", "Thandi Mokoena");
        waitFor("the chat to load", () -> !ticket().isEmpty() && chatList(live).getAdapter() != null);
        return live;
    }

    private static RecyclerView chatList(LiveChatActivity live) {
        return live.findViewById(R.id.lstEvents);
    }

    /** The chat screen's texts once its list has laid out its messages. */
    private static String shown(LiveChatActivity live) {
        RecyclerView list = chatList(live);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return screenText(live);
    }

    private static List<String> texts(List<JsonObject> chats) {
        List<String> texts = new ArrayList<>();
        for (JsonObject c : chats) texts.add(c.get("MSG_TEXT").getAsString());
        return texts;
    }

    /** Hands the service the intents the screen started it with, as Android would. */
    private void forwardServiceStarts() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (!started.getComponent().getClassName().equals(GenChatService.class.getName())) continue;
            if (service == null) service = Robolectric.buildService(GenChatService.class, started).create();
            service.withIntent(started).startCommand(0, 1);
        }
    }

    @Test
    public void aboutOpensTheChatAndRegistrationOpensATicket() {
        LiveChatActivity live = openFromAbout().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        fillRegistration("", "Thandi Mokoena");
        assertNotNull(((EditText) dialog.findViewById(R.id.txtCell)).getError());
        fillRegistration("0821234567", "");
        assertNotNull(((EditText) dialog.findViewById(R.id.txtName)).getError());
        assertTrue(dialog.isShowing());
        assertEquals("", ticket());

        fillRegistration("0821234567", "Thandi Mokoena");
        waitFor("the ticket", () -> !ticket().isEmpty() && chatList(live).getAdapter() != null);
        assertFalse(dialog.isShowing());
        assertEquals("O", chat.status(ticket()));
        assertTrue(screenText(live).contains("#" + ticket()));
    }

    @Test
    public void twoMessagesAndAFileAreSentAndListed() throws Exception {
        LiveChatActivity live = startChat();
        EditText message = live.findViewById(R.id.txtMessage);
        for (String text : new String[]{"Hello, my card reader is offline.", "It shows error 42."}) {
            message.setText(text);
            live.findViewById(R.id.btnSend).performClick();
            waitFor("the message on the ticket", () -> texts(chat.chats(ticket())).contains(text));
        }

        File file = new File(context().getCacheDir(), "reader-log.txt");
        Files.write(file.toPath(), "reader offline since 08:00".getBytes(StandardCharsets.UTF_8));
        live.findViewById(R.id.btnAttach).performClick();
        Intent pick = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(live).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor("the file on the ticket", () -> chat.chats(ticket()).size() == 3);
        JsonObject sent = chat.chats(ticket()).get(2);
        assertEquals("reader offline since 08:00",
                new String(chat.file(sent.get("MSG_MEDIA_LINK").getAsString()), StandardCharsets.UTF_8));

        // Opened again, the screen lists what the ticket holds.
        LiveChatActivity again = openFromAbout().get();
        waitFor("the list", () -> chatList(again).getAdapter() != null && chatList(again).getAdapter().getItemCount() == 3);
        String screen = shown(again);
        assertTrue(screen, screen.contains("It shows error 42.") && screen.contains("Hello, my card reader is offline."));
        assertTrue(screen, screen.contains(sent.get("MSG_MEDIA_FILENAME").getAsString()));
    }

    @Test
    public void supportRepliesReachTheScreenAndWhileHiddenANotificationThatRepliesInline() throws Exception {
        LiveChatActivity live = startChat();
        ActivityController<?> screen = screens.get(screens.size() - 1);
        forwardServiceStarts();

        chat.reply(ticket(), "AGENT1", "Sam", "Hello Thandi, how can we help?");
        waitFor("the reply on screen", () -> shown(live).contains("Hello Thandi, how can we help?"));

        screen.pause();
        forwardServiceStarts();
        chat.reply(ticket(), "AGENT1", "Sam", "Is the reader plugged in?");
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> shadowOf(manager).getNotification(GenChatNotifier.ID_MESSAGES) != null);
        Notification shownNote = shadowOf(manager).getNotification(GenChatNotifier.ID_MESSAGES);
        assertEquals("Is the reader plugged in?", lastMessage(shownNote));
        assertEquals(LiveChatActivity.class.getName(),
                shadowOf(shownNote.contentIntent).getSavedIntent().getComponent().getClassName());

        Notification.Action reply = shownNote.actions[0];
        Intent answer = new Intent();
        Bundle typed = new Bundle();
        typed.putCharSequence(GenChatNotifier.KEY_REPLY, "Yes, it is plugged in.");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), answer, typed);
        reply.actionIntent.send(context(), 0, answer);
        waitFor("the inline reply on the ticket", () -> texts(chat.chats(ticket())).contains("Yes, it is plugged in."));
        JsonObject sent = chat.chats(ticket()).get(2);
        assertEquals(DEVICE, sent.get("FROM").getAsString());
        waitFor("the notification to show the reply",
                () -> "Yes, it is plugged in.".equals(lastMessage(shadowOf(manager).getNotification(GenChatNotifier.ID_MESSAGES))));

        // Back on the chat (the notification opens it), the screen shows what came while hidden.
        screen.resume();
        waitFor("the hidden part of the chat on screen",
                () -> shown(live).contains("Is the reader plugged in?") && shown(live).contains("Yes, it is plugged in."));
    }

    private static String lastMessage(Notification notification) {
        List<NotificationCompat.MessagingStyle.Message> messages =
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification).getMessages();
        return messages.get(messages.size() - 1).getText().toString();
    }

    @Test
    public void repliesStillArriveByPollingWhenTheStreamFails() {
        chat.offerStreams(false);
        LiveChatActivity live = startChat();
        forwardServiceStarts();

        chat.reply(ticket(), "AGENT1", "Sam", "We are looking into it.");
        waitFor("the polled reply on screen", () -> shown(live).contains("We are looking into it."));
    }

    @Test
    public void endingTheChatClosesTheTicket() {
        LiveChatActivity live = startChat();
        String ticket = ticket();

        live.findViewById(R.id.btnDone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        waitFor("the ticket to close", () -> chat.status(ticket).equals("C") && ticket().isEmpty());
        waitFor("a new registration", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txtCell) != null
                && ShadowDialog.getLatestDialog().isShowing());
    }
}
