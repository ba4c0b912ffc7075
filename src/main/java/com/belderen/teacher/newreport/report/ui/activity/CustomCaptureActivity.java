/*
 * Scanner screen with its own layout that stops at the first decoded code. It hands that code's
 * text back to the opening activity as a RESULT_OK result under CameraScan.SCAN_RESULT.
 */
package com.belderen.teacher.newreport.report.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.belderen.teacher.R;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;

/**
 * 扫描答题卡二维码: 把扫到的文字交回给打开它的页面(CameraScan.parseScanResult 读取)
 */
public class CustomCaptureActivity extends CaptureActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        Intent data = new Intent();
        data.putExtra(CameraScan.SCAN_RESULT, result.getText());
        setResult(Activity.RESULT_OK, data);
        // Finishing right after setResult delivers the text to the caller and closes the scanner
        // after one scan.
        finish();
        return true;
    }
}
