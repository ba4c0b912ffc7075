/*
 * LitePal model for one queued upload job: the class and teacher it belongs to, a type, text
 * content, an optional video with its path and size, a file key, a linked exercise id, an image
 * count, a global link id and a state. Image entries travel with it in an in-memory list. Like the
 * class model it has only getters and setters, so any rule about state values or how fields relate
 * lives in the callers.
 */
package com.belderen.teacher.component.dao;

import java.util.ArrayList;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * Upload任务
 */

public class UploadDao extends DataSupport {
    private long id;
    private long classId;
    private long teacherId;
    private int type;//task类型
    private String content;
    private String videoPath;//视频地址
    private long videoSize;//视频大小
    private String fileKey;
    /**
     * The unique constraint means a second row with the same tutorExerciseId clashes in the
     * database, so this id can identify one job.
     */
    @Column(defaultValue ="" ,unique = true)
    private String tutorExerciseId;
    /**
     * Set separately from images, and nothing here keeps it equal to images.size(), so callers
     * must update both.
     */
    private int imageCount;//图片数量
    private String globalId;//数据关联id
    /**
     * An int code whose values are decided by callers, not by this class.
     */
    private int state;//上传的图片的状态
    /**
     * Starts as an empty list, so getImages returns a non-null list until setImages is given null.
     */
    private ArrayList<UploadImgDao> images = new ArrayList<>();

    public long getClassId() {
        return classId;
    }

    public String getContent() {
        return content;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getGlobalId() {
        return globalId;
    }

    public long getId() {
        return id;
    }

    public int getImageCount() {
        return imageCount;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this job
     * directly.
     */
    public ArrayList<UploadImgDao> getImages() {
        return images;
    }

    public int getState() {
        return state;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getTutorExerciseId() {
        return tutorExerciseId;
    }

    public int getType() {
        return type;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    /**
     * Replaces the list reference outright without copying it; later changes to the passed list
     * show up here.
     */
    public void setImages(ArrayList<UploadImgDao> images) {
        this.images = images;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTutorExerciseId(String tutorExerciseId) {
        this.tutorExerciseId = tutorExerciseId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }
}
