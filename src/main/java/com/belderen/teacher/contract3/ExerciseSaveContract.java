package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * Saves a named draft or deletes a draft by id, both scoped to an education stage and subject, and
 * reports each outcome as a success flag with an error message.
 */
public interface ExerciseSaveContract {

    interface Presenter extends BaseView<View2> {

        void onSaveResult(boolean success, String errorMsg);

        void onDeleteResult(boolean success, String errorMsg);

    }

    interface View2 extends BasePresenter<Presenter> {
        void deleteDraft(int educationStageId, int subjectCode, long currentDraftId);

        void saveDraft(int educationStageId, int subjectCode, String name);
    }

}
