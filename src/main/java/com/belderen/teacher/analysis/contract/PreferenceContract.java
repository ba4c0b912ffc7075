package com.belderen.teacher.analysis.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportanalysis.entity.PreferenceEntity;

/**
 * Contract for saving report preferences.
 */
public interface PreferenceContract {

    interface PreferencePresenter {
        /**
         * presenter绑定到view层
         *
         * @param view
         */
        void attachView(@NonNull PreferenceView view);

        /**
         * 展示界面设置，并保存
         */
        void loadPreference(boolean exam, String key);

        /**
         * 保存个性化设置
         *
         * @param exam
         * @param key
         * @param value
         */
        void savePreferenceValue(boolean exam, String key, Object value);

        /**
         * presenter与view层解绑
         */
        void detachView();

    }

    interface PreferenceView {

        /**
         * 设置presenter层实现类
         *
         * @param presenter
         */
        void setPresenter(PreferenceContract.PreferencePresenter presenter);

        /**
         * 展示个性化设置
         *
         * @param preferenceEntity
         */
        void showPreference(PreferenceEntity preferenceEntity);

        /**
         * Error callback for this screen; it is distinct from showMessage and showPreferenceWarning.
         */
        void showPreferenceError(String errorMsg);

        void showMessage(String msg);

        void showPreferenceWarning(String msg);

    }
}
