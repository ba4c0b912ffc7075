/*
 * Pairs a presenter, which is attached to a view and has start and stop calls, with a view that
 * shows education stage items, a load error, or a message when there are none.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.exercisebank.entity.EduStageEntity;

import java.util.List;

/**
 * @desc 教育阶段列表
 */

public interface EduStageContract {

    interface Presenter {

        void attachView(View2 view);

        void start();

        void stop();

    }

    interface View2 {

        void showStages(List<EduStageEntity.StageInfoItem> stageInfoItems);

        void showStageLoadError(String message);

        void showNoStages(String message);

        void setPresenter(Presenter presenter);

    }
}
