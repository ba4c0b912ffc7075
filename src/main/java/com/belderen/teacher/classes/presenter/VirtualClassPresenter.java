/*
 * Loads grade groups and creates a virtual class, reporting results to the attached view on the
 * main thread. Both requests run on the io scheduler inside a CompositeSubscription that
 * attachView creates and detachView cancels, so they must be called between those two. The grade
 * request removes its subscriber from the composite when it ends. The create request does not, so
 * its subscriber stays held until detachView.
 */
package com.belderen.teacher.classes.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.contract.GradeContract;
import com.belderen.teacher.classes.entity.CreateVirtualClassEntity;
import com.belderen.teacher.classes.entity.GradeEntity;
import com.belderen.teacher.classes.request.CreateVirtualClassParam;
import com.belderen.teacher.classes.request.GradeListParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VirtualClassPresenter implements GradeContract.GradePresenter {

    /**
     * Receives grade and create results; assigned in attachView and set to null in detachView.
     */
    @NonNull
    private GradeContract.GradeView view;

    /**
     * Tracks pending requests; null until attachView and after detachView.
     */
    private CompositeSubscription subscriptions;

    /**
     * The argument order differs from createClass. eduStageId becomes the education stage code.
     */
    private CreateVirtualClassParam buildCreateVirtualClassParam(String name, int enrollYear, int classType, int eduStageId) {
        CreateVirtualClassParam createVirtualClassParam = new CreateVirtualClassParam();
        // The group fields live on a nested dto, which is the only thing set on the outer request.
        CreateVirtualClassParam.CreateVirtualGroupDto createVirtualGroupDto = new CreateVirtualClassParam.CreateVirtualGroupDto();
        createVirtualGroupDto.setGroupName(name);
        // classType is sent as the virtual group type code.
        createVirtualGroupDto.setVirtualGroupTypeCode(classType);
        createVirtualGroupDto.setEntryYear(enrollYear);
        createVirtualGroupDto.setEducationStageCode(eduStageId);
        createVirtualClassParam.setCreateVirtualGroupDto(createVirtualGroupDto);
        return createVirtualClassParam;
    }

    @Override
    public void loadGradeClasses(int who) {
        // who is passed unchanged as the request type of the grade list request.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class).fetchGradeGroups(new GradeListParam().setReqType(who)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<GradeEntity>>>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call reports a fixed failure message and no grades.
                        view.showGrades(false, "网络请求失败", null);
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<List<GradeEntity>> listResponseEntity) {
                        String msg = "";
                        if (listResponseEntity != null) {
                            msg = listResponseEntity.getMsg();
                            // Only status 0 is checked, so a null data list can reach the view as
                            // a success.
                            if (listResponseEntity.getStatus() == 0) {
                                view.showGrades(true, msg, listResponseEntity.getData());
                                return;
                            }
                        }
                        view.showGrades(false, msg, null);
                    }
                }));
    }

    @Override
    public void detachView() {
        // Cancels pending grade and create requests. Nulling the composite lets attachView start a
        // fresh one, since an unsubscribed composite cancels anything added later.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void createClass(int classType,final String className, final int enrollYear, final int eduStageId) {
        CreateVirtualClassParam createVirtualClassParam = buildCreateVirtualClassParam(className,enrollYear,classType,eduStageId);
        // className, enrollYear and eduStageId are final so the subscriber can echo them back in
        // every showCreateResult call.
        subscriptions.add(ApiClient.createUserApi(UserApi.class).createVirtualClass(createVirtualClassParam).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<CreateVirtualClassEntity>>() {
                    // Nothing happens on completion; this subscriber is not removed from the
                    // composite.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call reports group id 0 and an empty invite code, along with
                        // the original inputs.
                        view.showCreateResult(false, "网络请求失败", 0, "",className,enrollYear,eduStageId);
                    }

                    @Override
                    public void onNext(ResponseEntity<CreateVirtualClassEntity> responseEntity) {
                        String msg = "";
                        if (responseEntity != null) {
                            msg = responseEntity.getMsg();
                            // Success needs status 0 and non-null data, whose group id and invite
                            // code are forwarded.
                            if (responseEntity.getStatus() == 0 && responseEntity.getData() != null) {
                                view.showCreateResult(true, msg, responseEntity.getData().getGroupId(),responseEntity.getData().getInviteCode(),className,enrollYear,eduStageId);
                                return;
                            }
                        }
                        // Any other response, including a null one, is reported like the error
                        // path but with the server message when there is one.
                        view.showCreateResult(false, msg, 0, "",className,enrollYear,eduStageId);
                    }
                }));
    }

    @Override
    public void attachView(@NonNull GradeContract.GradeView view) {
        this.view = view;
        // A repeated attach keeps the existing composite.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

}
