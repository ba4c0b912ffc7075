/*
 * Carries the head image key and the nickname. Its void setters are called one statement at a
 * time, and any field that is skipped stays null.
 */
package com.belderen.teacher.mine.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 修改个人信息的参数
 */

public class ModifyUserInfoParam extends RequestParam {

    private String headImgKey;
    private String nickName;

    public void setHeadImgKey(String headImgKey) {
        this.headImgKey = headImgKey;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
