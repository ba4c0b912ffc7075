/*
 * Defines the calls between the class-list screen and its presenter: attachView, then
 * loadClassList, then detachView when the screen goes away. Each answer reaches one of the three
 * view callbacks.
 */
package com.belderen.teacher.core.contract;

import android.view.View;

import com.belderen.teacher.classes.entity.ClassEntity;

import java.util.List;

/**
 * The teacher's classes, loaded from the server and stored for the class-type pages.
 */
public interface ClassListContract {

    interface ClassListView {
        void setPresenter(Presenter presenter);

        View getContentView();

        /**
         * The load answered: on success the classes are stored; on a failed status the stored ones
         * stay and msg says why.
         */
        void onClassListLoaded(boolean isSuccess, String msg, List<ClassEntity> data);

        /**
         * The teacher has no class (msg empty) or the answer could not be read.
         */
        void onClassListError(String msg);

        /**
         * The request itself failed, so no answer arrived and nothing was stored.
         */
        void onLoadNetworkError();
    }

    interface Presenter {
        void attachView(ClassListView view);

        void detachView();

        void loadClassList();
    }
}
