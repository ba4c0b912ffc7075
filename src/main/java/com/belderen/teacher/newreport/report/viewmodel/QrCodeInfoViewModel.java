package com.belderen.teacher.newreport.report.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.LoginApi;
import com.belderen.teacher.api.QrCodeApi;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.login.request.UUIDParam;
import com.belderen.teacher.newreport.report.entity.QrCodeEntity;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.report.request.QrCodeInfoParams;
import com.belderen.teacher.newreport.report.request.ReportSubjectParam;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Iterator;
import java.util.List;

import rx.schedulers.Schedulers;

@Metadata(bv = {1, 0, 3}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\b\b\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b$\u0010\tJ\u0019\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\r\u0010\b\u001a\u00020\u0007\u00a2\u0006\u0004\b\b\u0010\tJ\u0017\u0010\u000b\u001a\u00020\u00072\b\u0010\n\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0015\u0010\u000e\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u0004\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0015\u0010\u0011\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0011\u0010\fR\u001e\u0010\u0015\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u00128\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0013\u0010\u0014R\u0016\u0010\u0019\u001a\u00020\u00168\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0017\u0010\u0018R\u001b\u0010\u001c\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u00128F@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u001a\u0010\u001bR\u0019\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u001d0\u00128F@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u001e\u0010\u001bR\u0019\u0010!\u001a\b\u0012\u0004\u0012\u00020\u00020\u00128F@\u0006\u00a2\u0006\u0006\u001a\u0004\b \u0010\u001bR\u001c\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u001d0\u00128\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\u0014R\u001c\u0010#\u001a\b\u0012\u0004\u0012\u00020\u00020\u00128\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0005\u0010\u0014\u00a8\u0006%", d2 = {"Lcom/belderen/teacher/newreport/report/viewmodel/QrCodeInfoViewModel;",
        "Landroidx/lifecycle/ViewModel;", "", "message", "Lcom/belderen/teacher/newreport/report/entity/QrCodeEntity;",
        "d", "(Ljava/lang/String;)Lcom/belderen/teacher/newreport/report/entity/QrCodeEntity;", "Le/l2;", "e", "()V",
        "codeId", "f", "(Ljava/lang/String;)V", "entity", "c",
        "(Lcom/belderen/teacher/newreport/report/entity/QrCodeEntity;)V", "uuId", "j",
        "Landroidx/lifecycle/MutableLiveData;", "b", "Landroidx/lifecycle/MutableLiveData;", "_qrCodeLiveData",
        "Lj/z/b;", "a", "Lj/z/b;", "compositeSubscription", "h", "()Landroidx/lifecycle/MutableLiveData;",
        "qrCodeLiveData", "", "i", "showLoadingLiveData", "g", "messageLiveData", "_showLoadingLiveData",
        "_messageLiveData", "<init>", "app_release"}, k = 1, mv = {1, 5, 1})
public final class QrCodeInfoViewModel extends ViewModel {
    @NotNull
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    @NotNull
    private final MutableLiveData<QrCodeEntity> _qrCodeLiveData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<Boolean> _showLoadingLiveData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<String> _messageLiveData = new MutableLiveData<>();

    private final QrCodeEntity createErrorEntity(String message) {
        QrCodeEntity qrCodeEntity = new QrCodeEntity();
        qrCodeEntity.setMsg(message);
        qrCodeEntity.setStatus(-1);
        return qrCodeEntity;
    }

    public final void loadQrCodeInfo(@Nullable String codeId) {
        this._showLoadingLiveData.setValue(true);
        QrCodeInfoParams qrCodeInfoParams = new QrCodeInfoParams();
        qrCodeInfoParams.setCodeId(codeId);
        Observable<QrCodeEntity> observable = ApiClient.createCardApi(QrCodeApi.class).fetchQrCodeTask(qrCodeInfoParams);
        Subscription subscription = null;
        if (observable != null) {
            Observable<QrCodeEntity> subscribedOn = observable.subscribeOn(Schedulers.io());
            if (subscribedOn != null) {
                Observable<QrCodeEntity> observedOn = subscribedOn.observeOn(AndroidSchedulers.mainThread());
                if (observedOn != null) {
                    subscription = observedOn.subscribe(new Subscriber<QrCodeEntity>() {
                        @Override
                        public void onNext(@NotNull QrCodeEntity response) {
                            Intrinsics.checkNotNullParameter(response, "response");
                            if (response.isSuccess() && response.getData() != null) {
                                QrCodeEntity data = response.getData();
                                Intrinsics.checkNotNull(data);
                                checkGroupPermission(data);
                            } else {
                                _showLoadingLiveData.setValue(false);
                                _qrCodeLiveData.setValue(createErrorEntity(response.getMsg()));
                            }
                        }

                        @Override
                        public void onCompleted() {
                            compositeSubscription.remove(this);
                        }

                        @Override
                        public void onError(@NotNull Throwable throwable) {
                            Intrinsics.checkNotNullParameter(throwable, "e");
                            _showLoadingLiveData.setValue(false);
                            String message = ExceptionHandler.toApiException(throwable).message;
                            _qrCodeLiveData.setValue(createErrorEntity(message));
                        }
                    });
                }
            }
        }
        this.compositeSubscription.add(subscription);
    }

