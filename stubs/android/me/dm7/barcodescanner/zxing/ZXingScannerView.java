// Stand-in for the camera barcode view of the library me.dm7.barcodescanner:zxing, which no
// registry serves. It is not the real view: there is no camera here, so it shows nothing and
// decodes nothing by itself. It has only the members CameraScanner uses, plus deliverResult, by
// which a test hands it a decoded barcode as the camera would.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    /** Receives each decoded barcode. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean cameraStarted;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /**
     * Passes a decoded barcode to the handler, as a scan would; nothing is delivered while the
     * camera is stopped or no handler is set.
     */
    public void deliverResult(Result rawResult) {
        if (cameraStarted && resultHandler != null) {
            resultHandler.handleResult(rawResult);
        }
    }
}
