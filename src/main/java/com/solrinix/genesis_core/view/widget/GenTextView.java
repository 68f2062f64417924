/*
 * An AppCompatTextView whose three constructors each end in init, so setup placed there applies
 * whether the view is inflated from XML, with or without a style, or built in code.
 */
package com.solrinix.genesis_core.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GenTextView extends androidx.appcompat.widget.AppCompatTextView {

    public GenTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public GenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public GenTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

}
