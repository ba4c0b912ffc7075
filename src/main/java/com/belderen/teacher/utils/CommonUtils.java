/*
 * Static helpers shared across the app, grouped loosely into date arithmetic on `Calendar` in the
 * default time zone, regex and length checks on user input, text spans, Glide image loading, cache
 * and file paths, and opening FlutterBoost pages. The class holds no mutable state, so its methods
 * can be called in any order. Several of them build on one another. The image loaders format their
 * URLs through buildImageUrlWithSize. areAllEmails relies on splitEmails and isEmail, and
 * formatRelativeDate relies on isDateDaysAgo. getApkFilePath and getCropImagePath go through
 * getCacheDirectory and ensureDirectory. joinWithBelderenDelimiter and splitBelderenList form a
 * join/split pair over one shared delimiter.
 */
package com.belderen.teacher.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.utils.log.Logger;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.belderen.teacher.view.glidetransform.GlideCircleTransform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static methods and a log tag, so no instance is ever needed.
 */
public class CommonUtils {

    /**
     * Log tag that copyFile, getVersionCode and the URL builders pass to Logger.
     */
    private static final String TAG = "CommonUtils";

    public static String toChineseNumber(Context context, int digit) {
        int units, tens;
        String resultStr = "";
        // Only 1 to 99 give a result; 0 and anything above 99 return an empty string. The number
        // array is indexed by digit, and index 0 is appended as the tens word whenever tens is 1 or
        // more: 7 gives [7], 12 gives [0]+[2], 35 gives [3]+[0]+[5], 20 gives [2]+[0].
        if (digit > 99 || digit == 0) {
            return resultStr;
        }
        tens = digit / 10;
        units = digit % 10;
        StringBuilder sb = new StringBuilder();
        // The resource array must hold at least ten entries, because both units and tens can reach
        // 9 and index it directly.
        String[] tempStr = context.getResources().getStringArray(R.array.number);
        if (tens == 0) {
            sb.append(tempStr[units]);
        } else if (tens == 1) {
            sb.append(tempStr[0]);
            if (units > 0) {
                sb.append(tempStr[units]);
            }
        } else {
            sb.append(tempStr[tens]);
            sb.append(tempStr[0]);
            if (units > 0) {
                sb.append(tempStr[units]);
            }
        }
        resultStr = sb.toString();
        return resultStr;
    }

    /**
     * Chooses the image size code from the screen width in pixels. For example, 480 gives "P256",
     * 720 gives "P512", and 1080 or more gives "P19201080". The result is meant as the p argument
     * of buildImageUrlWithSize.
     */
    public static String getPictureSizeParam(Context context) {
        int width = ScreenUtils.getScreenWidth(context);
        if (width < 512) {
            return "P256";
        } else if (width < 1080) {
            return "P512";
        } else {
            return "P19201080";
        }
    }

    /**
     * `Calendar.add` clamps the day of month when the target month is shorter, so one month after
     * the 31st lands on that month's last day. Negative months move backwards.
     */
    public static long getMillisAfterMonths(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    /**
     * Formats the current moment in the default time zone and locale with a 24-hour clock. A new
     * formatter is built on every call because `SimpleDateFormat` cannot be shared between
     * threads.
     */
    public static String getCurrentDateTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = simpleDateFormat.format(date);
        return result;
    }

