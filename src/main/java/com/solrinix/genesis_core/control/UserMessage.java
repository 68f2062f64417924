package com.solrinix.genesis_core.control;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Central helper for user-facing messages.
 *
 * Screen side: a short, action-oriented toast ("Could not save deposit. …").
 * Log side:    the raw throwable / technical cause, untouched, for debugging.
 */
public final class UserMessage {

    private static final String TAG = "UserMessage";

    private UserMessage() { }

    // ---------------------------------------------------------------------
    // Screen message + log detail (the common pair)
    // ---------------------------------------------------------------------

    /**
     * Shows a clear, short message for a failed {@code action} ("save deposit") while
     * logging the raw {@code error} for debugging. The screen gets "Could not &lt;action&gt;.
     * &lt;friendly reason&gt;".
     */
    public static void showError(Context context, String action, Throwable error) {
        // The log keeps the action untrimmed, while the screen text trims it.
        Log.e(TAG, "Failed to " + action, error);
        toast(context, forAction(action, error), Toast.LENGTH_LONG);
    }

    /** Shows a friendly, action-free version of an error (for callers with no action label). */
    public static void showError(Context context, Throwable error) {
        Log.e(TAG, "Unhandled failure", error);
        toast(context, friendly(error), Toast.LENGTH_LONG);
    }

    /** Shows and logs a message that carries no throwable. */
    public static void showError(Context context, String message) {
        Log.e(TAG, message);
        toast(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Success and info messages are shown but never logged.
     */
    public static void showSuccess(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    /** A short informational (neutral) message. */
    public static void showInfo(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, String message) {
        Log.w(TAG, message);
        toast(context, message, Toast.LENGTH_LONG);
    }

    /** Logs a failure that has no user-facing consequence. */
    public static void logInternal(String where, Throwable error) {
        Log.e(TAG, "Internal failure in " + where, error);
    }

    // ---------------------------------------------------------------------
    // Internals
    // ---------------------------------------------------------------------

    private static void toast(Context context, String message, int length) {
        // A null context or a blank message shows nothing and raises no error.
        if (context == null || message == null || message.trim().isEmpty()) {
            return;
        }
        // Toast can throw, for example when called from a thread without a Looper. That failure is
        // dropped so that reporting an error never causes a new one.
        try {
            Toast.makeText(context, message, length).show();
        } catch (Exception ignored) {
            // Nothing we can do if even the toast cannot be shown.
        }
    }

    /** "Could not &lt;action&gt;. &lt;friendly reason&gt;" — the on-screen form. */
    public static String forAction(String action, Throwable error) {
        // A null or blank action falls back to a generic leader. Example: forAction(" save deposit
        // ", null) gives "Could not save deposit. Please try again."
        String leader = (action == null || action.trim().isEmpty())
                ? "Something went wrong."
                : ("Could not " + action.trim() + ".");
        return leader + " " + friendly(error);
    }

    /**
     * Translates a technical error into clear, user-understandable text. Never returns
     * the raw exception class name or stack frame.
     */
    public static String friendly(Throwable error) {
        // A null error still yields usable text, so forAction always ends in a sentence.
        if (error == null) return "Please try again.";

        // Order matters. UnknownHostException, SocketTimeoutException, ConnectException,
        // SSLException and FileNotFoundException are all IOExceptions. They must be tested before
        // the IOException check below, or they would get the storage message.
        if (error instanceof UnknownHostException) {
            return "The server could not be reached. Check your internet connection and try again.";
        }
        if (error instanceof SocketTimeoutException) {
            return "The server took too long to respond. Check your connection and try again.";
        }
        if (error instanceof ConnectException) {
            return "The server refused the connection. Confirm the server settings and try again.";
        }
        if (error instanceof SSLException) {
            return "The secure connection to the server failed. "
                    + "Confirm the server settings or contact your administrator.";
        }
        if (error instanceof FileNotFoundException) {
            return "The file could not be found. It may have been moved or deleted.";
        }
        if (error instanceof SecurityException) {
            return "The app does not have permission to do this. "
                    + "Grant the permission in Settings and try again.";
        }
        if (error instanceof OutOfMemoryError) {
            return "The device ran out of memory. Close some apps and try again.";
        }
        if (error instanceof NumberFormatException) {
            return "One of the values entered is not a valid number. Check your input and try again.";
        }
        if (error instanceof IOException) {
            return "The device could not read or write the data. Check available storage and try again.";
        }
        // Any throwable not matched above, including other Errors, falls through to its own
        // message.
        if (error instanceof NullPointerException || error instanceof IndexOutOfBoundsException) {
            return "Some information was missing or incomplete. "
                    + "Please try again, or contact support if it keeps happening.";
        }

        String message = error.getMessage();
        // The raw message is shown, trimmed, only when it is non-blank and passes looksTechnical.
        if (message != null && !message.trim().isEmpty() && !looksTechnical(message)) {
            return message.trim();
        }

        return "Please try again, or contact support if the problem continues.";
    }

    /** Heuristic: hide class names/frames/codes that slipped into a message. */
    private static boolean looksTechnical(String message) {
        // These are plain substring tests. "at " also matches ordinary words such as "that ", so
        // those messages get the generic text instead.
        return message.contains("Exception")
                || message.contains("java.")
                || message.contains("android.")
                || message.contains("com.solrinix.")
                || message.contains("at ")
                || message.contains("0x");
    }
}
