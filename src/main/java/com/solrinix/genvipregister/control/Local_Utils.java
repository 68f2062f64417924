package com.solrinix.genvipregister.control;

import android.content.Context;
import android.util.Log;

import androidx.core.text.HtmlCompat;

import java.util.regex.Pattern;

/**
 * Helpers of this app.
 */
public final class Local_Utils {
    private static final String TAG = "Local_Utils";

    // Signs of a technical text: exception names, class paths, stack frames.
    private static final Pattern TECHNICAL = Pattern.compile(
            "Exception|\\bjava\\.|\\bjavax\\.|\\bandroid\\.|\\bokhttp3\\.|\\borg\\.json\\.|\\bcom\\.solrinix\\.|\\bat [\\w$.]+\\(");

    private Local_Utils() {
    }

    /**
     * The text to show the user for a status message: the message itself (its HTML rendered) when
     * it is readable, otherwise the fallback string. A missing or blank message, or one that is
     * technical (an exception text or stack frame, as the client puts into X-0013 results), gives
     * the fallback; the replaced message is logged.
     * For example "This cellphone is already registered" is shown as it is, while
     * "java.net.ConnectException: failed to connect" becomes the fallback text.
     */
    public static CharSequence friendlyMessage(Context context, String raw, int fallbackResId) {
        String fallback = context.getString(fallbackResId);
        if (raw == null || raw.trim().isEmpty()) {
            return fallback;
        }
        if (TECHNICAL.matcher(raw).find()) {
            Log.w(TAG, "Shown as \"" + fallback + "\": " + raw);
            return fallback;
        }
        CharSequence text = HtmlCompat.fromHtml(raw, HtmlCompat.FROM_HTML_MODE_LEGACY);
        // Markup with no text in it leaves nothing to read.
        return text.toString().trim().isEmpty() ? fallback : text;
    }
}
