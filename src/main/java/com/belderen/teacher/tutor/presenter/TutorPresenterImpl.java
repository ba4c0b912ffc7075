package com.belderen.teacher.tutor.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.mine.entity.UploadFileEntity;
import com.belderen.teacher.tutor.api.TutorApi;
import com.belderen.teacher.tutor.contract.TutorContract;
import com.belderen.teacher.tutor.entity.TutorialContentEntity;
import com.belderen.teacher.tutor.request.TutorUpdateParam;
import com.belderen.teacher.tutor.request.TutorialContentParam;
import com.belderen.teacher.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action3;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The teacher's tutoring of an exercise: loads what was saved, uploads pictures (to the image
 * host) and a video, and adds or changes the tutoring.
 */
public class TutorPresenterImpl implements TutorContract.TutorPresenter {

    private TutorContract.TutorView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(TutorContract.TutorView view) {
        this.view = view;
    }

    /**
     * Cancels every request in flight and lets go of the view; the screen calls it when destroyed.
     */
    @Override
    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    @Override
    public void loadTutorContent(long tutorId, long teacherId) {
        subscriptions.add(loadContent(tutorId, teacherId, (success, msg, data) -> {
            if (view != null) {
                view.onTutorContentLoaded(success, msg, data);
            }
        }));
    }

    /**
     * Fetches the teacher's saved tutoring of the exercise; done gets the outcome on the main thread.
     */
    static Subscription loadContent(long tutorId, long teacherId, Action3<Boolean, String, TutorialContentEntity> done) {
        TutorialContentParam param = new TutorialContentParam().setTutorialexerciseid(tutorId).setTeacherid(teacherId);
        return ApiClient.createTeacherApi(TutorApi.class).fetchTutorialContent(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<TutorialContentEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        done.call(false, e.getMessage(), null);
                    }

                    @Override
                    public void onNext(ResponseEntity<TutorialContentEntity> entity) {
                        done.call(entity.isSuccess() && entity.getData() != null, entity.getMsg(), entity.getData());
                    }
                });
    }

    /**
     * Uploads the pictures one after another; the view gets the URLs of those that were stored.
     */
    @Override
    public void uploadPictures(ArrayList<String> paths) {
        final TeacherApi api = ApiClient.createImageApi(TeacherApi.class);
        subscriptions.add(Observable.from(paths)
                .concatMap(new Func1<String, Observable<ResponseEntity<UploadFileEntity>>>() {
                    @Override
                    public Observable<ResponseEntity<UploadFileEntity>> call(String path) {
                        File file = new File(path);
                        Map<String, RequestBody> parts = new HashMap<>();
                        parts.put("fileUsageType", RequestBody.create(MediaType.parse("text/plain"), "1"));
                        parts.put("file\"; filename=" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        // A failed upload is skipped, so the pictures stored before and after it
                        // still reach the view.
                        return api.uploadFile(parts).onErrorResumeNext(Observable.<ResponseEntity<UploadFileEntity>>empty());
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ResponseEntity<UploadFileEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onPicturesUploaded(new ArrayList<String>());
                        }
                    }

                    @Override
                    public void onNext(List<ResponseEntity<UploadFileEntity>> results) {
                        List<String> urls = new ArrayList<>();
                        for (ResponseEntity<UploadFileEntity> result : results) {
                            if (result.isSuccess() && result.getData() != null) {
                                urls.add(CommonUtils.buildImageUrlWithSize(result.getData().getFileKey(), "P19201080"));
                            }
                        }
                        if (view != null) {
                            view.onPicturesUploaded(urls);
                        }
                    }
                }));
    }

    @Override
    public void uploadVideo(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("video/mp4"), file));
        subscriptions.add(ApiClient.createImageApi(TeacherApi.class).uploadThinVideo(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<UploadFileEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onVideoUploaded(false, e.getMessage(), null);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<UploadFileEntity> entity) {
                        boolean success = entity.isSuccess() && entity.getData() != null;
                        if (view != null) {
                            view.onVideoUploaded(success, entity.getMsg(), success ? entity.getData().getFileKey() : null);
                        }
                    }
                }));
    }

    @Override
    public void addTutor(long tutorId, long teacherId, String content, ArrayList<String> pictures, String videoUrl) {
        save(ApiClient.createTeacherApi(TutorApi.class).addTutor(param(tutorId, teacherId, content, pictures, videoUrl, false)));
    }

    @Override
    public void updateTutor(long tutorId, long teacherId, String content, ArrayList<String> pictures, String videoUrl, boolean videoDeleted) {
        save(ApiClient.createTeacherApi(TutorApi.class).updateTutor(param(tutorId, teacherId, content, pictures, videoUrl, videoDeleted)));
    }

    private static TutorUpdateParam param(long tutorId, long teacherId, String content, List<String> pictures, String videoUrl, boolean videoDeleted) {
        TutorUpdateParam param = new TutorUpdateParam();
        param.setTutorialexerciseid(tutorId);
        param.setTeacherid(teacherId);
        param.setContent(content);
        param.setImgurls(pictures);
        param.setVideourl(videoUrl);
        param.setIsdelvideo(videoDeleted ? 1 : 0);
        return param;
    }

    private void save(Observable<ResponseEntity> request) {
        subscriptions.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onOperationResult(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (view != null) {
                            view.onOperationResult(entity.isSuccess(), entity.getMsg());
                        }
                    }
                }));
    }
}
