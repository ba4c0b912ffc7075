/*
 * Declares a teacher search by school and name, in which the presenter runs the query and the view
 * receives a user list, an empty-result message or an error message.
 */
package com.belderen.teacher.contract4;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.login.entity.UserInfoEntity;

import java.util.List;

public interface UserInfoContract {
    interface UserInfoPresenter extends BasePresenter<UserInfoView> {
        void searchTeachers(long schoolId, String searchName);
    }

    interface UserInfoView extends BaseView<UserInfoPresenter> {
        void showEmptyUserInfo(String msg);

        void showUserInfoError(String msg);

        void showUserInfos(List<UserInfoEntity> userInfoList);
    }
}
