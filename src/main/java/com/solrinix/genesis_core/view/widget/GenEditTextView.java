/*
 * An EditText whose three constructors each end by calling init, giving one place for setup shared
 * by XML inflation and creation in code.
 */
package com.solrinix.genesis_core.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class GenEditTextView extends EditText {

    public GenEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public GenEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public GenEditTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Runs after every constructor, and its body is empty.
     */
    private void init() {
    }

}
