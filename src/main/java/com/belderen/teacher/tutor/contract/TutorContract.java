package com.belderen.teacher.tutor.contract;

import android.view.View;

import com.belderen.teacher.tutor.entity.TutorialContentEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The teacher tutors an exercise: text, pictures and a recorded video, added or changed.
 */
public interface TutorContract {

    interface TutorView {
        void setPresenter(TutorPresenter presenter);

        View getPicContainerView();

        void onTutorContentLoaded(boolean success, String msg, TutorialContentEntity data);

        void onPicturesUploaded(List<String> urls);

        void onVideoUploaded(boolean success, String msg, String url);

        void onOperationResult(boolean success, String msg);
    }

    interface TutorPresenter {
        void attachView(TutorView view);

        void detachView();

        void loadTutorContent(long tutorId, long teacherId);

        void uploadPictures(ArrayList<String> paths);

        void uploadVideo(File file);

        void addTutor(long tutorId, long teacherId, String content, ArrayList<String> pictures, String videoUrl);

        void updateTutor(long tutorId, long teacherId, String content, ArrayList<String> pictures, String videoUrl, boolean videoDeleted);
    }
}
