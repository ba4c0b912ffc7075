// Stand-in for ZXingLite 2.x (com.king.zxing.DefaultCameraScan): the camera is a device and is not
// rebuilt. startCamera() lets the code read written text in its place (a small input dialog); the
// text goes to the callback as a QR-code Result, and when the callback does not take it, the
// activity finishes with it as its SCAN_RESULT, as the scanner does with a decoded code.
package com.king.zxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.camera.view.PreviewView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class DefaultCameraScan extends CameraScan {
    private final Activity mActivity;
    private OnScanResultCallback mCallback;
    private AlertDialog mDialog;
    private boolean mTorch;

    /**
     * previewView is ignored in this stub, while ZXingLite shows the camera preview in it.
     */
    public DefaultCameraScan(Activity activity, PreviewView previewView) {
        mActivity = activity;
    }

    @Override
    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void startCamera() {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        final EditText input = new EditText(mActivity);
        mDialog = new AlertDialog.Builder(mActivity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onScanned(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        mDialog.show();
    }

    private void onScanned(String text) {
        Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        if (mCallback != null && mCallback.onScanResultCallback(result)) {
            return;
        }
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        mActivity.finish();
    }

    @Override
    public void stopCamera() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mTorch = false;
    }

    @Override
    public void release() {
        stopCamera();
        mCallback = null;
    }

    @Override
    public void enableTorch(boolean torch) {
        // Only a flag is kept here, so no light comes on, while ZXingLite turns the camera's torch
        // on or off.
        mTorch = torch;
    }

    @Override
    public boolean isTorchEnabled() {
        return mTorch;
    }
}
