/*
 * Searches a class's students by name and enrollment year, and adds a chosen student to a class,
 * passing each outcome to the attached view on the main thread. Small helper methods build both
 * requests, which run on the io scheduler. Both are tracked in a CompositeSubscription that
 * attachView creates and detachView cancels, so they must be called in between. Each subscriber
 * removes itself from the composite when it ends.
 */
package com.belderen.teacher.classes.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.contract.SearchStudentContract;
import com.belderen.teacher.classes.entity.SearchStudentEntity;
import com.belderen.teacher.classes.request.ManageStudentParam;
import com.belderen.teacher.classes.request.SearchStudentParam;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchStudentPresenter implements SearchStudentContract.SearchStudentPresenter {

    /**
     * Receives search and operate results; cleared by detachView.
     */
    private SearchStudentContract.SearchStudentView view;

    /**
     * Tracks pending requests; null until attachView and again after detachView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Wraps one student id in a single-element list, since the request carries a list of ids.
     */
    private ManageStudentParam buildManageStudentParam(long studentToSelectId, long groupId) {
        ManageStudentParam manageStudentParam = new ManageStudentParam();
        manageStudentParam.setGroupId(groupId);
        List<Long> studentIds = new ArrayList<>();
        studentIds.add(studentToSelectId);
        manageStudentParam.setStudentIds(studentIds);
        // The operate type is fixed at 1 for every request this presenter sends.
        manageStudentParam.setOperateType(1);
        return manageStudentParam;
    }

    /**
     * Copies the inputs onto the request's public fields: key becomes studentName and enrollYear
     * becomes enterYear.
     */
    private SearchStudentParam buildSearchStudentParam(String key, long groupId, int enrollYear) {
        SearchStudentParam searchStudentParam = new SearchStudentParam();
        searchStudentParam.studentName = key;
        searchStudentParam.groupId = groupId;
        searchStudentParam.enterYear = enrollYear;
        return searchStudentParam;
    }

    @Override
    public void detachView() {
        view = null;
        // Unsubscribing cancels both kinds of pending request, so no callback reaches the nulled
        // view. The composite is dropped because a cancelled one would also cancel anything added
        // later.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void searchStudents(String key, long groupId, int enrollYear) {
        SearchStudentParam searchStudentParam = buildSearchStudentParam(key, groupId, enrollYear);
        // Throws if called before attachView or after detachView, as subscriptions is then null.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class).searchGroupStudents(searchStudentParam).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<SearchStudentEntity>>>() {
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
                        // A failed call reports an empty message and no results.
                        view.showSearchResults(false, "", null);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<SearchStudentEntity>> listResponseEntity) {
                        String msg = "";
                        if (listResponseEntity != null) {
                            msg = listResponseEntity.getMsg();
                            // Success also needs at least one student; a valid but empty list is
                            // shown as a failure carrying the server message.
                            if (listResponseEntity.getStatus() == 0 && listResponseEntity.getData() != null && listResponseEntity.getData().size() > 0) {
                                view.showSearchResults(true, msg, listResponseEntity.getData());
                                return;
                            }
                        }
                        // Covers a null response, a non-zero status, null data or no matches.
                        view.showSearchResults(false, msg, null);

                    }
                }));

    }

    @Override
    public void attachView(@NonNull SearchStudentContract.SearchStudentView view) {
        this.view = view;
        if (subscriptions == null) {
            // A repeated attach keeps the existing composite and its pending requests.
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void selectStudent(long studentToSelect, long groupId) {
        ManageStudentParam manageStudentParam = buildManageStudentParam(studentToSelect, groupId);
        // Sends the single-student request built above through the user API, with the same attach
        // precondition as searchStudents.
        subscriptions.add(ApiClient.createUserApi(UserApi.class).
                refreshStudentsGroupRelation(manageStudentParam).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Guards against a finish after detachView; remove also unsubscribes this
                        // subscriber.
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                        view.showOperateResult(false, "");
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        String msg = "";
                        if (responseEntity != null) {
                            msg = responseEntity.getMsg();
                            // Success depends only on status 0; no response data is read.
                            if (responseEntity.getStatus() == 0) {
                                view.showOperateResult(true, msg);
                                return;
                            }
                        }
                        // msg stays empty when the response itself is null.
                        view.showOperateResult(false, msg);
                    }
                }));

    }
}
