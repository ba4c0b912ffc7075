/*
 * Fetches the teacher's groups on an io thread and handles the answer on the main thread. A
 * successful answer goes through store, which turns each item into a ClassEntity for the view and
 * a ClassInfoDao row, then swaps the whole table for the new rows. attachView must come before
 * loadClassList, because it creates the CompositeSubscription that the request is added to.
 * detachView cancels the request and drops the view.
 */
package com.belderen.teacher.core.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.classes.entity.ClassEntity;
import com.belderen.teacher.classes.entity.ClassEntityKt;
import com.belderen.teacher.component.dao.ClassInfoDao;
import com.belderen.teacher.core.contract.ClassListContract;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the classes the teacher has and keeps them in the local ClassInfoDao table, which the
 * class-type pages read.
 */
public class ClassListPresenter implements ClassListContract.Presenter {

    private ClassListContract.ClassListView view;
    /**
     * Null until attachView and again after detachView. In RxJava 1 an unsubscribed
     * CompositeSubscription unsubscribes anything added to it later, so detach drops it and the
     * next attach makes a new one.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(ClassListContract.ClassListView view) {
        this.view = view;
        // A second attachView without a detachView in between keeps any running load in the same
        // composite.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadClassList() {
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class)
                .fetchGroupsByTeacher(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ClassEntityKt>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadNetworkError();
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<List<ClassEntityKt>> entity) {
                        // Without a view the answer is dropped before store, so the table keeps
                        // its old rows.
                        if (view == null) {
                            return;
                        }
                        if (!entity.isSuccess()) {
                            // A failed status stores nothing, so the table keeps the previous
                            // classes.
                            view.onClassListLoaded(false, entity.getMsg(), null);
                            return;
                        }
                        List<ClassEntity> classes = store(entity.getData());
                        // A success with null or empty data still empties the table and then
                        // reports onClassListError with an empty message. For example, data []
                        // leads to deleteAll, a saveAll of no rows, and onClassListError("").
                        if (classes.isEmpty()) {
                            view.onClassListError("");
                        } else {
                            view.onClassListLoaded(true, entity.getMsg(), classes);
                        }
                    }
                }));
    }

    /**
     * Replaces the stored classes with the loaded ones and returns them as ClassEntity.
     */
    private List<ClassEntity> store(List<ClassEntityKt> loaded) {
        // Both lists are filled in the same loop, so the returned classes and the saved rows are
        // in the same order.
        List<ClassEntity> classes = new ArrayList<>();
        List<ClassInfoDao> rows = new ArrayList<>();
        if (loaded != null) {
            for (ClassEntityKt item : loaded) {
                ClassEntity entity = new ClassEntity();
                // Boxed values from the answer may be null; ClassEntity gets 0 for a missing id or
                // type.
                entity.setGroupId(item.getGroupId() == null ? 0 : item.getGroupId());
                entity.setGroupType(item.getGroupType() == null ? 0 : item.getGroupType());
                entity.setGroupName(item.getGroupName());
                entity.setGroupTypeDes(item.getGroupTypeDes());
                entity.setCode(item.getCode());
                entity.setEnterYear(item.getEnterYear());
                entity.setMajorId(item.getMajorId());
                entity.setStudentCnt(item.getStudentCnt());
                classes.add(entity);

                ClassInfoDao row = new ClassInfoDao();
                // The row takes the id as it came, so it can stay null. The type, though, is the
                // ClassEntity value, already turned from null into 0.
                row.setGroupId(item.getGroupId());
                row.setGroupType(entity.getGroupType());
                row.setGroupName(item.getGroupName());
                row.setGroupTypeDes(item.getGroupTypeDes());
                row.setShareCode(item.getCode());
                row.setEnterYear(item.getEnterYear());
                row.setMajorId(item.getMajorId());
                row.setStudentCount(item.getStudentCnt());
                rows.add(row);
            }
        }
        // Deleting first makes the table hold only this answer's classes, with no rows left from
        // an earlier load.
        DataSupport.deleteAll(ClassInfoDao.class);
        DataSupport.saveAll(rows);
        return classes;
    }
}
