/*
 * Pairs a presenter, which is attached to a view and has start and stop calls, with a view that
 * shows draft statistics details or an error message.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.exercisebank.entity.DraftStatEntity;

import java.util.List;

/**
 * @desc 草稿箱统计
 */

public interface DraftStatContract {

    interface Presenter {

        void attachView(View2 view);

        void start();

        void stop();
    }

    interface View2 {

        void showStatistics(List<DraftStatEntity.DraftStatisticsDetailsEntity> draftStatisticsDetailsEntities);

        void showError(String errorMsg);

        void setPresenter(Presenter presenter);
    }
}
