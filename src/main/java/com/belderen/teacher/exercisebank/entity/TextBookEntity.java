package com.belderen.teacher.exercisebank.entity;

/**
 * Describes one textbook choice by id, name and a default flag. The field is named isDefault, so
 * its accessors are isDefault() and setDefault(boolean), the bean pattern for a boolean property.
 */
public class TextBookEntity {
    /**
     * isDefault : true
     * textBookId : 55
     * textBookName : 语文必修1（人教版）
     */

    private boolean isDefault;
    private int textBookId;
    private String textBookName;

    public int getTextBookId() {
        return textBookId;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setTextBookId(int textBookId) {
        this.textBookId = textBookId;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }
}
