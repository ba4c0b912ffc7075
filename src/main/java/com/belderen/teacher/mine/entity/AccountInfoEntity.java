/*
 * Holds a teacher's payout accounts: a list of bank cards, one Alipay account and the masked phone
 * number. This class and both nested types are Serializable, so the whole tree can go into an
 * intent extra. Any field added anywhere in the tree must also be Serializable, or writing the
 * extra fails.
 */
package com.belderen.teacher.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's payment accounts: the bank cards, the Alipay account and the masked phone number
 * that verification codes go to. Passed to the detail screen as a Serializable extra.
 */
public class AccountInfoEntity implements Serializable {

    /**
     * Held as given; nothing here masks or unmasks the number.
     */
    private String phoneNumDec;
    private List<BankInfo> bankInfos;
    private AlipayInfo alipayInfo;

    public String getPhoneNumDec() {
        return phoneNumDec;
    }

    public List<BankInfo> getBankInfos() {
        return bankInfos;
    }

    public AlipayInfo getAlipayInfo() {
        return alipayInfo;
    }

    /**
     * Static, so a card serializes without pulling in an enclosing instance.
     */
    public static class BankInfo implements Serializable {

        private String bankName;
        private String bankAddress;
        private String bankAccountName;
        private String bankIDCardNo;
        private String bankCardNo;

        public String getBankName() {
            return bankName;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankIDCardNo() {
            return bankIDCardNo;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }
    }

    /**
     * One Alipay account with the holder's name and ID card number, also static for the same
     * reason.
     */
    public static class AlipayInfo implements Serializable {

        private String alipayName;
        private String alipayNo;
        private String alipayIDCardNo;

        public String getAlipayName() {
            return alipayName;
        }

        public String getAlipayNo() {
            return alipayNo;
        }

        public String getAlipayIDCardNo() {
            return alipayIDCardNo;
        }
    }
}
