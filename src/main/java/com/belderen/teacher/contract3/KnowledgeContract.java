/*
 * Loads either the knowledge list or the chapter list through requests with no arguments. Each
 * result comes back through its own callback with a success flag, an error message and the loaded
 * entities.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.ChapterEntity;
import com.belderen.teacher.exercisebank.entity.KnowledgeEntity;

import java.util.List;

/**
 * @desc 章节、知识点
 */

public interface KnowledgeContract {

    interface Presenter extends BaseView<View2> {

        void onKnowledgesLoaded(boolean success, String errorMsg, List<KnowledgeEntity> knowledgeEntities);

        void onChaptersLoaded(boolean success, String errorMsg, List<ChapterEntity> chapterEntities);
    }

    interface View2 extends BasePresenter<Presenter> {

        void loadKnowledgeList();

        void loadChapterList();
    }

}
