/*
 * Declares a presenter that loads one school's setting and a view that receives either a yes/no
 * result or an error message.
 */
package com.belderen.teacher.contract4;

import androidx.annotation.NonNull;

public interface SettingContract {
    interface SettingPresenter {
        void loadSetting(long schoolId);

        void attachView(@NonNull SettingView view);

        void detach();
    }

    interface SettingView {
        void showSettingResult(boolean able);

        void showSettingError(String msg);
    }
}
