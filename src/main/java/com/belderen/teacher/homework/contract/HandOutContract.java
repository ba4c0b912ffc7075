/*
 * The presenter has three requests: load the hand-out info, hand out, and load a stage's classes.
 * They match three view callbacks, each carrying a success flag and a message, plus data for the
 * two loads.
 */
package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.GroupInfo;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older hand-out screen (HandOutHomeworkActivity) and its presenter.
 */
public interface HandOutContract {

    interface HandOutView extends BaseView<HandOutPresenter> {

        void onHandOutInfoLoaded(boolean success, String message, InfoOfHandOutHomeworkEntity data);

        void onHandOutFinished(boolean success, String message);

        void onClassesLoaded(boolean success, String message, List<ClassItem> filteredClasses);

        /**
         * One kind of target in the target dialog (its text is the name), with its classes.
         */
        class ClassItem {
            /**
             * type and groupType are plain ints whose meaning is not defined here; whoever builds
             * the item sets both.
             */
            public int type;
            public int groupType;
            public String name;
            public ArrayList<GroupInfo> groups;

            /**
             * Adapters that display items through toString, such as ArrayAdapter, therefore show
             * the name.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }

    interface HandOutPresenter extends BasePresenter<HandOutView> {

        void loadHandOutInfo();

        void handOut();

        void loadClasses(int eduStageId);
    }
}
