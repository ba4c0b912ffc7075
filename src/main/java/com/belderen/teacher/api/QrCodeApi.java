package com.belderen.teacher.api;

import com.belderen.teacher.newreport.report.entity.QrCodeEntity;
import com.belderen.teacher.newreport.report.request.QrCodeInfoParams;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J%\u0010\u0006\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0005\u0018\u00010\u00042\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u0002H'\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/belderen/teacher/api/d;", "", "Lcom/belderen/teacher/newreport/report/request/QrCodeInfoParams;", "params", "Lj/g;", "Lcom/belderen/teacher/newreport/report/entity/QrCodeEntity;", "a", "(Lcom/belderen/teacher/newreport/report/request/QrCodeInfoParams;)Lj/g;", "app_release"}, k = 1, mv = {1, 5, 1})
public abstract interface QrCodeApi {
    @Nullable
    @POST("api/card/mobile/fetch/task/byQrCode")
    public abstract Observable<QrCodeEntity> fetchQrCodeTask(@Body @Nullable QrCodeInfoParams params);
}
