/*
 * Describes one problem paper the teacher reported, as one element of the list the response
 * carries. It records the question number, when the paper was reported and the name of its
 * exception type. It also holds the handling state: whether the paper was handled, when, and by
 * whom. Dates stay strings exactly as received, with no parsing here.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * A problem paper the current teacher reported; the response carries a list of them.
 */
public class MyProblemExamEntity extends ResponseEntity<List<MyProblemExamEntity>> {

    private int id;
    private String questionNo;
    private String createDate;
    private String exceptionTypeName;
    /**
     * A fresh object defaults to false and null, so an entry built without these keys reads as
     * unhandled with no handler.
     */
    private boolean handle;
    private String handleDate;
    private String handlerName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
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

    public boolean isHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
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
}
