/*
 * Declares an upgrade view and presenter that do their own wiring: the presenter attaches a view,
 * checks for upgrades, and reports whether a new version exists.
 */
package com.belderen.teacher.account.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.upgrade.UpgradeInfoEntity;

public interface UpgradeContract {

    interface UpgradeView {
        void setPresenter(UpgradePresenter presenter);
        void showUpgradeInfo(boolean hasNewVersion, String message, UpgradeInfoEntity info);
    }

    interface UpgradePresenter {
        void attachView(@NonNull UpgradeView view);
        void detachView();
        void checkUpgrade();
    }
}
