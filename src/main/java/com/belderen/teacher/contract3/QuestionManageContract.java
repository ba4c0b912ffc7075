/*
 * Manages the questions in a draft. View2 fetches a draft, optionally with a nullable save flag,
 * and loads exercises from an exam paper, a task preview, or chapter and knowledge selections. It
 * also joins selected exercise ids into a draft, saves the draft as a named task, discards it and
 * creates homework from the selection. Presenter reports most outcomes as a success flag plus
 * error text, asks for confirmation about a draft, returns the draft id after a join, and toggles
 * refresh progress.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

import java.util.List;

public interface QuestionManageContract {

    interface Presenter extends BaseView<View2> {

        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;

        void showError(String errorMsg);

        void setRefreshing(boolean progressing);

        void onDraftNeedsConfirm();

        void onDeleteResult(boolean isSuccess, String errorMsg);

        void onLoadResult(boolean isSuccess, String errorMsg);

        void onExercisesJoined(long draftId);

        void onSaveResult(boolean isSuccess, String errorMsg);
    }

    interface View2 extends BasePresenter<Presenter> {
        void fetchDraft(int educationStageCode, int subjectCode, long draftId);

        /**
         * isSave is a boxed Boolean and may be null.
         */
        void fetchDraft(int educationStageCode, int subjectCode, long draftId, Boolean isSave);

        @Deprecated
        void createHomeworkFromAll();

        void createHomeworkFromSelected();

        void loadPaperExercises(long examId);

        void loadTaskPreview(long taskId);

        void saveDraftAsTask(int educationStageCode, int subjectCode, String taskName);

        void discardDraft(int educationStageCode, int subjectCode, long draftId);

        void loadExercisesByChapter(int educationStageCode, int subjectCode);

        void loadExercisesByKnowledge(int educationStageCode, int subjectCode);

        void joinExercisesIntoDraft(int educationStageCode, int subjectCode, List<Long> selectedExerciseIds);
    }

}
