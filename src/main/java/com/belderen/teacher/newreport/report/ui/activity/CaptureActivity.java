/*
 * Camera screen that scans codes through the ZXing-based CameraScan library. onCreate inflates the
 * layout from getLayoutId, then initViews finds the preview, viewfinder and flashlight views,
 * builds a DefaultCameraScan on the preview and checks the camera permission, starting the camera
 * if it is granted or requesting it otherwise. The answer comes back through
 * onRequestPermissionsResult, which either repeats the check or closes the screen, and onDestroy
 * releases the scanner. The view-id and layout getters are public and non-final, so a subclass can
 * swap layouts or return 0 to skip the viewfinder or flashlight.
 */
package com.belderen.teacher.newreport.report.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomViewfinderView;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.util.LogUtils;
import com.king.zxing.util.PermissionUtils;

public class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {

    /**
     * Tags the camera permission request so onRequestPermissionsResult handles only that answer;
     * other request codes go only to super.
     */
    private static final int CAMERA_REQUEST_CODE = 0X86;

    public static final String EXTRA_LABEL = "label";

    protected Toolbar toolbar;

    protected PreviewView previewView;

    protected CustomViewfinderView viewfinderView;

    protected View flashlightView;

    protected String label;

    /**
     * Null until initCaptureManager runs; the permission, torch and release paths each check for
     * null, so they do nothing before then.
     */
    private CameraScan captureHelper;

    private void releaseCapture() {
        if (captureHelper != null) {
            captureHelper.release();
        }
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        return false;
    }

    /**
     * Private click target that forwards to the overridable onFlashlightClick, so a subclass can
     * change what the button does.
     */
    private void onFlashlightViewClick(View v) {
        onFlashlightClick();
    }

    protected void onFlashlightClick() {
        toggleTorch();
    }

    /**
     * 处理请求权限的响应
     */
    public void handlePermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a confirmed camera grant the check runs again, which starts the camera once
        // PermissionUtils.checkPermission reports it granted; a denial finishes the activity.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            checkCameraPermission();
        } else {
            finish();
        }
    }


    public CameraScan getCaptureHelper() {
        return captureHelper;
    }

    public void checkCameraPermission() {
        if (captureHelper != null) {
            boolean checkPermissionResult = PermissionUtils.checkPermission(this, Manifest.permission.CAMERA);
            if (checkPermissionResult) {
                captureHelper.startCamera();
            } else {
                LogUtils.d("checkPermissionResult != PERMISSION_GRANTED");
                PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onScanResultFailure() {
    }

    protected void toggleTorch() {
        if (captureHelper != null) {
            // Reads the current torch state, flips it and marks the flashlight view selected to
            // match: with the torch off this calls enableTorch(true) and setSelected(true).
            boolean torch = captureHelper.isTorchEnabled();
            captureHelper.enableTorch(!torch);
            if (flashlightView != null) {
                flashlightView.setSelected(!torch);
            }
        }
    }

    public int getFlashlightViewId() {
        return R.id.ivFlashlight;
    }

    public int getPreviewViewId() {
        return R.id.previewView;
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    public void initCaptureManager() {
        captureHelper = new DefaultCameraScan(this, previewView);
        captureHelper.setOnScanResultCallback(this);
    }

    public void initViews() {
        label = getIntent().getStringExtra(EXTRA_LABEL);
        // The back button is looked up by a fixed id, so any replacement layout must contain
        // iv_back.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        previewView = findViewById(getPreviewViewId());
        int viewfinderViewId = getViewfinderViewId();
        // A zero id means there is no viewfinder; the label from EXTRA_LABEL is shown on it only
        // when the extra was given.
        if (viewfinderViewId != 0) {
            viewfinderView = findViewById(viewfinderViewId);
            if (label != null) {
                viewfinderView.setLabelText(label);
            }
        }

        int flashlightId = getFlashlightViewId();
        if (flashlightId != 0) {
            flashlightView = findViewById(flashlightId);
            if (flashlightView != null) {
                flashlightView.setOnClickListener(v -> onFlashlightViewClick(v));
            }
        }
        // The scanner is built only after previewView is found, because DefaultCameraScan is
        // constructed on it; the permission check must follow, since it does nothing while
        // captureHelper is null.
        initCaptureManager();
        checkCameraPermission();
    }


    public int getLayoutId() {
        return R.layout.zxl_capture;
    }

    public boolean shouldSetContentView(@LayoutRes int layoutId) {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (shouldSetContentView(layoutId)) {
            setContentView(layoutId);
        }

        initViews();
    }


    @Override
    protected void onDestroy() {
        // The scanner is released before the base class teardown runs.
        releaseCapture();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            handlePermissionResult(permissions, grantResults);
        }
    }
}
