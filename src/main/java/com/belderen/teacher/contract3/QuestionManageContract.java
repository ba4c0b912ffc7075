package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

import java.util.List;

public interface QuestionManageContract {

    /**
     * Presenter is the BaseView side and View2 the BasePresenter side.
     */
    interface Presenter extends BaseView<View2> {

        /**
         * Consecutive ints 0 to 6, implicitly public static final.
         */
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;

        void showError(String errorMsg);

        void setRefreshing(boolean progressing);

        void loadAll();

        void onDeleteResult(boolean shouldOperate, String errorMsg);

        void onLoadResult(boolean shouldOperate, String errorMsg);

        void loadItem(long positionId);

        void onSubmitResult(boolean shouldOperate, String errorMsg);
    }

    interface View2 extends BasePresenter<Presenter> {
        void fetchDraft(int type, int position, long newId);

        /**
         * isLastTitle is a boxed Boolean and may be null.
         */
        void fetchDraft(int type, int position, long newId, Boolean isLastTitle);

        /**
         * Deprecated but still abstract, so every implementation must still define it.
         */
        @Deprecated
        void createHomeworkFromAll();

        void createHomeworkFromSelected();

        void loadPaperExercises(long exerciseId);

        void loadTaskPreview(long exerciseId);

        void saveDraftAsTask(int type, int position, String name);

        void discardDraft(int type, int position, long newId);

        void loadExercisesByChapter(int exerciseCount, int sectionType);

        void loadExercisesByKnowledge(int status, int sectionType);

        void joinExercisesIntoDraft(int flag, int sectionType, List<Long> exerciseIds);
    }

}
