/*
 * Declares three Retrofit endpoints that return Call objects, so each caller decides whether to
 * run them with execute or enqueue. Every answer is parsed into ResponseEntity.
 */
package com.belderen.teacher.api;

import com.belderen.teacher.exercisebank.entity.ItemBankGroupEntity;
import com.belderen.teacher.exercisebank.request.EduStageIdRequestParam;
import com.belderen.teacher.exercisebank.request.SaveHandOutTimeRequestParam;
import com.belderen.teacher.mine.entity.UploadFileEntity;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Calls the screens make directly (retrofit2.Call): the item-bank groups of an education stage,
 * a homework's hand-out and due times, and file uploads (image host).
 */
public interface TeacherApiService {

    @POST("api/wireless/itemBank/library/group")
    Call<ResponseEntity<ItemBankGroupEntity>> fetchLibraryGroup(@Body EduStageIdRequestParam param);

    /**
     * Uses the raw ResponseEntity, so data comes back untyped; only status and msg are meant to be
     * read.
     */
    @POST(HomeworkEndpoints.PUSH_OR_DUE_SUBMIT_DATE_UPDATE)
    Call<ResponseEntity> pushHandOutTime(@Body SaveHandOutTimeRequestParam param);

    /**
     * Multipart form: each map key is a part name and each RequestBody is that part's content. The
     * caller therefore builds every part, including its media type.
     */
    @Multipart
    @POST("api/upload/file")
    Call<ResponseEntity<UploadFileEntity>> uploadFile(@PartMap Map<String, RequestBody> requestBodyMap);
}
