/*
 * Carries a list of email addresses and an int id for sending download details; id reads 0 when
 * unset.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SendEmailDownloadDetailParam extends RequestParam {

    private List<String> emails;
    private int id;

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setId(int id) {
        this.id = id;
    }
}
