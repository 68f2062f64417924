/*
 * Builds and posts the live-chat notifications on two channels: a minimal-importance ongoing
 * notice that buildOngoing returns without posting, and one high-importance conversation
 * notification under ID_MESSAGES that is replaced in place on every change. Incoming messages and
 * the user's own sent replies go into a shared static history and an unread counter, which the
 * synchronized methods change under the class lock before re-rendering the whole MessagingStyle
 * through post. The Reply action's broadcast reaches GenChatReplyReceiver, which reports back
 * through showReplyResult. showEnded and clear reset the shared state.
 */
package com.solrinix.genesis_core.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.genchat_CHATS;
import com.solrinix.genesis_core.view.LiveChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifications for the Live Chat channel.
 *
 * One notification per open conversation (ID_MESSAGES), updated in place like a 1:1
 * chat. Incoming replies and the current reply history are both kept in a
 * MessagingStyle so the conversation is visible in the notification.
 *
 * "Reply" is a DIRECT reply: it fires GenChatReplyReceiver in the background to
 * upload into the open conversation, then rebuilds the notification instead of
 * launching the activity. Tapping the notification body opens the chat screen.
 *
 * A second, quiet ongoing notification (ID_ONGOING) shows "Live chat #<ticket> is
 * open" while a session is active.
 */
public final class GenChatNotifier {

    public static final String CHANNEL_MESSAGES = "genchat_messages";
    public static final String CHANNEL_SERVICE = "genchat_service";
    /**
     * GenChatReplyReceiver reads the typed text under this same key, so the two must match.
     */
    public static final String KEY_REPLY = "genchat_reply_text";

    public static final int ID_ONGOING = 7301;
    /**
     * The conversation, the ended notice and clear all use ID_MESSAGES, so each replaces or
     * removes the previous one; it is also the request code of both PendingIntents.
     */
    public static final int ID_MESSAGES = 7302;

    /**
     * post drops the oldest entries beyond this cap, e.g. 11 entries lose the first 3.
     */
    private static final int MAX_LINES = 8;

    /** Rolling history shown inside the notification. */
    private static final List<NotificationCompat.MessagingStyle.Message> history = new ArrayList<>();
    /**
     * Sum of incoming batch sizes since the last successful reply, showEnded or clear; shown as
     * the badge number only while above zero.
     */
    private static int unreadCount = 0;

    private GenChatNotifier() { }

