/*
 * Declares how entry years are loaded: the presenter fetches them once a view is attached, and the
 * view receives either the list or an error message.
 */
package com.belderen.teacher.contract4;

import androidx.annotation.NonNull;

import com.belderen.teacher.live.entity.EnterYearEntity;

import java.util.List;

public interface EnterYearContract {
    interface EnterYearPresenter {
        void loadEnterYears();

        void attachView(@NonNull EnterYearView view);

        void detach();
    }

    interface EnterYearView {
        void showEnterYears(List<EnterYearEntity> list);

        void showEnterYearError(String msg);
    }
}
