/*
 * Loads the knowledge tree through a request with no arguments and returns the knowledge entities,
 * a success flag and an error message in one callback.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.KnowledgeEntity;

import java.util.List;

/**
 * @desc 知识点列表
 */

public interface KnowledgeListContract {

    interface Presenter extends BaseView<View2> {

        void onKnowledgesLoaded(boolean success, String errorMsg, List<KnowledgeEntity> knowledgeEntities);
    }

    interface View2 extends BasePresenter<Presenter> {

        void loadKnowledgeTree();
    }

}
