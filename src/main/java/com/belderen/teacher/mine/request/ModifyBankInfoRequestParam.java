/*
 * Request body for updating bank details: account holder name, bank name, bank address, card
 * number and ID card number. Each field is written only through its void setter and stays null if
 * never set, and the setters don't chain.
 */
package com.belderen.teacher.mine.request;

import com.belderen.teacher.api.RequestParam;

public class ModifyBankInfoRequestParam extends RequestParam {

    private String bankAccountName;
    private String bankName;
    private String bankAddress;
    private String bankCardNo;
    private String idCardNo;

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
