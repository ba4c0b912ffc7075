/*
 * Loads the classes a teacher can join, regroups them under grade headers, and sends a join
 * request for a chosen class. Each outcome goes to the attached view on the main thread.
 * attachView must run before either request, because it creates the CompositeSubscription that
 * both requests are added to; detachView cancels every pending request and clears the view. Each
 * request runs on the io scheduler, and each subscriber removes itself from the composite when it
 * finishes or fails. loadGrades hands a successful response to groupClassesByGrade, which builds a
 * flat class list plus a position-keyed map of grade headers.
 */
package com.belderen.teacher.classes.presenter;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.contract.JoinClassContract;
import com.belderen.teacher.classes.entity.Grade;
import com.belderen.teacher.classes.entity.JoinClassEntity;
import com.belderen.teacher.classes.request.SingleGroupIdStrParam;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * <p>
 *     classes list  控制器
 * </p>
 */
public class ClassListPresenter implements JoinClassContract.JoinClassPresenter {
    /**
     * Receives every result; set by attachView and cleared by detachView.
     */
    private JoinClassContract.JoinClassView view;

    /**
     * Holds the in-flight requests so detachView can cancel them together; null before attachView
     * and after detachView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Builds two views of the data for a list where each grade header sits just before its
     * classes. allClasses holds only the classes, in response order, and groupSorted maps each
     * header's position in the mixed list to its Grade. For grades with 3 and 2 classes, the first
     * Grade gets positions 0 and 0, and the second gets 3 without headers and 3 + 1 = 4 with
     * headers. Headers therefore sit at 0 and 4, and classes at 1-3 and 5-6.
     */
    private void groupClassesByGrade(String msg, List<JoinClassEntity> listCanJoinClass) {
        //groups of classes
        List<JoinClassEntity.ClassInfoListEntity> allClasses = new ArrayList<>();

        //group sorted contains all Grades
        SparseArray<Grade> groupSorted = new SparseArray<>();
        if (listCanJoinClass.size() > 0) {
            // Counts the classes already placed, so it is the index in allClasses where the
            // current grade's first class lands.
            int classStartPosition = 0; //the start position of a certain Grade in total , eg. Grade7 / Grade8 / Grade9
            for (int i = 0; i < listCanJoinClass.size(); i++) {
                JoinClassEntity joinClassEntity = listCanJoinClass.get(i);

                List<JoinClassEntity.ClassInfoListEntity> classInfo = joinClassEntity.getClassInfoList();

                Grade grade = new Grade();
                grade.name = joinClassEntity.getGrade();
                grade.positionInClassListWithoutGrade = classStartPosition;
                // Adding the number of headers already placed (groupSorted.size(), one per earlier
                // grade) converts the class-only index into the index within the list that
                // includes headers.
                grade.positionInClassListWithGrade = classStartPosition + groupSorted.size();

                for (int j = 0; j < classInfo.size(); j++) {//set Grade class
                    JoinClassEntity.ClassInfoListEntity classInfoListEntity = classInfo.get(j);
                    // Tags each class with its header's position, which is also the key of its
                    // Grade in groupSorted.
                    classInfoListEntity.grade = grade.positionInClassListWithGrade;
                }
                //link Grade's classes ,set Grades
                allClasses.addAll(classInfo);
                groupSorted.put(grade.positionInClassListWithGrade, grade);

                // Advances past this grade's classes so the next grade starts after them.
                classStartPosition += classInfo.size();
            }
            view.showGradesAndClasses(true, msg, groupSorted, allClasses);
        }else{
            // An empty response is reported as a failure but, unlike the error paths, with empty
            // collections instead of null.
            view.showGradesAndClasses(false, msg, groupSorted, allClasses);
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Dropped because an unsubscribed CompositeSubscription immediately cancels anything
            // added to it later; attachView creates a fresh one.
            subscriptions = null;
        }

        view = null;
    }

    @Override
    public void loadGrades() {
        // Must be called between attachView and detachView, since subscriptions is dereferenced
        // here without a null check.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class).fetchJoinedGroups(new RequestParam()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<JoinClassEntity>>>() {
                    @Override
                    public void onCompleted() {
                        // The check covers a finish that arrives after detachView has nulled the
                        // field; remove also unsubscribes this subscriber and lets the composite
                        // drop it.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                        // A transport failure carries no server message, so the view gets an empty
                        // message and null collections.
                        view.showGradesAndClasses(false, "", null, null);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<JoinClassEntity>> listResponseEntity) {
                        String msg = "";
                        if (listResponseEntity != null) {
                            msg = listResponseEntity.getMsg();
                            // Success needs status 0 and a non-null list; an empty list still goes
                            // to groupClassesByGrade, which reports it as a failure.
                            if (listResponseEntity.getStatus() == 0 && listResponseEntity.getData() != null) {
                                groupClassesByGrade(msg, listResponseEntity.getData());
                                return;
                            }
                        }
                        // Reached for a null response or a non-zero status; msg is the server
                        // message when a response arrived, otherwise empty.
                        view.showGradesAndClasses(false, msg, null, null);
                    }
                }));
    }

    @Override
    public void joinClass(long groupId) {
        // Same precondition as loadGrades; the groupId goes into a SingleGroupIdStrParam request
        // body.
        subscriptions.add(ApiClient.createUserApi(UserApi.class).
                updateTeacherGroupRelation(new SingleGroupIdStrParam().setGroupId(groupId)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                        view.showJoinResult(false, "");
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        String msg = "";
                        if (responseEntity != null) {
                            msg = responseEntity.getMsg();
                            // Only the status decides success here; the response data is not read.
                            if (responseEntity.getStatus() == 0) {
                                view.showJoinResult(true, msg);
                                return;
                            }
                        }
                        view.showJoinResult(false, msg);
                    }
                }));
    }

    @Override
    public void attachView(@NonNull JoinClassContract.JoinClassView view) {
        this.view = view;
        // Reuses an existing composite on repeated attach, so requests started under an earlier
        // view stay tracked.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
