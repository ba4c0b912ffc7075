/*
 * Gives one page of saved drafts through PageEntity, typed with itself and ResultBean; each
 * ResultBean holds one draft's id, title and creation time.
 */
package com.belderen.teacher.exercisebank.entity;

import com.belderen.teacher.api.PageEntity;

/**
 * One page of the draft box.
 */
public class DraftBoxEntity extends PageEntity<DraftBoxEntity, DraftBoxEntity.ResultBean> {

    public static class ResultBean {
        private long draftId;
        private String title;
        /**
         * Kept as text; nothing here parses it as a date.
         */
        private String createTime;

        public long getDraftId() {
            return draftId;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