    /**
     * Channels exist only from API 26, so older versions return at once. It is called before each
     * post so the channels exist whichever path notifies first, and repeating it with the same ids
     * does not add duplicates.
     */
    static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm == null) return;

        NotificationChannel messages = new NotificationChannel(CHANNEL_MESSAGES, "Live chat messages",
                NotificationManager.IMPORTANCE_HIGH);
        messages.setDescription("Replies from support while the chat screen is closed");
        messages.enableVibration(true);
        nm.createNotificationChannel(messages);

        NotificationChannel service = new NotificationChannel(CHANNEL_SERVICE, "Live chat connection",
                NotificationManager.IMPORTANCE_MIN);
        service.setShowBadge(false);
        nm.createNotificationChannel(service);
    }

    private static PendingIntent openChatIntent(Context context) {
        Intent intent = new Intent(context, LiveChatActivity.class);
        // NEW_TASK is needed to start an activity from outside one; CLEAR_TOP with SINGLE_TOP
        // brings an existing chat screen forward instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, ID_MESSAGES, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * It only builds the notification; nothing in this class posts it.
     */
    static Notification buildOngoing(Context context, String ticket) {
        createChannels(context);
        return new NotificationCompat.Builder(context, CHANNEL_SERVICE)
                .setSmallIcon(R.drawable.ic_action_chats)
                .setContentTitle("Live chat #" + ticket + " is open")
                .setContentText("You'll be notified when support replies.")
                .setContentIntent(openChatIntent(context))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOngoing(true)
                .build();
    }

    /** The text part of one incoming message, mirroring the chat screen's rendering. */
    static String preview(genchat_CHATS message) {
        // A null TYPE becomes "" and falls to the default text case; the file name prefers
        // MSG_MEDIA_FILENAME and falls back to MSG_MEDIA_FILENAME2 when the first is empty.
        String type = message.TYPE == null ? "" : message.TYPE.toUpperCase();
        String file = message.MSG_MEDIA_FILENAME.isEmpty() ? message.MSG_MEDIA_FILENAME2 : message.MSG_MEDIA_FILENAME;
        switch (type) {
            case "IMAGE":
                return "Sent an image";
            case "VIDEO":
                return "Sent a video";
            case "AUDIO":
                return "Sent an audio message";
            case "DOCUMENT":
                // A document named "a.pdf" gives "Sent a document: a.pdf"; with both names empty
                // it gives just "Sent a document".
                return "Sent a document" + (file.isEmpty() ? "" : ": " + file);
            default:
                // Plain text passes through Utils.fromWhatsapp, then Utils.fromHtml, and is
                // flattened to a trimmed string.
                return Utils.fromHtml(Utils.fromWhatsapp(message.MSG_TEXT)).toString().trim();
        }
    }

    /**
     * Picks the first non-empty of USER_NAME and FROM_NAME, otherwise "Support".
     */
    private static String senderName(genchat_CHATS message) {
        if (message.USER_NAME != null && !message.USER_NAME.isEmpty()) return message.USER_NAME;
        if (message.FROM_NAME != null && !message.FROM_NAME.isEmpty()) return message.FROM_NAME;
        return "Support";
    }

    /** Add newly-fetched messages and (re)show the conversation notification. */
    static synchronized void showIncoming(Context context, String ticket, List<genchat_CHATS> messages) {
        // An empty batch neither reposts nor alerts, so the count stays as it was.
        if (messages.isEmpty()) return;
        for (genchat_CHATS message : messages) {
            // The key is built from USER, so messages from the same user are attributed to the
            // same sender.
            Person sender = new Person.Builder()
                    .setName(senderName(message))
                    .setKey("genchat_" + message.USER)
                    .build();
            // TIMESTAMP is in seconds and is scaled to milliseconds, e.g. 1000 becomes 1000000;
            // zero or negative uses the current time.
            long when = message.TIMESTAMP > 0 ? message.TIMESTAMP * 1000L : System.currentTimeMillis();
            history.add(new NotificationCompat.MessagingStyle.Message(preview(message), when, sender));
        }
        unreadCount += messages.size();
        // quiet is false, so new support messages alert the user.
        post(context, ticket, false, null);
    }

    /** Result of a background reply: append the user's reply on success, then refresh. */
    static synchronized void showReplyResult(Context context, String ticket, String text, String error) {
        // On failure neither history nor unreadCount changes; the error only shows as subtext.
        if (error == null) {
            // no Person => rendered as the current ("You") user
            history.add(new NotificationCompat.MessagingStyle.Message(text, System.currentTimeMillis(), (Person) null));
            unreadCount = 0;
        }
        // quiet is true, so refreshing after the user's own reply makes no sound or heads-up.
        post(context, ticket, true, error);
    }

    /**
     * It reads and trims the shared history without locking itself, so it relies on being called
     * only from the synchronized methods. When notifications are disabled it returns before
     * trimming, so the history can exceed MAX_LINES until the next post that gets through.
     */
    private static void post(Context context, String ticket, boolean quiet, String errorText) {
        try {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return;
            createChannels(context);

            while (history.size() > MAX_LINES) history.remove(0);

            // The style is rebuilt from scratch from the trimmed history; messages added with a
            // null sender render as this "You" person.
            Person me = new Person.Builder().setName("You").build();
            NotificationCompat.MessagingStyle style =
                    new NotificationCompat.MessagingStyle(me).setConversationTitle("Live chat #" + ticket);
            for (NotificationCompat.MessagingStyle.Message m : history) style.addMessage(m);

            RemoteInput input = new RemoteInput.Builder(KEY_REPLY)
                    .setLabel("Reply to support").build();

            // The inline reply needs a mutable PendingIntent so the system can attach the typed text.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // Below API 31 a PendingIntent is mutable by default, so the flag is only added from
            // API 31.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= PendingIntent.FLAG_MUTABLE;
            // Explicit intent + package keeps the reply broadcast inside this app.
            Intent replyIntent = new Intent(context, GenChatReplyReceiver.class).setPackage(context.getPackageName());
            // The same request code, component and FLAG_UPDATE_CURRENT make each post reuse and
            // update one broadcast PendingIntent.
            PendingIntent replyPi = PendingIntent.getBroadcast(context, ID_MESSAGES, replyIntent, flags);

            NotificationCompat.Action reply = new NotificationCompat.Action.Builder(
                    R.drawable.paper_plane_32, "Reply", replyPi)
                    .addRemoteInput(input)
                    .setAllowGeneratedReplies(true)
                    .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
                    .build();

            // setAutoCancel removes the notification when its body is tapped, and quiet controls
            // both alert flags together.
            NotificationCompat.Builder b = new NotificationCompat.Builder(context, CHANNEL_MESSAGES)
                    .setSmallIcon(R.drawable.ic_action_chats)
                    .setStyle(style)
                    .setContentIntent(openChatIntent(context))
                    .addAction(reply)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOnlyAlertOnce(quiet)
                    .setSilent(quiet)
                    .setAutoCancel(true);
            // After a successful reply the count is zero, so no number is set.
            if (unreadCount > 0) b.setNumber(unreadCount);
            if (errorText != null) b.setSubText(errorText);    // e.g. reply could not be sent

            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.notify(ID_MESSAGES, b.build());
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /** Session closed by the agent: reset and show a terminal notice. */
    static synchronized void showEnded(Context context, String ticket) {
        // State is reset before the enabled check, so it is cleared even when nothing can be
        // shown.
        history.clear();
        unreadCount = 0;
        try {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return;
            createChannels(context);
            // It replaces the conversation under the same id and has no Reply action, so no
            // further inline replies can be sent from it.
            Notification ended = new NotificationCompat.Builder(context, CHANNEL_MESSAGES)
                    .setSmallIcon(R.drawable.ic_action_chats)
                    .setContentTitle("Live chat #" + ticket + " has ended")
                    .setContentText("Tap to start a new conversation.")
                    .setContentIntent(openChatIntent(context))
                    .setAutoCancel(true)
                    .build();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.notify(ID_MESSAGES, ended);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Cancels only the conversation notification; a posted ID_ONGOING notice is left alone.
     */
    public static synchronized void clear(Context context) {
        history.clear();
        unreadCount = 0;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(ID_MESSAGES);
    }
}
