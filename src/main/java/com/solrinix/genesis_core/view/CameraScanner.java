/*
 * Full-screen barcode scanner activity whose content view is a ZXingScannerView. onCreate asks
 * Utils.workPermissions for the camera permission, and onResume and onPause start and stop the
 * camera. A decoded code is put as Action, Text and Format extras on the launching intent and
 * returned through setResult. In the answer to request code 1, a denied camera permission can lead
 * to a dialog that opens the app's system settings page once dismissed, then closes the scanner.
 */
package com.solrinix.genesis_core.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.google.zxing.Result;
import com.solrinix.genesis_core.control.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CameraScanner extends Activity implements ZXingScannerView.ResultHandler
{
    private Activity curActivity = null;

    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        curActivity = this;

        mScannerView = new ZXingScannerView(curActivity);

        setContentView(mScannerView);

        Utils.workPermissions(curActivity, new String[]{ Manifest.permission.CAMERA });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled here; any other code goes to super alone.
        if ( requestCode == 1 )
        {
            // autoClose stays true only if every entry in grantResults is granted, and an empty
            // array also leaves it true, so nothing more happens.
            boolean autoClose = true;
            for (int id : grantResults)
            {
                if (id != PackageManager.PERMISSION_GRANTED)
                {
                    autoClose = false;
                }
            }

            if (!autoClose)
            {
                // The permission is asked for again through Utils, and the dialog appears only
                // when that call returns false.
                if (!Utils.workPermissions(curActivity,new String[] { Manifest.permission.CAMERA }))
                {
                    BoldDialog dlgMessage = Utils.MessageDialog(curActivity,"Permission","Camera Permission Denied!",Toast.LENGTH_LONG);
                    // Dismissing the dialog opens this package's details page in system settings,
                    // where the camera can be allowed, and finishes the scanner.
                    dlgMessage.setOnDismissListener(dialog ->
                    {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        curActivity.finish();
                    });
                    dlgMessage.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is attached before the camera starts on each resume so decoded results reach
        // handleResult; onPause stops the camera while the activity is not in front.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void onBackPressed()
    {
        try
        {
            Intent intent = getIntent();

            intent.putExtra("Action","Scan");
            intent.putExtra("Text","");
            intent.putExtra("Format","");

            // -1 is the value of RESULT_OK, so a back press reports success with empty Text and
            // Format extras rather than a cancel.
            setResult(-1, intent);

            finish();
        }catch (Exception ex){}

        super.onBackPressed();
    }

    @Override
    public void handleResult(Result rawResult)
    {
        try
        {
            // The extras are written onto the intent that launched this activity, and that same
            // intent is sent back as the result.
            Intent intent = getIntent();

            intent.putExtra("Action","Scan");
            intent.putExtra("Text",rawResult.getText());
            intent.putExtra("Format",rawResult.getBarcodeFormat().toString());

            setResult(RESULT_OK, intent);

            finish();
        }catch (Exception ex){}
    }
}
