/*
 * Prints an existing file by streaming its bytes unchanged to the print framework. onLayout
 * reports a document with an unknown page count. onWrite copies the file at the stored path into
 * the destination descriptor in fixed-size chunks and checks for cancellation between chunks. Each
 * callback ends by reporting the job as cancelled, finished or failed.
 */
package com.solrinix.genesis_core.control;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class PdfDocumentAdapter extends PrintDocumentAdapter {
    final Context context;
    /**
     * Path of the file sent to the printer; it is opened only when onWrite runs, so the file must
     * still exist then.
     */
    final String pathName;

    public PdfDocumentAdapter(Context context, String pathName) {
        this.context = context;
        this.pathName = pathName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras) {
        // Respond to cancellation request
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }


        // Return print information to print framework
        PrintDocumentInfo.Builder builder = new PrintDocumentInfo
                .Builder(" file name");
        builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();

        PrintDocumentInfo info = builder.build();
        // The second argument tells the framework the layout changed only when the new attributes
        // differ from the old ones.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        PrintDocumentAdapter.WriteResultCallback callback) {

        InputStream input = null;
        OutputStream output = null;

        try {

            input = null;
            // Before API 26, the file is opened with a FileInputStream instead.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                input = Files.newInputStream(new File(pathName).toPath());
            } else {
                input = new FileInputStream(pathName);
            }
            output = new FileOutputStream(destination.getFileDescriptor());

            // Reads at most 16384 bytes per pass; a 40000-byte file takes reads of 16384, 16384
            // and 7232 bytes before read returns -1.
            byte[] buf = new byte[16384];
            int bytesRead;

            // The read happens before the cancellation check, so a cancelled job stops without
            // writing the chunk it just read.
            while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                output.write(buf, 0, bytesRead);
            }

            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // The whole file is reported as written, whatever pages were requested.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
