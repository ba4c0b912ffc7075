/*
 * Gathers an update to tutoring content: text, a list of image URLs, a video key, a delete-video
 * flag, the teacher id and tutorialexerciseid. Unlike the sibling request classes, its setters
 * return void, so they cannot be chained.
 */
package com.belderen.teacher.tutor.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description：更新辅导内容
 * <br>
 */

public class TutorUpdateParam extends RequestParam {

    private String content;//文字辅导描述
    private List<String> imgurls;//照片地址列表
    private int isdelvideo;
    private long teacherid;//老师ID
    private long tutorialexerciseid;
    private String videourl;//语音视频标识


    public void setTutorialexerciseid(long tutorialexerciseid) {
        this.tutorialexerciseid = tutorialexerciseid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setImgurls(List<String> imgurls) {
        this.imgurls = imgurls;
    }

    public void setIsdelvideo(int isdelvideo) {
        this.isdelvideo = isdelvideo;
    }

    public void setTeacherid(long teacherid) {
        this.teacherid = teacherid;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
