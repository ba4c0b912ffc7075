/*
 * Declares the detail screen and its presenter: attachView must come before the loads and the
 * delete, and each result returns to the view with a success flag and a message. View2 is the
 * screen type, distinct from the imported android.view.View that getContentView returns.
 */
package com.belderen.teacher.tutor.contract;

import android.view.View;

import com.belderen.teacher.tutor.entity.TutorDetailEntity;
import com.belderen.teacher.tutor.entity.TutorialContentEntity;

/**
 * One tutoring request: the exercise and the requests, the teacher's tutoring of it, deleting it.
 */
public interface TutorDetailContract {

    interface View2 {
        void setPresenter(Presenter presenter);

        View getContentView();

        void showDetail(boolean success, String msg, TutorDetailEntity data);

        void showTutorialContent(boolean success, String msg, TutorialContentEntity data);

        void onDeleteResult(boolean success, String msg);
    }

    interface Presenter {
        void attachView(View2 view);

        void detachView();

        void loadTutorDetail(long tutorExerciseId);

        void loadTutorialContent(long tutorExerciseId, long teacherId);

        void deleteTutor(long tutorExerciseId);
    }
}
