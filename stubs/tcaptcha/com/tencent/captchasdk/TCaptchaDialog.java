// Stand-in for Tencent TCaptcha (com.tencent.captchasdk.TCaptchaDialog): the captcha service is not
// rebuilt. The dialog asks the user to confirm and answers like the service does: ret 0 with a
// ticket and random string made here.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String mAppId;
    private final TCaptchaVerifyListener mListener;

    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener listener, String bizState) {
        super(context);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        mAppId = appId;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setText("Security check");
        layout.addView(title);
        Button verify = new Button(getContext());
        verify.setText("Verify");
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        layout.addView(verify);
        setContentView(layout);
    }

    private void verify() {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("appid", mAppId);
            result.put("ticket", UUID.randomUUID().toString());
            result.put("randstr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dismiss();
        if (mListener != null) {
            mListener.onVerifyCallback(result);
        }
    }
}
