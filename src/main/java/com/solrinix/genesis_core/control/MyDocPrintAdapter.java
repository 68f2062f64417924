/*
 * Defines a print document adapter for the Android print framework that keeps the Context it is
 * built with. The framework calls onLayout and then onWrite while it lays out and writes a print
 * job.
 */
package com.solrinix.genesis_core.control;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

public class MyDocPrintAdapter extends PrintDocumentAdapter {
    final Context context;
    public MyDocPrintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal
            cancellationSignal, LayoutResultCallback callback, Bundle extras) {

    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {

    }
}
