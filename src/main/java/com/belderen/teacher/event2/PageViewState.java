/*
 * Describes one page view change as a status code plus either a list position or a student and
 * question pair, with fullscreen and orientation flags. The constructors form two families.
 * Position-based ones leave studentId and questionId at 0, and id-based ones leave position at 0
 * and fullscreen false. Status, position and both flags can be reset later, but the two ids
 * cannot.
 */
package com.belderen.teacher.event2;

/**
 * 页面视图状态
 *
 */
public class PageViewState {

    /**
     * The status codes run from 1 to 9 as distinct whole values, not bit flags: 0x3 equals 0x1 |
     * 0x2, so OR-ing two codes gives another code rather than a combination.
     */
    public static int STATUS_EXCEPTION_MARKED = 0x00000001;
    public static int STATUS_EXCELLENT_MARKED = 0x00000002;
    public static int STATUS_EXCELLENT_UNMARKED = 0x00000003;
    public static int STATUS_MISTAKE_MARKED = 0x00000004;
    public static int STATUS_MISTAKE_UNMARKED = 0x00000005;
    public static int STATUS_FULLSCREEN_CHANGED = 0x00000006;
    public static int STATUS_IMAGE_RANGE_CHANGED = 0x00000007;
    public static int STATUS_ROTATE_LEFT = 0x00000008;
    public static int STATUS_ROTATE_RIGHT = 0x00000009;

    private int status;
    private int position;
    private long studentId;
    private long questionId;
    private boolean fullscreen;
    private boolean horizontal;

    public PageViewState(int status, int position) {
        this.status = status;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getStatus() {
        return status;
    }

    public long getStudentId() {
        return studentId;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * horizontal stays false here; the four-argument id constructor sets it.
     */
    public PageViewState(int status, long studentId, long questionId) {
        this.status = status;
        this.studentId = studentId;
        this.questionId = questionId;
    }

    public PageViewState(int status, long studentId, long questionId, boolean horizontal) {
        this.status = status;
        this.studentId = studentId;
        this.questionId = questionId;
        this.horizontal = horizontal;
    }

    public PageViewState(int status, int position, boolean fullscreen) {
        this.status = status;
        this.position = position;
        this.fullscreen = fullscreen;
    }

    public PageViewState(int status, int position, boolean fullscreen, boolean horizontal) {
        this.status = status;
        this.position = position;
        this.fullscreen = fullscreen;
        this.horizontal = horizontal;
    }

}