    /**
     * Returns 0 when the package lookup fails, so a caller cannot tell a failure from a real
     * version code of 0.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(TAG, "getSoftwareVersionCode", e);
        }

        return versionCode;
    }

    public static String getAppVersion(Context ctx) {
        return getVersionName(ctx);
    }

    /**
     * Truncates to local midnight of the day that contains the given instant. For example,
     * 15:42:10.500 local time on some day returns 00:00:00.000 of that same day.
     */
    public static long getStartOfDay(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(millisecond);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Adds calendar days, not multiples of 24 hours, so the local wall-clock time is kept across
     * month ends. A negative value of days moves backwards.
     */
    public static long addDays(long millisecond, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(millisecond);
        calendar.add(Calendar.DAY_OF_MONTH, days);

        return calendar.getTimeInMillis();
    }

    /**
     * Gives the same result as calling getStartOfDay on the value from addDays(millisecond,
     * afterDays): the days are added first, and the time fields are then zeroed.
     */
    public static long getStartOfDayAfterDays(long millisecond, int afterDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(millisecond);
        calendar.add(Calendar.DAY_OF_MONTH, afterDays);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns an empty string for null input and also when UTF-8 encoding fails. `URLEncoder` uses
     * form encoding, so a space becomes "+" rather than "%20".
     */
    public static String urlEncode(String str) {
        if (str == null) {
            return "";
        }

        String encodeStr = "";
        try {
            encodeStr = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }


    public static boolean isSpecialGroup(long targetId) {
        return (targetId == -4);
    }

    public static boolean isDefaultGroup(long groupId) {
        return (groupId == 0 || groupId == -1 || groupId == -2);
    }

    /**
     * Colours and underlines the text from beginIndex up to the end of content, and beginIndex
     * must lie within 0..length. The colour span is inclusive at its start, so text later inserted
     * at beginIndex also turns blue; the underline span does not extend that way.
     */
    public static SpannableString makeBlueUnderlinedSpan(Context context, String content, int beginIndex) {
        SpannableString spannableString = new SpannableString(content);
        int end = content.length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)),
                beginIndex, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), beginIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getVersionName(Context ctx) {
        String appVersionName = "";

        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (packageInfo != null) {
                appVersionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    /**
     * Full-width commas are turned into ASCII commas first, so both kinds of separator split the
     * string. The parts are not trimmed, so "a, b" yields "a" and " b". An empty input yields one
     * empty element, and a null input throws. `Arrays.asList` returns a fixed-size list, so
     * callers cannot add to it or remove from it.
     */
    public static List<String> splitEmails(String emailsStr) {
        String all = emailsStr.replace("，", ",");
        List<String> emails = Arrays.asList(all.split(","));
        return emails;
    }

    /**
     * Removes at most two trailing "\n" characters, and checks the second one only when the first
     * was removed. For example, "a\n\n\n" becomes "a\n". "a\r\n" becomes "a\r", because a carriage
     * return is not stripped. Null or empty input returns an empty string.
     */
    public static String trimTrailingNewline(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        String newStr = input;
        int len = newStr.length();

        if (len > 0) {
            // 最末尾
            if ("\n".equals(newStr.substring(len - 1, len))) {
                newStr = newStr.substring(0, len - 1);
            } else {
                return newStr;
            }
        }

        len = newStr.length();
        if (len > 0) {
            // 去掉倒数第二个
            if ("\n".equals(newStr.substring(len - 1, len))) {
                newStr = newStr.substring(0, len - 1);
            }
        }

        return newStr;
    }

    public static boolean isMobileNumber(String phoneNumber) {

        // Checks only the length and the leading "1", not that the other characters are digits, so
        // "1abcdefghij" passes.
        if (phoneNumber != null && phoneNumber.length() == 11 && phoneNumber.startsWith("1")) {
            return true;
        }
        return false;
    }


    public static boolean isValidAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }

        // Matches an optional prefix of 0, 86 or 17951, then 13x, 14x, 15x, 17x or 18x, then eight
        // more digits. Both "13812345678" and "8613812345678" pass.
        String regex1 = "^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$";
        // Checked only when the phone pattern fails. Unlike the pattern in isEmail, this one does
        // not accept an underscore inside the local part.
        String regex2 = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        return account.matches(regex1) || account.matches(regex2);
    }

    public static boolean isDateDaysAgo(Date time, int days) {
        Calendar calendar = Calendar.getInstance();
        // A lenient `Calendar` normalises an out-of-range day: on the 1st with days 1, the day
        // becomes 0 and rolls back to the last day of the previous month. The comparison then uses
        // "yyyy-MM-dd" strings, so only the calendar day counts and the time of day is ignored.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - days);
        Date theDay = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String theDayStr = sdf.format(theDay);
        String timeStr = sdf.format(time);
        return theDayStr.equals(timeStr);
    }


    public static boolean isEmail(String email) {
        try {
            // The pattern is compiled on every call. A null argument makes the matcher throw, and
            // the catch turns that into false.
            String check = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            return matcher.matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isIdCardNumber(String idCardNo) {
        if (TextUtils.isEmpty(idCardNo)) {
            return false;
        }

        // Accepts either 15 digits, or 17 digits followed by a digit or X/x. Only the shape is
        // checked, not any check digit.
        String regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)";
        return idCardNo.matches(regex);
    }

    /**
     * Accepts one or more ASCII letters only. Chinese characters, spaces and an empty string all
     * fail, and null is caught and returns false.
     */
    public static boolean isLetters(String content) {
        try {
            String check = "^[A-Za-z]+$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(content);
            return matcher.matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isListEmpty(List<?> list) {
        if (list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDigits(String str) {
        try {
            // The `*` lets an empty string match, so isDigits("") returns true while null returns
            // false.
            String check = "^[0-9]*$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(str);
            return matcher.matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isEmptyOrNull(String content) {
        if (content == null) {
            return true;
        }
        String tmp = content.trim();
        // The literal text "null", even with surrounding spaces, counts as empty, which catches
        // values that were produced by converting a null to a string.
        if (tmp.length() == 0 || "null".equals(tmp)) {
            return true;
        }
        return false;
    }

    /**
     * isHttpUrl:(判断一个图像字符串是否是URL). <br/>
     *
     * @param imagUrl 系统内部的imgUrl
     * @return true: 是URL false: 不是URL
     */
    public static boolean isHttpUrl(String imagUrl) {
        if (imagUrl == null) {
            return false;
        }
        return imagUrl.length() > 4 && imagUrl.substring(0, 4).equals("http");
    }

    public static boolean isCameraAvailable() {
        Camera camera = null;
        try {
            // `Camera.open()` returns null when the device has no back-facing camera. The
            // following getParameters call then throws, and the catch reports false. It also
            // throws when another app holds the camera. The finally block releases the camera on
            // every path once it has been opened.
            camera = Camera.open();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return true;
    }

    public static String[] toStringArray(ArrayList<String> list) {
        if (list == null || list.size() == 0) {
            // Returns null, not an empty array, for a null or empty list, so callers must
            // null-check the result.
            return null;
        }

        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    public static boolean areAllEmails(String emails) {
        boolean allOk = true;

        List<String> receivers = CommonUtils.splitEmails(emails);
        for (String str : receivers) {
            if (!isEmail(str)) {
                allOk = false;
                break;
            }
        }

        return allOk;
    }

    /**
     * Returns an empty string for both a null list and an empty list. An element that itself
     * contains the delimiter will come back as several elements after splitBelderenList.
     */
    public static String joinWithBelderenDelimiter(ArrayList<String> strList) {
        if (strList == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strList.size(); ++i) {
            sb.append(strList.get(i));
            if (i != strList.size() - 1) {
                // The delimiter is the one splitBelderenList splits on. The two must stay the same.
                sb.append("&belderen&");
            }
        }

        return sb.toString();
    }

    public static void copyFile(File f1, File f2) {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(f1);
            // FileOutputStream truncates an existing f2 before the copy starts. Failures are only
            // logged, and no result is returned, so a caller cannot tell whether the copy
            // finished, and f2 may be left partly written.
            out = new FileOutputStream(f2);
            byte[] buffer = new byte[10 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            Logger.log(TAG, "copy f1=" + f1.getPath() + " f2=" + f2.getPath());

            // flush the buffer out to disk
            out.flush();
        } catch (Exception e) {
            Logger.logException(TAG, "copy", e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }

            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }


    /**
     * 设置圆形图片
     *
     * @param context         上下文对象引用
     * @param imgView         显示图片的目标ImageView
     * @param imgUrl          待下载的图片地址
     * @param p               下载图片的参数
     * @param defaultResourse 默认图片
     * @param errorResourse   加载失败显示的图片
     */
    public static void loadCircleImage(final Context context, final ImageView imgView, String imgUrl, String p,
                                       int defaultResourse, int errorResourse) {
        // An empty URL shows the default image at once, without going through Glide. Otherwise a
        // 10%-size thumbnail is shown first, then the full image cropped to a circle by
        // GlideCircleTransform.
        if (TextUtils.isEmpty(imgUrl)) {
            imgView.setImageResource(defaultResourse);
        } else {
            Glide.with(context)
                    .load(CommonUtils.buildImageUrlWithSize(imgUrl, p))
                    .thumbnail(0.1f)
                    .placeholder(defaultResourse)
                    .error(errorResourse)
                    .transform(new GlideCircleTransform(context))
                    .into(imgView);
        }
    }

    public static void copyToClipboard(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Uses the same drawable as both the placeholder and the error image, and always requests the
     * "P256" size.
     */
    public static void loadDefaultAvatar(final Context context, final ImageView imgView, String imgUrl) {
        loadCircleImage(context, imgView, imgUrl, "P256", R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
    }

    /**
     * 将给定格式的日期字符串转换为毫秒
     *
     * @param date   特定格式的日期字符串
     * @param format 日期字符串格式
     * @return 日期对应的毫秒数，为空或解析失败时返回0
     */
    public static long parseDateToMillis(String date, String format) {
        long time = 0;

        if (date != null) {
            try {
                // Uses the default time zone with the China locale for month and day names. A null
                // format or an unparseable date is caught and returns 0, which is the same value
                // as the epoch itself.
                SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);
                time = df.parse(date).getTime();
            } catch (Exception e) {
                time = 0;
            }
        }

        return time;
    }

    /**
     * Unlike loadImage, the caller chooses the thumbnail multiplier; for example, 0.25f first
     * shows a quarter-size version.
     */
    public static void loadThumbnailImage(Context context, ImageView imgView, String fileId, String psize, float thumbnail,
                                          int placeholderId, int errorId) {
        String url = buildImageUrlWithSize(fileId, psize);
        Glide.with(context).load(url).thumbnail(thumbnail).placeholder(placeholderId).error(errorId).into(imgView);
    }

    /**
     * java的深拷贝方法
     */
    public static <T> List<T> deepCopyList(List<T> src) {
        // Makes the copy by serialising the list into memory and reading it back. The list and
        // every element must be `Serializable`, otherwise `NotSerializableException`, an
        // `IOException`, is caught and null is returned.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadImage(Context context, ImageView imgView, String imgName, String p,
                                 int defaultResourse, int errorResourse) {
        String url = CommonUtils.buildImageUrlWithSize(imgName, p);
        Glide.with(context).load(url).thumbnail(0.1f)
                .placeholder(defaultResourse)
                .error(errorResourse).into(imgView);
    }

    public static void loadCachedImage(Context context, ImageView imgView, String imgName) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                // Never from a cache: the same key gives a new code each time it is loaded.
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // The name is appended to the base URL as it is, with no URL encoding and no size
        // parameter, unlike the other loaders.
        Glide.with(context)
                .load(ApiClient.authCodeUrl + imgName)
                .apply(options)
                .into(imgView);
    }

    /**
     * For example, 3.14159 gives "3.1" and 2.04 gives "2", because formatDouble drops a zero
     * fractional part.
     */
    public static String formatOneDecimal(double value) {
        return CommonUtils.formatDouble(value, 1);
    }

    /**
     * 列表成字符串，如 (11,22,33,44)
     *
     * @param numberList 待Join的列表
     * @return Join Number后的字符串
     */
    public static String joinLongs(List<Long> numberList, String join) {
        // No brackets are added; [11, 22, 33] with "," gives "11,22,33". A null list gives an
        // empty string, and a null join separator is appended as "null".
        if (numberList == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numberList.size(); ++i) {
            sb.append(numberList.get(i));
            if (i != numberList.size() - 1) {
                sb.append(join);
            }
        }

        return sb.toString();
    }

    public static String formatDouble(double value, int num) {
        if (value == 0) {
            return "0";
        }

        // The scale is 10 to the power num, cast to int. With 3.14159 and num 2, 314.159 rounds to
        // 314, giving 3.14. Math.round rounds halves toward positive infinity, so -2.55 with num 1
        // gives -2.5.
        int d = (int) Math.pow(10, num);
        value = 1.0d * Math.round(value * d) / d;

        // The int cast decides whether the fraction is zero: 2.0 prints "2" instead of "2.0".
        // `String.valueOf(double)` switches to scientific notation for very small values, so
        // 0.0001 with num 4 prints "1.0E-4".
        int wholeValue = (int) value;
        if (value == wholeValue) {
            return String.valueOf(wholeValue);
        } else {
            return String.valueOf(value);
        }
    }

    public static boolean ensureDirectory(String dirPath) {
        File file = new File(dirPath);
        // Returns true only when the directory had to be created. It returns false both when the
        // directory already exists and when creation fails, and getApkDirectory and
        // getCropImagePath ignore the result.
        return !file.exists() && file.mkdirs();
    }

    /**
     * Today gives "HH:mm", yesterday gives "昨天 HH:mm", and any other day, including days in the
     * future, gives "yyyy-MM-dd". Both checks compare local calendar days through isDateDaysAgo.
     */
    public static String formatRelativeDate(long time) {
        String date = null;

        Date dateTime = new Date(time);
        if (isDateDaysAgo(dateTime, 0)) {
            date = new SimpleDateFormat("HH:mm").format(time);
        } else if (isDateDaysAgo(dateTime, 1)) {
            date = "昨天 " + new SimpleDateFormat("HH:mm").format(time);
        } else {
            date = new SimpleDateFormat("yyyy-MM-dd").format(time);
        }

        return date;
    }


    public static void openUrlInBrowser(Context context, String fileUrl) {
        // resolveActivity checks that some app can view the URI before the chooser is shown. Any
        // exception thrown while building or starting the intent ends in the same toast.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(fileUrl);
            intent.setData(content_url);

            // 判断是否有默认的浏览器
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), "下载地址无效", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 用标准格式表示一个时间戳
     *
     * @param times      时间戳
     * @param formatType 格式化类型
     * @return 时间字符串
     */
    public static String formatTimestamp(long times, String formatType) {
        // A null pattern fails early with a clear message, while an invalid pattern string throws
        // `IllegalArgumentException` from the formatter. `format(Object)` treats the long as epoch
        // milliseconds and uses the default locale and time zone.
        if (formatType == null) {
            throw new NullPointerException("formatType is null!");
        }

        SimpleDateFormat format = new SimpleDateFormat(formatType);
        return format.format(times);
    }

    /**
     * 设置span的颜色
     *
     * @param view       设置目标view
     * @param src        原始的String
     * @param colorID    颜色资源
     * @param startIndex 开始的地方
     * @param endIndex   结束的地方
     */
    public static void setColorSpan(TextView view, String src, int colorID, int startIndex, int endIndex) {
        // colorID goes straight into `ForegroundColorSpan`, which takes an ARGB colour int, so
        // callers pass a resolved colour rather than a resource id. The indices must satisfy 0 ≤
        // startIndex ≤ endIndex ≤ length, or setSpan throws. A null view returns before any span
        // is built.
        if (view == null) {
            return;
        }
        Spannable spannable = new SpannableString(src);
        spannable.setSpan(new ForegroundColorSpan(colorID), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    /**
     * 四舍五入保留一个小数点
     *
     * @param value 待格式化的小数
     * @return 保留一位小数后的值
     */
    public static double roundToOneDecimal(double value) {
        // Rounds by formatting to text and parsing back, so halves go away from zero: 2.25 becomes
        // 2.3 and -2.25 becomes -2.3.
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String tempDbl = df.format(value);
        return Double.parseDouble(tempDbl);
    }

    public static void setColorAndSizeSpan(TextView view, String src, int colorID, int sizeID, int startIndex, int endIndex) {
        if (view == null) {
            return;
        }
        Spannable spannable = new SpannableString(src);
        spannable.setSpan(new ForegroundColorSpan(colorID), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // `AbsoluteSizeSpan(int)` reads the value as a size in pixels, not as a dimension resource
        // id.
        spannable.setSpan(new AbsoluteSizeSpan(sizeID), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    public static String buildFullImageUrl(String urlTemplate) {
        // The base URL is part of the format string, so a "%" inside it would be read as a format
        // specifier. The template is inserted without URL encoding.
        String fullUrl = String.format(ApiClient.mergeHorizontalUrl + "%s&outputQualityValue=0.7", urlTemplate);
        Logger.log(TAG, fullUrl);
        return fullUrl;
    }

    /**
     * Uses the application context from the app singleton, so no Activity is needed. As with any
     * Toast, the call must be made on a thread that has a Looper, such as the main thread.
     */
    public static void showToast(String content) {
        Toast.makeText(BeldeRenApp.getInstance().getApplicationContext(), content, Toast.LENGTH_LONG).show();
    }

    public static String buildThumbnailUrl(String fileName) {
        // Builds the URL the same way as buildFullImageUrl but from a different base, with the
        // same fixed quality parameter.
        String fullUrl = String.format(ApiClient.mergeImageUrl + "%s&outputQualityValue=0.7", fileName);
        Logger.log(TAG, fullUrl);
        return fullUrl;
    }

    /**
     * 通过事件总线发布一个请求消息
     *
     * @param actionUrl  动作路径
     * @param parameters 参数
     */
    public static void postRequest(String actionUrl, Map<String, Object> parameters) {
        // A null map is replaced so that FlutterBoost always receives an arguments object. The
        // request opens the page named by actionUrl through FlutterBoost rather than sending a
        // network request.
        if (parameters == null) {
            parameters = new HashMap<String, Object>();
        }

        FlutterBoostRouteOptions message = new FlutterBoostRouteOptions.Builder()
                .pageName(actionUrl)
                .arguments(parameters)
                .build();

        FlutterBoost.instance().open(message);
    }


    public static Double parseDoubleWithSuffix(String value, String suffix) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        Double decimal = null;
        try {
            if (value.endsWith(suffix)) {
                // Only the final character is removed, so the method suits one-character suffixes:
                // "12.5%" with "%" gives 12.5. Empty input or a number that does not parse returns
                // null.
                String temp = value.substring(0, value.length() - 1);
                decimal = Double.parseDouble(temp);
            } else {
                decimal = Double.parseDouble(value);
            }
        } catch (NumberFormatException ignored) {
        }

        return decimal;
    }

    public static ArrayList<String> splitBelderenList(String belderenList) {
        // Returns a new, mutable ArrayList, which is empty for null or empty input.
        ArrayList<String> data = new ArrayList<String>();

        if (!TextUtils.isEmpty(belderenList)) {
            // String.split drops trailing empty strings: joining ["a", ""] gives "a&belderen&",
            // which splits back to ["a"] only.
            data.addAll(Arrays.asList(belderenList.split("&belderen&")));
        }

        return data;
    }

    /**
     * 基于指定格式和时区格式化毫秒数
     *
     * @param times      待格式化的毫秒数
     * @param formatType 格式化类型
     * @return 格式化后的字符串
     */
    public static String formatMillis(long times, String formatType) {
        // Month and weekday names follow the China locale, and the time zone is set explicitly to
        // the device default.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatType, Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(new Date(times));
    }

    public static String joinStrings(List<String> strList, String join) {
        StringBuilder sb = new StringBuilder();

        if (join == null) {
            join = "";
        }

        if (strList != null) {
            int i = 0;
            // The counter keeps the separator off the last element, so ["a", "b"] with "-" gives
            // "a-b". Null elements are appended as "null", and a null list gives an empty string.
            for (String number : strList) {
                sb.append(number);
                if (i++ < strList.size() - 1) {
                    sb.append(join);
                }
            }
        }

        return sb.toString();
    }

    public static String buildImageUrlWithSize(String imgUrl, String p) {
        // The output has the form base + imgUrl + "&psize=" + p, for example psize=P512 when p
        // comes from getPictureSizeParam. Neither value is URL-encoded, and each URL is logged.
        String fullUrl = String.format(ApiClient.pictureUrl + "%s&psize=%s", imgUrl, p);
        Logger.log(TAG, fullUrl);
        return fullUrl;
    }

    public static String getApkDirectory() {
        String dir = getCacheDirectory(BeldeRenApp.getInstance().getBaseContext())
                + File.separator + "apk" + File.separator;
        ensureDirectory(dir);
        return dir;
    }

    public static String getApkFilePath(String fileId) {
        // A fileId of "123" gives ".../apk/teacher123.apk" inside the cache directory. Because the
        // name is derived from the id, downloading the same id again overwrites the same file.
        return getApkDirectory() + "teacher" + fileId + ".apk";
    }


    public static ColorFilter createColorFilter(int color) {
        // Extracts the channels with integer division. Red is 0xRR0000 / 0xFFFF, and green is
        // 0xGG00 / 0xFF; both floor to the channel byte for values below 255. For 0xFF3366CC this
        // gives r=51, g=102 and b=204.
        float r = (color & 0x00ff0000) / 0xffff;
        float g = (color & 0x0000ff00) / 0xff;
        float b = (color & 0x000000ff);
        // Every input multiplier for red, green and blue is zero, so each pixel becomes the solid
        // colour given by the offsets. Alpha is copied from the source, so the result is a
        // silhouette tinted in that colour.
        float colorMatrix[] = {
                0, 0, 0, 0, r,
                0, 0, 0, 0, g,
                0, 0, 0, 0, b,
                0, 0, 0, 1, 0
        };
        return new ColorMatrixColorFilter(colorMatrix);
    }


    /**
     * Returns 0 to 23 in the device time zone.
     */
    public static int getHourOfDay(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(millisecond);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }


    public static File getCropImageFile() {
        String dir = getCropImagePath();
        return new File(dir);
    }

    public static String getCropImagePath() {
        String dir = joinPath(CommonUtils.getCacheDirectory(BeldeRenApp.getInstance().getBaseContext()), "belderen");
        ensureDirectory(dir);
        // The file name is fixed, so each crop overwrites the previous one in the same place.
        return joinPath(dir, "belderen_teacher_crop.jpg");
    }


    public static String getHomeworkDateTitle() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // `Calendar.MONTH` is zero-based, hence the +1: month index 2 with day 5 gives "3月5日作业".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.format(Locale.CHINA, "%d月%d日作业", month, day);
    }

    /**
     * 获取缓存路径，外部缓存目录不可用时使用内部缓存目录
     */
    public static String getCacheDirectory(Context context) {
        String cachePath;
        // External cache is used when storage is mounted or built in, but getExternalCacheDir can
        // still return null, so the internal cache is the fallback on both branches.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cachePath = externalCacheDir.getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static String joinPath(String path, String components) {
        if (path == null) {
            return components;
        }

        path = path.trim();
        // Only the path side is trimmed and checked for a trailing "/". A component that starts
        // with "/" therefore gives a double slash, as "a" with "/b" gives "a//b". A null path
        // returns the component unchanged.
        if (path.endsWith("/")) {
            return path + components;
        } else {
            return path + "/" + components;
        }
    }

    /**
     * Indices 0 to 11 map to environment labels, and any other index returns an empty string.
     */
    public static String getEnvironmentName(int index) {
        String result = "";

        switch (index) {
            case 0:
                result = "生产环境";
                break;
            case 1:
                result = "预生产环境";
                break;
            case 2:
                result = "测试环境25";
                break;
            case 3:
                result = "测试环境37";
                break;
            case 4:
                result = "测试环境40";
                break;
            case 5:
                result = "测试环境52";
                break;
            case 6:
                result = "开发环境26";
                break;
            case 7:
                result = "开发环境32";
                break;
            case 8:
                result = "开发环境41";
                break;
            case 9:
                result = "开发环境42";
                break;
            case 10:
                result = "开发环境45";
                break;
            case 11:
                result = "开发环境46";
                break;
        }

        return result;
    }
}
