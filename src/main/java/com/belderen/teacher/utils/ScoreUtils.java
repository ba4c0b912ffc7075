/*
 * Gives the report screens one set of names for formatting, group tests, image urls, text spans,
 * checks and file opening. Nearly every method hands straight on to a CommonUtils member, so the
 * behaviour lives there, and several names here are synonyms for one call. formatScore,
 * formatDecimal, formatNumber and format all round through formatDouble, with two digits unless
 * the caller passes its own. Only the group tests and isValidEmails carry logic of their own, and
 * each overload that takes a boxed Double shows "--" for null.
 */
package com.belderen.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Score, group and text helpers for the report screens. The names that CommonUtils already holds
 * (isEmail, isIdCardNumber, isMobileNumber, splitEmails, copyToClipboard, isCameraAvailable,
 * loadImage, setColorSpan, setColorAndSizeSpan) are inherited from it; the rest hand on to the
 * CommonUtils member that does the same job.
 */
public class ScoreUtils extends CommonUtils {

    /**
     * Group ids the report data uses beside real class ids (> 0): -1 is the grade (the school's
     * whole grade), -2 the class average line, -4 the special group left out of the lists. Any
     * other id of 0 or below is a contrast group.
     */
    public static final long GROUP_GRADE = -1L;
    public static final long GROUP_CLASS_AVERAGE = -2L;

    /**
     * Decimal places passed to formatDouble: two for scores and plain numbers, one for rates.
     */
    private static final int SCORE_DIGITS = 2;
    private static final int RATE_DIGITS = 1;
    /**
     * Shown in place of a null value by every boxed overload below.
     */
    private static final String EMPTY_SCORE = "--";

    // ---------------------------------------------------------------- numbers

    /**
     * Up to two decimals, a zero fraction dropped: 92.0 gives "92", 78.333 gives "78.33".
     */
    public static String formatScore(double score) {
        return formatDouble(score, SCORE_DIGITS);
    }

    /**
     * A missing score shows as "--".
     */
    public static String formatScore(Double score) {
        // Unboxes only after the null test, so a missing score never throws.
        return score == null ? EMPTY_SCORE : formatScore(score.doubleValue());
    }

    public static String formatDecimal(double value) {
        return formatDouble(value, SCORE_DIGITS);
    }

    /**
     * digits goes to formatDouble unchanged, so the caller picks the precision that SCORE_DIGITS
     * fixes elsewhere.
     */
    public static String formatDecimal(Double value, int digits) {
        return value == null ? EMPTY_SCORE : formatDouble(value, digits);
    }

    /**
     * An int has no fraction, so it is printed whole: 85 gives "85".
     */
    public static String formatDecimal(int value) {
        return String.valueOf(value);
    }

    public static String formatNumber(double value) {
        return formatDouble(value, SCORE_DIGITS);
    }

    public static String formatNumber(Double value) {
        return value == null ? EMPTY_SCORE : formatNumber(value.doubleValue());
    }

    public static String format(double value) {
        return formatDouble(value, SCORE_DIGITS);
    }

    /**
     * A rate already multiplied by 100, with one decimal: 12.345 gives "12.3", 60.0 gives "60".
     */
    public static String formatRate(double percent) {
        return formatDouble(percent, RATE_DIGITS);
    }

    /**
     * Rounded half up to one decimal, for chart values and average counts.
     */
    public static double roundValue(double value) {
        // e.g. 4.25 becomes 4.3 and 4.24 becomes 4.2.
        return roundToOneDecimal(value);
    }

