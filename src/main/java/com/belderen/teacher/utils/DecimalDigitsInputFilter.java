/*
 * Limits an edit field to one decimal separator, '.' or ',', and to decimalDigits digits after it.
 * filter rejects single insertions: returning an empty string drops the typed text, and null keeps
 * it unchanged.
 */
package com.belderen.teacher.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 自定义输入过滤器，用于限制数字小数点后位数
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits; // 限制的小数位数

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // dest is the text before this edit, so the scan finds a separator that is already
        // present, not the one being typed.
        int dotIndex = -1; // “.”索引位置

        // 获取整个输入框内的内容长度
        int length = dest.length();
        // 遍历寻找“.”的索引位置
        for (int i = 0; i < length; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotIndex = i;
                break;
            }
        }
        // 在开头输入“.”，直接过滤
        if (source.equals(".") && dstart == 0 && dend == 0) {
            return "";
        }
        // 已经输入小数点的情况下的操作（只允许输入一个”.“）
        if (dotIndex >= 0) {
            // 已经输入小数点的情况下只能输入数字
            if (source.equals(".") || source.equals(",")) {
                return ""; // 禁止输入点字符
            }
            // 光标落在小数点的左边
            if (dend <= dotIndex) {
                return null; // 允许输入
            }
            // 光标落在小数点的右边
            if (length - dotIndex <= decimalDigits) { // 判断“.”之后已经显示了几位
                // 小数位没有超过限制，可以输入
                return null;
            }
            // length - dotIndex counts the separator plus the digits after it. With decimalDigits
            // 2, the text 3.1 gives 3 - 1 = 2 and accepts one more digit, while 3.12 gives 4 - 1 =
            // 3 and ends here.
            return ""; // 超过限制位数，不能输入
        }
        // 未输入小数点的情况
        return null;
    }
}
