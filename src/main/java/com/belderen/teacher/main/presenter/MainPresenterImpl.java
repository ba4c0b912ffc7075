/*
 * Runs the main screen's startup requests. attachView creates the shared CompositeSubscription,
 * and each load method adds its RxJava request to it; the work runs on the io scheduler and the
 * results arrive on the main thread. Permission results are written to AppConfigPrefs and admin
 * classes go into ClassListProvider, while only the upgrade check calls back into the view. Each
 * subscriber removes itself from the composite when it completes or fails. detachView unsubscribes
 * whatever is still pending and drops the view, so attachView must run before any load method and
 * again after a detach.
 */
package com.belderen.teacher.main.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.classes.entity.ClassEntityKt;
import com.belderen.teacher.classes.entity.ClassListProvider;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.main.contract.MainContract;
import com.belderen.teacher.main.entity.PermissionEntity;
import com.belderen.teacher.main.request.PermissionParam;
import com.belderen.teacher.upgrade.UpgradeInfoEntity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class MainPresenterImpl implements MainContract.MainPresenter {
    /**
     * Set by attachView and nulled by detachView; only checkUpgrade's callbacks use it.
     */
    private MainContract.MainView view;
    /**
     * Holds the in-flight requests so that detachView can cancel them; it is null before
     * attachView and after detachView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Returns quietly when the composite is null, so a callback that runs after detachView does
     * nothing; otherwise remove also unsubscribes the request and drops the composite's reference
     * to it.
     */
    private void removeSubscription(Subscription subscription) {
        if (subscriptions == null) {
            return;
        }

        subscriptions.remove(subscription);
    }

    @Override
    public void attachView(@NonNull MainContract.MainView view) {
        this.view = view;
        // Reuses an existing composite, so a repeated attach keeps the requests already added.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadPermissions() {

        // Sends a PermissionParam with no menu code set and subscribes right away, so
        // subscriptions must already exist.
        subscriptions.add(ApiClient.createUserApi(UserApi.class)
                .fetchPagePermissions(new PermissionParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PermissionEntity>() {
                    @Override
                    public void onNext(PermissionEntity permissionEntity) {
                        // On an unsuccessful response nothing is written, and the settings already
                        // in AppConfigPrefs are left as they were.
                        if (permissionEntity.isSuccess()) {
                            //数据报告（总体数据）
                            if (permissionEntity.getData() != null && permissionEntity.getData().getPageOperations() != null &&
                                    permissionEntity.getData().getPageOperations().containsKey("T120016")) {
                                // Each of the five flags below is true only when data, its map and
                                // the code key are all present. The value mapped to the key is
                                // ignored, so a key mapped to 0 still gives true.
                                AppConfigPrefs.getInstance().setReportGlobalConfig(true);
                            } else {
                                AppConfigPrefs.getInstance().setReportGlobalConfig(false);
                            }

                            //成绩录入
                            if (permissionEntity.getData() != null && permissionEntity.getData().getPageOperations() != null &&
                                    permissionEntity.getData().getPageOperations().containsKey("T120012")) {
                                AppConfigPrefs.getInstance().setGradeGlobalConfig(true);
                            } else {
                                AppConfigPrefs.getInstance().setGradeGlobalConfig(false);
                            }

                            //判分效率（总体数据）
                            if (permissionEntity.getData() != null && permissionEntity.getData().getPageOperations() != null &&
                                    permissionEntity.getData().getPageOperations().containsKey("T120018")) {
                                AppConfigPrefs.getInstance().setJudgeRateGlobalConfig(true);
                            } else {
                                AppConfigPrefs.getInstance().setJudgeRateGlobalConfig(false);
                            }

                            //考试列表
                            if (permissionEntity.getData() != null && permissionEntity.getData().getPageOperations() != null &&
                                    permissionEntity.getData().getPageOperations().containsKey("T120005")) {
                                AppConfigPrefs.getInstance().setExamGlobalConfig(true);
                            } else {
                                AppConfigPrefs.getInstance().setExamGlobalConfig(false);
                            }

                            //直播
                            if (permissionEntity.getData() != null && permissionEntity.getData().getPageOperations() != null &&
                                    permissionEntity.getData().getPageOperations().containsKey("T100001")) {
                                AppConfigPrefs.getInstance().setLiveOperationConfig(true);
                            } else {
                                AppConfigPrefs.getInstance().setLiveOperationConfig(false);
                            }

                            // These two codes store the mapped integer instead of a presence flag.
                            // A missing map, a missing key or a null value all store 0: for
                            // example {"T120009": 2} stores 2, and an empty map stores 0.
                            if (permissionEntity.getData() != null && permissionEntity.getData().getPageOperations() != null &&
                                    permissionEntity.getData().getPageOperations().containsKey("T120009")) {
                                Integer yesNo = permissionEntity.getData().getPageOperations().get("T120009");
                                AppConfigPrefs.getInstance().setT120009(yesNo == null ? 0 : yesNo);
                            } else {
                                AppConfigPrefs.getInstance().setT120009(0);
                            }

                            if (permissionEntity.getData() != null && permissionEntity.getData().getPageOperations() != null &&
                                    permissionEntity.getData().getPageOperations().containsKey("T120010")) {
                                Integer yesNo = permissionEntity.getData().getPageOperations().get("T120010");
                                AppConfigPrefs.getInstance().setT120010(yesNo == null ? 0 : yesNo);
                            } else {
                                AppConfigPrefs.getInstance().setT120010(0);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        removeSubscription(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error writes no settings and only releases the
                        // subscription.
                        removeSubscription(this);
                    }
                }));
    }

    @Override
    public void detachView() {
        this.view = null;
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }
    }

    @Override
    public void loadAdminClasses() {
        // Asks the teacher API for the teacher's groups, using an empty RequestParam.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class)
                .fetchGroupsByTeacher(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ClassEntityKt>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ClassEntityKt>> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            List<ClassEntityKt> classInfos = responseEntity.getData();
                            // A null or empty list returns before the clear below, which leaves
                            // the cached class map untouched.
                            if (classInfos == null || classInfos.isEmpty()) {
                                return;
                            }

                            // Clears the whole map before storing, so classes from an earlier load
                            // don't linger.
                            ClassListProvider.INSTANCE.getClassListMap().clear();
                            List<ClassEntityKt> dataList = new ArrayList<>();
                            for (ClassEntityKt classInfo : classInfos) {
                                // Keeps only groups whose type is 1. A null type is skipped rather
                                // than unboxed, since unboxing it would throw. For the types [1,
                                // 2, null, 1], two classes are kept.
                                if (classInfo.getGroupType() != null && classInfo.getGroupType() == 1) {
                                    dataList.add(classInfo);
                                }
                            }

                            // May receive an empty list when no group has type 1, after the map
                            // has already been cleared.
                            ClassListProvider.INSTANCE.putAdminClass(dataList);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        removeSubscription(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeSubscription(this);
                    }
                }));
    }

    @Override
    public void checkUpgrade() {
        // Unlike the other loads, the result goes to the view rather than to shared storage.
        subscriptions.add(ApiClient.createTeacherApi(TeacherApi.class)
                .fetchUpgradeInfo(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<UpgradeInfoEntity>>() {


                    @Override
                    public void onCompleted() {
                        removeSubscription(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports failure to the view before releasing the subscription, so an
                        // error reaches the view the same way a rejected response does.
                        view.showUpgradeResult(false, null);
                        removeSubscription(this);
                    }

                    @Override
                    public void onNext(ResponseEntity<UpgradeInfoEntity> responseEntity) {
                        // Success needs a non-null response, non-null data and status 0. Anything
                        // else, such as status 1 with data, reports false with null data.
                        if (responseEntity != null && responseEntity.getData() != null && responseEntity.getStatus() == 0) {
                            view.showUpgradeResult(true, responseEntity.getData());
                        } else {
                            view.showUpgradeResult(false, null);
                        }
                    }
                }));
    }
}
