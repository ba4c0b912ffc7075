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
        void attachView(@NonNull TypeContract.View view);

        void detachView();

        void loadTypes();

        default void refreshTypes() {
            loadTypes();
        }
    }

    interface View {
        /**
         * Errors go through showTypesError; this view has no warning or empty-state callback.
         */
        void showTypesError(String msg);

        void showTypes(List<HomeworkTypeEntity> resultList);
    }
}
