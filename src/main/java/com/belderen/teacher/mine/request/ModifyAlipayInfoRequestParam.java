/*
 * Request body holding an account name, an account number and an ID card number for updating
 * Alipay details; the setters return nothing, so calls don't chain.
 */
package com.belderen.teacher.mine.request;

import com.belderen.teacher.api.RequestParam;

public class ModifyAlipayInfoRequestParam extends RequestParam {

    private String alipayName;

    private String alipayNo;

    private String idCardNo;

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setAlipayNo(String alipayNo) {
        this.alipayNo = alipayNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
