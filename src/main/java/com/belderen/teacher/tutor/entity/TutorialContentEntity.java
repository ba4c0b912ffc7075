/*
 * Holds the teacher's saved tutoring read-only; isEmpty tells whether any part of it is present.
 */
package com.belderen.teacher.tutor.entity;

/**
 * The teacher's own tutoring of an exercise: text, pictures and a recorded video.
 */
public class TutorialContentEntity {

    private String content;
    private String[] imgurl;
    private String videourl;

    public String getContent() {
        return content;
    }

    public String[] getImgurl() {
        return imgurl;
    }

    public String getVideourl() {
        return videourl;
    }

    /**
     * The teacher has not tutored the exercise yet.
     */
    public boolean isEmpty() {
        // False as soon as one part has a value: a video url alone, with no text or pictures,
        // makes it non-empty.
        return (content == null || content.isEmpty()) && (imgurl == null || imgurl.length == 0)
                && (videourl == null || videourl.isEmpty());
    }
}
