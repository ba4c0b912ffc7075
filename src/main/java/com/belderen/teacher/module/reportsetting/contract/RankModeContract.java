/*
 * Declares the view and presenter pair for reading and saving a report's rank mode;
 * RankModePresenterImpl implements the presenter and drives these view callbacks after each
 * request.
 */
package com.belderen.teacher.module.reportsetting.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportsetting.entity.RankModeEntity;

import java.util.List;

/**
 * 排名模式设置
 */
public interface RankModeContract {

    interface RankModeView {

        void showRankModeList(List<RankModeEntity.RankModeConfigEntity> list);

        /**
         * Called just before showRankModeList on a successful load, so the permission is known
         * when the list arrives.
         */
        void setEditPermission(boolean ownEditPermission);

        void onLoadRankModeFailed(String msg);

        void onSaveRankModeSuccess(String msg);

        void onSaveRankModeFailed(String msg);
    }

    interface RankModePresenter {

        void attachView(@NonNull RankModeView view);

        void detachView();

        /**
         * @param examNo 考试编号, or the homework's task id as a string
         */
        void loadRankModeConfig(String examNo, long schoolId, int gradeId, boolean querySysDefault);

        /**
         * rankMode is an Integer, so a caller may pass null.
         */
        void saveRankModeConfig(String examNo, long schoolId, int gradeId, boolean overrideSysDefault, Integer rankMode);
    }
}
