/*
 * Models the problem papers of an exam as a two-level tree for an expandable
 * BaseRecyclerViewAdapter list. The top list holds ExceptionQuestion items. Each of them extends
 * AbstractExpandableItem with ExceptionStudent as its child type. Both types implement
 * MultiItemEntity, so the adapter picks a row layout from getItemType. The students of a question
 * arrive in exceptionStudentList, while the expandable base keeps a separate sub-item list of its
 * own. itemType and level are plain fields that start at zero, so whatever fills this tree has to
 * set them.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The problem papers of an exam, grouped by question (level 1) with their students (level 2).
 */
public class ProcessedProblemExamEntity extends ResponseEntity<ProcessedProblemExamEntity> {

    private List<ExceptionQuestion> exceptionQuestionList;

    public List<ExceptionQuestion> getExceptionQuestionList() {
        return exceptionQuestionList;
    }

    public void setExceptionQuestionList(List<ExceptionQuestion> exceptionQuestionList) {
        this.exceptionQuestionList = exceptionQuestionList;
    }

    /**
     * A question with problem papers, shown as an expandable parent row. Its expansion state and
     * child rows come from AbstractExpandableItem, not from the fields below.
     */
    public static class ExceptionQuestion extends AbstractExpandableItem<ExceptionQuestion.ExceptionStudent> implements MultiItemEntity {
        private long questionId;
        private String questionNo;
        /**
         * handle is a flag for the whole question. The students below it carry no such flag, only
         * a handle date and a handler name.
         */
        private boolean handle;
        /**
         * getItemType returns this value unchanged, so parent and child rows need different values
         * for the adapter to tell them apart.
         */
        private int itemType;
        /**
         * getLevel reports this value as the item's depth for the expandable base; it stays 0
         * unless it is set.
         */
        private int level;
        /**
         * Students as received in the response. The list is plain data, and it becomes visible
         * rows only once it is given to the base's sub-items.
         */
        private List<ExceptionStudent> exceptionStudentList;

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public boolean isHandle() {
            return handle;
        }

        public void setHandle(boolean handle) {
            this.handle = handle;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<ExceptionStudent> getExceptionStudentList() {
            return exceptionStudentList;
        }

        public void setExceptionStudentList(List<ExceptionStudent> exceptionStudentList) {
            this.exceptionStudentList = exceptionStudentList;
        }

        /**
         * One student's problem paper under a question. It has no children, so it implements
         * MultiItemEntity only and is never expandable.
         */
        public static class ExceptionStudent implements MultiItemEntity {
            private int id;
            /**
             * questionId repeats the parent's id, so a student row can be matched to its question
             * without walking back up the tree.
             */
            private long questionId;
            private long studentId;
            private String studentName;
            private String createDate;
            private String exceptionTypeName;
            private String handleDate;
            private String handlerName;
            /**
             * Like the parent's, this value is returned unchanged by getItemType and must differ
             * from the parent rows' value.
             */
            private int itemType;
            private int level;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getQuestionId() {
                return questionId;
            }

            public void setQuestionId(long questionId) {
                this.questionId = questionId;
            }

            public long getStudentId() {
                return studentId;
            }

            public void setStudentId(long studentId) {
                this.studentId = studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getExceptionTypeName() {
                return exceptionTypeName;
            }

            public void setExceptionTypeName(String exceptionTypeName) {
                this.exceptionTypeName = exceptionTypeName;
            }

            public String getHandleDate() {
                return handleDate;
            }

            public void setHandleDate(String handleDate) {
                this.handleDate = handleDate;
            }

            public String getHandlerName() {
                return handlerName;
            }

            public void setHandlerName(String handlerName) {
                this.handlerName = handlerName;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