    // ---------------------------------------------------------------- dates

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    public static String formatDate(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /**
     * Date and time to the minute, as the tutoring lists title a request.
     */
    public static String formatDate(long millis) {
        // HH is the 24-hour clock, so a request made at 3:05 in the afternoon shows 15:05 after
        // its date.
        return formatMillis(millis, DATE_TIME_PATTERN);
    }

    /**
     * "HH:mm" for today, "昨天 HH:mm" for yesterday, else the date.
     */
    public static String formatTime(long millis) {
        return formatRelativeDate(millis);
    }

    // ---------------------------------------------------------------- groups

    public static boolean isGradeAverage(long groupId) {
        return groupId == GROUP_GRADE;
    }

    public static boolean isClassAverage(long groupId) {
        return groupId == GROUP_CLASS_AVERAGE;
    }

    public static boolean isSchoolGroup(long groupId) {
        // Tests the same id as isGradeAverage, so the two answers always agree.
        return groupId == GROUP_GRADE;
    }

    public static boolean isAdministrativeClassGroup(long groupId) {
        // Real class ids are positive, so 0 and every negative id are never a class.
        return groupId > 0;
    }

    public static boolean isCompareGroup(long groupId) {
        // Any id of 0 or below that is none of the named ones: -1 and -2 are never contrast
        // groups, and 0 is one unless isExcludedGroup accepts it.
        return groupId <= 0 && groupId != GROUP_GRADE && groupId != GROUP_CLASS_AVERAGE && !isExcludedGroup(groupId);
    }

    public static boolean isExcludedGroup(long groupId) {
        // The excluded ids are decided by isSpecialGroup, so changing that set changes both this
        // test and isCompareGroup.
        return isSpecialGroup(groupId);
    }

    // ---------------------------------------------------------------- images

    /**
     * The picture size parameter that suits the screen width (P256, P512 or P19201080).
     */
    public static String getImageParam(Context context) {
        // The choice among the sizes depends on the screen width and is made by
        // getPictureSizeParam.
        return getPictureSizeParam(context);
    }

    /**
     * getImageUrl, getPhotoUrl and buildImageUrl are three names for the same
     * buildImageUrlWithSize call with the same arguments.
     */
    public static String getImageUrl(String fileKey, String sizeParam) {
        return buildImageUrlWithSize(fileKey, sizeParam);
    }

    public static String getPhotoUrl(String photoKey, String sizeParam) {
        return buildImageUrlWithSize(photoKey, sizeParam);
    }

    public static String buildImageUrl(String fileKey, String sizeParam) {
        return buildImageUrlWithSize(fileKey, sizeParam);
    }

    /**
     * One image of several photo keys joined with commas, laid side by side.
     */
    public static String getMergedPhotoUrl(String joinedKeys) {
        return buildFullImageUrl(joinedKeys);
    }

    /**
     * Loads the picture captcha for the key, never from the cache.
     */
    public static void showPictureCodeImage(Context context, ImageView imageView, String pictureKey) {
        // Hands the key to loadCachedImage; the loading and its caching are that method's.
        loadCachedImage(context, imageView, pictureKey);
    }

    // ---------------------------------------------------------------- text

    /**
     * Colors and sizes the characters from start to end (size in pixels, color a color value).
     */
    public static void highlightText(TextView view, String text, int color, int size, int start, int end) {
        // highlightText and setSpanText make the same call, so start and end follow
        // setColorAndSizeSpan's rules for the range.
        setColorAndSizeSpan(view, text, color, size, start, end);
    }

    public static void setSpanText(TextView view, String text, int color, int size, int start, int end) {
        setColorAndSizeSpan(view, text, color, size, start, end);
    }

    /**
     * The text from beginIndex on in blue and underlined, as a link to tap.
     */
    public static CharSequence getHighlightText(Context context, String text, int beginIndex) {
        // getHighlightText, buildSpannable, buildSpannableText and buildStyledText all return the
        // span that makeBlueUnderlinedSpan builds from the same three arguments.
        return makeBlueUnderlinedSpan(context, text, beginIndex);
    }

    public static CharSequence buildSpannable(Context context, String text, int beginIndex) {
        return makeBlueUnderlinedSpan(context, text, beginIndex);
    }

    public static CharSequence buildSpannableText(Context context, String text, int beginIndex) {
        return makeBlueUnderlinedSpan(context, text, beginIndex);
    }

    public static CharSequence buildStyledText(Context context, String text, int beginIndex) {
        return makeBlueUnderlinedSpan(context, text, beginIndex);
    }

    public static String join(List<String> items, String separator) {
        return joinStrings(items, separator);
    }

    /**
     * encodeParam and encodeShareParam both go through urlEncode, so share links and query values
     * are encoded alike.
     */
    public static String encodeParam(String value) {
        return urlEncode(value);
    }

    public static String encodeShareParam(String value) {
        return urlEncode(value);
    }

    // ---------------------------------------------------------------- checks

    public static boolean isValidEmail(String email) {
        return isEmail(email);
    }

    /**
     * Several addresses separated by commas (half or full width), each a valid e-mail.
     */
    public static boolean isValidEmails(String emails) {
        // Null or empty text is refused here, before splitEmails sees it.
        if (TextUtils.isEmpty(emails)) {
            return false;
        }
        for (String email : splitEmails(emails)) {
            if (!isEmail(email.trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * An Alipay account is a mobile number or an e-mail address.
     */
    public static boolean isAlipayAccount(String account) {
        return isValidAccount(account);
    }

    public static boolean isUrl(String path) {
        // isUrl and isFullUrl are the same test under two names.
        return isHttpUrl(path);
    }

    public static boolean isFullUrl(String path) {
        return isHttpUrl(path);
    }

    public static boolean isCameraUsable() {
        return isCameraAvailable();
    }

    // ---------------------------------------------------------------- files

    /**
     * Opens the file at the url in a browser, which downloads or shows it.
     */
    public static void openFile(Activity activity, String url) {
        // The url goes to openUrlInBrowser unchanged; what a file type does in the browser is up
        // to the browser.
        openUrlInBrowser(activity, url);
    }
}
