/*
 * Loads the list of textbooks and the chapter tree of one textbook chosen by id. Each result
 * arrives through its own Presenter callback with a success flag, an error message and the
 * entities.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.TextBookChapterEntity;
import com.belderen.teacher.exercisebank.entity.TextBookEntity;

import java.util.List;

/**
 * @desc 教材列表、教材章节
 */

public interface TextBookContract {

    interface View2 extends BasePresenter<Presenter> {
        void loadTextBooks();

        void loadTextBookTree(int textBookId);
    }

    interface Presenter extends BaseView<View2> {
        void onTextBooksLoaded(boolean success, String errorMsg, List<TextBookEntity> textBookEntities);

        void onChaptersLoaded(boolean success, String errorMsg, List<TextBookChapterEntity> chapterEntities);
    }

}
