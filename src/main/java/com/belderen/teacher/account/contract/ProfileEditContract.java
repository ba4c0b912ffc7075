package com.belderen.teacher.account.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * 基本信息编辑 Contract
 */
public interface ProfileEditContract {

    interface ProfileEditView extends BaseView<ProfileEditPresenter> {
        void showSaveResult(boolean success, String message);
        void hideLoading();
    }

    /**
     * submitBasicInfo sends name, birthday and gender as strings; submitFullInfo adds mobile,
     * verification code and subject.
     */
    interface ProfileEditPresenter extends BasePresenter<ProfileEditView> {
        void submitBasicInfo(String name, String birthday, String gender);
        void submitFullInfo(String name, String mobile, String verifyCode, String subjectName, String subjectId);
    }
}
