/*
 * Runs a camera barcode-scanning screen on the CameraScan library. onCreate sets the layout and
 * calls initViews. initViews wires the back button and finds the preview, viewfinder and
 * flashlight views. It then creates the DefaultCameraScan over the preview and either starts the
 * camera or asks for camera permission. If the permission is granted the start path runs again; if
 * it is denied the screen closes. The single capture handler is shared by camera start, torch
 * toggling and release in onDestroy, and overridable id getters let subclasses supply their own
 * layout.
 */
package com.belderen.teacher.report.ui.activity;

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
import com.king.zxing.m;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.util.LogUtils;
import com.king.zxing.util.PermissionUtils;

/**
 * 扫一扫活动容器
 *
 */

public class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {
    public static final String LABEL_EXTRA = "label";
    /**
     * onRequestPermissionsResult matches this request code, so only the camera permission answer
     * reaches handlePermissionResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 134;

    protected String label;

    protected PreviewView previewView;
    protected CustomViewfinderView viewfinderView;
    protected Toolbar toolbar;
    protected View flashlightView;

    private CameraScan captureHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A subclass can return false here to set its own content, and then the layout from
        // getLayoutId is not applied.
        if (shouldSetContentView(layoutId)) {
            setContentView(layoutId);
        }
        initViews();
    }

    private void onFlashlightClick(View v) {
        onTorchToggleRequested();
    }

    @Override
    protected void onDestroy() {
        releaseCaptureHandler();

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            handlePermissionResult(permissions, grantResults);
        }
    }

    public void initViews() {
        label = getIntent().getStringExtra(LABEL_EXTRA);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        previewView = findViewById(getPreviewViewId());
        int viewfinderViewId = getViewfinderViewId();
        // An id of 0 means there is no viewfinder. The label from the intent extra is shown only
        // when the launching intent supplied one.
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
                flashlightView.setOnClickListener(CaptureActivity.this::onFlashlightClick);
            }
        }
        // The handler must be built after previewView is found, because DefaultCameraScan is
        // created over it. It must also exist before startCameraIfPermitted runs, because that
        // method does nothing while the handler is null.
        initCaptureHandler();
        startCameraIfPermitted();
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    public int getLayoutId() {
        return R.layout.zxl_capture;
    }

    public int getFlashlightViewId() {
        return R.id.ivFlashlight;
    }

    public boolean shouldSetContentView(@LayoutRes int layoutId) {
        return true;
    }

    protected void onTorchToggleRequested() {
        toggleTorch();
    }

    @Override
    public void onScanResultFailure() {
        m.a(this);
    }

    @Override
    public boolean onScanResultCallback(com.google.zxing.Result result) {
        return false;
    }

    public void handlePermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the permission is granted, startCameraIfPermitted runs again and rechecks the
        // permission before starting. When it is refused, the activity finishes.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            startCameraIfPermitted();
        } else {
            finish();
        }
    }

    public void startCameraIfPermitted() {
        if (captureHandler != null) {
            // If the permission is missing, a request is made and the camera start waits for the
            // permission result.
            if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                LogUtils.d("checkPermissionResult != PERMISSION_GRANTED");
                PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION);
            } else {
                captureHandler.startCamera();
            }
        }
    }

    protected void toggleTorch() {
        if (captureHandler != null) {
            // Reads the current torch state and sets the opposite. The flashlight view's selected
            // state mirrors the new value; for example, with the torch off, enableTorch(true) is
            // called and the view becomes selected.
            boolean torchOn = captureHandler.isTorchEnabled();
            captureHandler.enableTorch(!torchOn);
            if (flashlightView != null) {
                flashlightView.setSelected(!torchOn);
            }
        }
    }

    private void releaseCaptureHandler() {
        // The null check means onDestroy does nothing when the handler was never created.
        if (captureHandler != null) {
            captureHandler.release();
        }
    }

    public void initCaptureHandler() {
        captureHandler = new DefaultCameraScan(this, previewView);
        captureHandler.setOnScanResultCallback(this);
    }

    public CameraScan getCaptureHandler() {
        return captureHandler;
    }

    public int getPreviewViewId() {
        return R.id.previewView;
    }
}
