/*
 * Handles the inline-reply broadcast from the conversation notification. It reads the typed text
 * and, when the text is non-empty and the local session has an open conversation, sends it on a
 * background thread. It then reports success or an error through GenChatNotifier.showReplyResult;
 * otherwise it just clears the notification.
 */
package com.solrinix.genesis_core.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.genchat_CHATS;

import java.util.concurrent.TimeUnit;

/**
 * Receives the inline reply typed into a live-chat notification and uploads it into
 * the open conversation.
 *
 * goAsync() keeps the receiver alive for the send, then GenChatNotifier refreshes the
 * notification with either the reply or an error.
 */
public class GenChatReplyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        CharSequence reply = results != null ? results.getCharSequence(GenChatNotifier.KEY_REPLY) : null;
        String text = reply == null ? "" : reply.toString().trim();

        Context appContext = context.getApplicationContext();
        LOCAL_SESSION session = new LOCAL_SESSION(appContext);

        if (text.isEmpty() || session.GENCHAT_TICKET.isEmpty()) {
            // Nothing to send - just remove the notification.
            GenChatNotifier.clear(appContext);
            return;
        }

        final String replyText = text;
        // goAsync keeps the broadcast alive after onReceive returns; result.finish at the end of
        // the thread releases it.
        final PendingResult result = goAsync();
        new Thread(() -> {
            // Starts as a failure; only a response that maps to "0" clears it, and an exception
            // keeps this message.
            String error = "Couldn't send your reply. Please try again.";
            try {
                if (GLOBAL_SESSION.connection != null && GLOBAL_SESSION.DEVICEID != null
                        && !GLOBAL_SESSION.DEVICEID.isEmpty()) {
                    genchat_CHATS message = new genchat_CHATS();
                    message.MSG_TEXT = replyText;
                    message.TICKET = session.GENCHAT_TICKET;
                    message.CODE = GLOBAL_SESSION.DEVICEID;
                    message.FROM = GLOBAL_SESSION.DEVICEID;
                    // Stored in seconds, matching showIncoming, which multiplies TIMESTAMP by
                    // 1000.
                    message.TIMESTAMP = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    if (Utils.Number_Map_String(GLOBAL_SESSION.connection.GenChat_SendMessage(message,
                            session.GENCHAT_CELL, session.GENCHAT_NAME), 0).equalsIgnoreCase("0")) {
                        error = null;
                    }
                } else {
                    error = "Couldn't send your reply. Please open the chat and try again.";
                }
            } catch (Exception ex) {
                // keep default error
            }
            // Runs after success, failure or an exception alike, so the notification is always
            // refreshed before finish.
            GenChatNotifier.showReplyResult(appContext, session.GENCHAT_TICKET, replyText, error);
            result.finish();
        }, "genchat-reply").start();
    }
}
