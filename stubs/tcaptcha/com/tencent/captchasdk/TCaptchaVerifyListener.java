// Stand-in for Tencent TCaptcha (com.tencent.captchasdk): the verification result callback.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
