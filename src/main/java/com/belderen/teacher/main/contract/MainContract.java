/*
 * Pairs the main screen's view and presenter: the presenter loads permissions, admin classes and
 * upgrade info, and only the upgrade check reports back through showUpgradeResult.
 */
package com.belderen.teacher.main.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.upgrade.UpgradeInfoEntity;

public interface MainContract {

    interface MainView extends BaseView<MainPresenter> {

        /**
         * 显示是否需要升级
         */
        void showUpgradeResult(boolean isSuccess, UpgradeInfoEntity data);
    }

    interface MainPresenter extends BasePresenter<MainView> {

        void loadPermissions();

        /**
         * 请求系统管理员的班级
         */
        void loadAdminClasses();

        void checkUpgrade();
    }
}
