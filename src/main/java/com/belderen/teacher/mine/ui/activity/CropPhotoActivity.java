/*
 * Lets the user crop an image file and save the result. The launching intent supplies the file
 * path, an optional crop mode name and a target size, which defaults to 512 on each side. The file
 * is decoded at that size on a background HandlerThread, rotated by its EXIF angle, and posted
 * back to the main thread for display. The done button checks write-storage permission first, then
 * crops, saves a JPEG to the cache and returns RESULT_OK with the launching intent. A denial opens
 * the app settings dialog, and returning from it rechecks.
 */
package com.belderen.teacher.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.permission.PermissionUtils;
import com.belderen.teacher.utils.BitmapUtils;
import com.belderen.teacher.utils.log.LogUtils;
import com.belderen.teacher.view.CropImageView;

import java.io.File;
import java.util.List;

/**
 * 功能:图片裁剪
 */

public class CropPhotoActivity extends LoginBaseActivity implements PermissionUtils.PermissionCallbacks {


    public static final String FILE_PATH = "filePath";
    public static final String CROP_MODE = "cropMode";
    //用于图片裁剪的宽高
    public static final String REQ_WIDTH = "reqWidth";
    public static final String REQ_HEIGHT = "reqHeight";

    /**
     * Used for either side when the caller passes no width or height extra.
     */
    private static final int DEFAULT_SIZE = 512;

    /**
     * The permission request and the settings dialog share this code, which lets onActivityResult
     * recognize a return from settings.
     */
    private static final int REQUEST_WRITE_STORAGE = 0x01;

    @BindView(R.id.cropImageView)
    CropImageView mCropImageView;

    private String filePath;
    private CropImageView.CropMode cropMode;

    private int targetWidth;
    private int targetHeight;

    private HandlerThread cropThread = new HandlerThread("cropImg");
    private Handler workerHandler;
    private Handler mainHandler;

    /**
     * Written on the worker thread by loadBitmapTask and read on the main thread by showBitmapTask
     * and onDestroy, which recycles it.
     */
    private Bitmap loadedBitmap;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        com.belderen.teacher.permission.PermissionUtils.showAppSettingsDialog(this, getString(R.string.rationale_write_external_storage),
                getString(R.string.rationale_title), getString(android.R.string.ok), getString(android.R.string.cancel), REQUEST_WRITE_STORAGE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        saveCroppedImage();
    }

    public void checkPermissionAndSave() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hasPermissions = com.belderen.teacher.permission.PermissionUtils.hasPermissions(this, perms);
        if (hasPermissions) {
            saveCroppedImage();
        } else {
            PermissionUtils.requestPermissions(this, getString(R.string.rationale_write_external_storage),
                    REQUEST_WRITE_STORAGE, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // Returning from the settings screen rechecks, so a permission granted there leads
            // straight to saving and a still-missing one is requested again.
            checkPermissionAndSave();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_done:
                checkPermissionAndSave();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);

        //子线程
        cropThread.start();
        // The thread must be started before its looper is taken for the worker handler.
        workerHandler = new Handler(cropThread.getLooper());
        //主线程
        mainHandler = new Handler();

        filePath = getIntent().getStringExtra(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            finish();
        }
        targetWidth = getIntent().getIntExtra(REQ_WIDTH, DEFAULT_SIZE);
        targetHeight = getIntent().getIntExtra(REQ_HEIGHT, DEFAULT_SIZE);

        String cropMode = getIntent().getStringExtra(CROP_MODE);
        if (!TextUtils.isEmpty(cropMode)) {
            // valueOf throws IllegalArgumentException unless the extra is the exact name of a
            // CropMode constant.
            this.cropMode = CropImageView.CropMode.valueOf(cropMode);
        } else {
            this.cropMode = CropImageView.CropMode.RATIO_FREE;
        }
        mCropImageView.setCropMode(this.cropMode);
        LogUtils.log(className, filePath);
        // Decoding runs off the main thread, and the result comes back through showBitmapTask.
        workerHandler.post(loadBitmapTask);
    }

    @Override
    protected void onDestroy() {
        // Drops the load if it has not started yet. A load that is already running still finishes,
        // and clearing mainHandler below keeps it from posting.
        workerHandler.removeCallbacks(loadBitmapTask);
        cropThread.quit();
        cropThread = null;
        mainHandler.removeCallbacks(showBitmapTask);
        mainHandler = null;
        // Recycling here is why showBitmapTask checks isRecycled before displaying.
        if (loadedBitmap != null) {
            loadedBitmap.recycle();
            loadedBitmap = null;
        }
        super.onDestroy();
    }

    private Runnable showBitmapTask = new Runnable() {
        @Override
        public void run() {
            if (mCropImageView != null && loadedBitmap != null && !loadedBitmap.isRecycled()) {
                mCropImageView.setImageBitmap(loadedBitmap);
            }
        }
    };


    private Runnable loadBitmapTask = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            // Sampled decoding keeps memory near the requested size. A null result leaves the view
            // empty.
            Bitmap bitmap = BitmapUtils.decodeSampledFile(new File(filePath), targetWidth, targetHeight);
            if (bitmap == null) {
                return;
            }
            int degree = BitmapUtils.getExifRotation(filePath);
            loadedBitmap = BitmapUtils.rotateBitmap(degree, bitmap);
            if (mainHandler != null) {
                mainHandler.post(showBitmapTask);
            }
        }
    };

    /**
     * Forwards the system result to PermissionUtils, with this activity as the callback target.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.belderen.teacher.permission.PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * 裁剪图片并保存
     */
    public void saveCroppedImage() {
        // Saves at JPEG quality 60 to the cache location chosen by BitmapUtils. The result intent
        // carries no path, only the caller's original extras plus a data marker.
        Bitmap cropBitmap = mCropImageView.getCroppedBitmap();
        BitmapUtils.saveJpegToCache(cropBitmap, 60);
        cropBitmap.recycle();
        Intent intent = getIntent();
        intent.putExtra("data", "data");
        setResult(RESULT_OK, intent);
        finish();
    }
}