    public final void checkGroupPermission(@NotNull QrCodeEntity qrCodeEntity) {
        Intrinsics.checkNotNullParameter(qrCodeEntity, "entity");
        String examNo = qrCodeEntity.getExamNo();
        String examNoOrTaskId = examNo == null ? qrCodeEntity.getTaskInfoId() : examNo;
        int subjectCode = qrCodeEntity.getSubjectOrganCode();
        long groupId = qrCodeEntity.getGroupId();
        String gradeName = qrCodeEntity.getGradeName();
        ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity = new ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity();
        groupEntity.setGroupId(groupId);
        groupEntity.setGroupName(gradeName);
        ReportSubjectParam reportSubjectParam = new ReportSubjectParam();
        reportSubjectParam.setExamNo(examNoOrTaskId);
        reportSubjectParam.setAllSubject(true);
        reportSubjectParam.setComprehensive(true);
        Observable<ReportSubjectEntity> observable = ApiClient.createReportApi(ReportApi.class).selectReportSubject(reportSubjectParam);
        Subscription subscription = null;
        if (observable != null) {
            Observable<ReportSubjectEntity> subscribedOn = observable.subscribeOn(Schedulers.io());
            if (subscribedOn != null) {
                Observable<ReportSubjectEntity> observedOn = subscribedOn.observeOn(AndroidSchedulers.mainThread());
                if (observedOn != null) {
                    subscription = observedOn.subscribe(new Subscriber<ReportSubjectEntity>() {
                        @Override
                        public void onNext(@NotNull ReportSubjectEntity response) {
                            Intrinsics.checkNotNullParameter(response, "response");
                            if (response.isSuccess() && response.getData() != null
                                    && response.getData().getSubjectAndMajorList() != null) {
                                // the user needs the scanned group under the scanned subject
                                boolean hasPermission = false;
                                Iterator<ReportSubjectEntity.SubjectAndMajorEntity> iterator = response.getData()
                                        .getSubjectAndMajorList().iterator();
                                while (iterator.hasNext()) {
                                    ReportSubjectEntity.SubjectAndMajorEntity subject = iterator.next();
                                    List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupList = subject.getGroupList();
                                    if (subject.getSubjectId() == subjectCode && groupList.contains(groupEntity)) {
                                        hasPermission = true;
                                        break;
                                    }
                                }
                                _showLoadingLiveData.setValue(false);
                                if (hasPermission) {
                                    qrCodeEntity.setStatus(0);
                                    _qrCodeLiveData.setValue(qrCodeEntity);
                                } else {
                                    _qrCodeLiveData.setValue(createErrorEntity(
                                            "\u7528\u6237\u6743\u9650\u4e0d\u8db3\uff0c\u8bf7\u8054\u7cfb\u8fd0\u8425\u914d\u7f6e\u5168\u90e8\u73ed\u7ea7\u6743\u9650"));
                                }
                                return;
                            }
                            _showLoadingLiveData.setValue(false);
                            _qrCodeLiveData.setValue(createErrorEntity(response.getMsg()));
                        }

                        @Override
                        public void onCompleted() {
                            compositeSubscription.remove(this);
                        }

                        @Override
                        public void onError(@NotNull Throwable throwable) {
                            Intrinsics.checkNotNullParameter(throwable, "e");
                            _showLoadingLiveData.setValue(false);
                            String message = ExceptionHandler.toApiException(throwable).message;
                            _qrCodeLiveData.setValue(createErrorEntity(message));
                        }
                    });
                }
            }
        }
        this.compositeSubscription.add(subscription);
    }

    public final void unsubscribe() {
        this.compositeSubscription.unsubscribe();
    }

    @NotNull
    public final MutableLiveData<String> getMessageLiveData() {
        return this._messageLiveData;
    }

    @NotNull
    public final MutableLiveData<QrCodeEntity> getQrCodeLiveData() {
        return this._qrCodeLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getShowLoadingLiveData() {
        return this._showLoadingLiveData;
    }

    public final void submitUuid(@NotNull String uuId) {
        Intrinsics.checkNotNullParameter(uuId, "uuId");
        this._showLoadingLiveData.setValue(true);
        UUIDParam uuidParam = new UUIDParam();
        uuidParam.setUuid(uuId);
        Observable<ResponseEntity> observable = ApiClient.createSsoApi(LoginApi.class).fillQrCodeToken(uuidParam);
        Subscription subscription = null;
        if (observable != null) {
            Observable<ResponseEntity> subscribedOn = observable.subscribeOn(Schedulers.io());
            if (subscribedOn != null) {
                Observable<ResponseEntity> observedOn = subscribedOn.observeOn(AndroidSchedulers.mainThread());
                if (observedOn != null) {
                    subscription = observedOn.subscribe(new Subscriber<ResponseEntity>() {
                        @Override
                        public void onNext(@NotNull ResponseEntity response) {
                            Intrinsics.checkNotNullParameter(response, "response");
                            _showLoadingLiveData.setValue(false);
                            _messageLiveData.setValue(response.getMsg());
                        }

                        @Override
                        public void onCompleted() {
                            compositeSubscription.remove(this);
                        }

                        @Override
                        public void onError(@NotNull Throwable throwable) {
                            Intrinsics.checkNotNullParameter(throwable, "e");
                            _showLoadingLiveData.setValue(false);
                            _messageLiveData.setValue(ExceptionHandler.toApiException(throwable).message);
                        }
                    });
                }
            }
        }
        this.compositeSubscription.add(subscription);
    }
}
