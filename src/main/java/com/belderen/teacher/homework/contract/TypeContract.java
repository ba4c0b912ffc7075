package com.belderen.teacher.homework.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.homework.entity.HomeworkTypeEntity;

import java.util.List;

/**
 * 获取作业类型的Contract接口
 */
public interface TypeContract {
    /**
     * Unlike the other contracts, this one does not extend BasePresenter or BaseView. The view is
     * attached directly and must not be null.
     */
    interface Presenter {
        void attachView(@NonNull TypeContract.View2 view);

        void loadTypes();

        void refreshTypes();
    }

    interface View2 {
        /**
         * Errors go through showError3; this view has no warning or empty-state callback.
         */
        void showError3(String msg);

        void showTypes(List<HomeworkTypeEntity> resultList);
    }
}
