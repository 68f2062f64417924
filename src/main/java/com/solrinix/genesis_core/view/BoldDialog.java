package com.solrinix.genesis_core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * A dialog without a title bar whose window spans the screen width and sits where the given
 * gravity (android.view.Gravity) puts it; the content comes from setContentView.
 */
public class BoldDialog extends Dialog {

    public BoldDialog(@NonNull Context context, int gravity) {
        super(context);
        // The title feature must be dropped before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
