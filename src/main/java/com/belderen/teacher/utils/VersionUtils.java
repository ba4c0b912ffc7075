/*
 * Compares dot-separated version strings segment by segment and returns the raw difference, so
 * callers should test only the sign.
 */
package com.belderen.teacher.utils;

/**
 * 版本号比较
 *
 */

public class VersionUtils {

    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) {
            // Either null counts as equal.
            return 0;
        }
        String[] versionArray1 = version1.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArray2 = version2.split("\\.");
        int minLen = Math.min(versionArray1.length, versionArray2.length);//取最小长度值
        int diff = 0;
        // A longer segment wins before characters are compared, so "1.10" beats "1.9" (2 vs 1
        // characters). If all shared segments are equal, "1.2.1" beats "1.2" by segment count.
        for (int i = 0; i < minLen; i++) {//先比较长度
            diff = versionArray1[i].length() - versionArray2[i].length();
            if (diff != 0) {// 长度差值，若存在不同则计算结束
                break;
            } else {//若长度差值为0，则按字符排列顺序
                diff = versionArray1[i].compareTo(versionArray2[i]);
            }

            if (diff != 0)//若已经存在顺序，则结束判断
                break;
        }

        diff = diff != 0 ? diff : versionArray1.length - versionArray2.length;//若前面的循环比较无结果，则按版本号长度排列
        return diff;
    }
}
