/*
 * Replaces the process-wide default uncaught exception handler with a singleton that writes a
 * crash report to a timestamped file and to the log, then ends the process. The report is the
 * device details followed by the stack trace. init must run first: it supplies the context used
 * for the version, IMEI and cache directory lookups and keeps the previous handler.
 */
package com.belderen.teacher.utils.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.DeviceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


  public static final String TAG = "CrashExceptionHandler";

  /**
   * Created eagerly; getInstance always returns this one object.
   */
  private static CrashHandler INSTANCE = new CrashHandler();

  private Context context;

  /**
   * Captured by init; called only when handleException returns false, which happens only for a
   * null throwable.
   */
  private Thread.UncaughtExceptionHandler defaultHandler;

  private CrashHandler() {

  }

  public static CrashHandler getInstance() {
    return INSTANCE;
  }

  private boolean handleException(Throwable ex) {
    if (ex == null) {
      return false;
    }

    saveCrashLog(context, ex);

    Log.e("ht_teacher", "crash", ex);

    return true;
  }

  private String getStackTraceText(Throwable e) {
    final StringWriter writer = new StringWriter();
    final PrintWriter printWriter = new PrintWriter(writer);
    e.printStackTrace(printWriter);
    printWriter.close();

    // The trace is logged here under TAG, and handleException logs it again under its own tag.
    Log.e(TAG, writer.toString());

    return writer.toString();

  }

  /**
   * Names have one-second resolution, so two crashes in the same second write the same file and
   * the later one replaces the earlier.
   */
  private String formatTime(long time) {
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    return f.format(new Date(time));
  }

  private String saveCrashLog(Context context, Throwable ex) {
    String fileName = null;
    StringBuffer content = new StringBuffer().append(getDeviceInfo())
        .append("\n").append(getStackTraceText(ex));

    // The file is written only when external storage reports MEDIA_MOUNTED; otherwise nothing is
    // saved and null is returned.
    if (Environment.getExternalStorageState().equals(
        Environment.MEDIA_MOUNTED)) {
      String path = CommonUtils.getCacheDirectory(context) + File.separator
          + "crash" + File.separator;
      File dir = new File(path);

      if (!dir.exists()) {
        // mkdir creates only the final "crash" level, so the cache directory itself must already
        // exist for the file to open.
        dir.mkdir();
      }

      try {
        // fileName is assigned before the stream opens, so a failed write still returns the path.
        fileName = dir.toString() + File.separator
            + formatTime(System.currentTimeMillis()) + ".log";
        FileOutputStream fos = new FileOutputStream(fileName);

        // getBytes encodes with the platform default charset.
        fos.write(content.toString().getBytes());
        fos.flush();
        fos.close();

      } catch (Exception e) {
        e.printStackTrace();
      }

    }

    return fileName;
  }

  public String getDeviceInfo() {
    StringBuilder buffer = new StringBuilder();

    buffer.append("VERSION=");
    buffer.append(CommonUtils.getVersionName(context));
    buffer.append('\n');
    // The IMEI line appears only when DeviceUtils returns a non-null value.
    String imei = DeviceUtils.getImei(context);
    if (imei != null) {
      buffer.append("IMEI=");
      buffer.append(imei);
      buffer.append('\n');
    }

    try {
      buffer.append("SDK=");
      buffer.append(Build.VERSION.SDK_INT);
      buffer.append('\n');

      buffer.append("MODEL=");
      buffer.append(Build.MODEL);
      buffer.append('\n');

      buffer.append("RELEASE=");
      buffer.append(Build.VERSION.RELEASE);
      buffer.append('\n');

      buffer.append("DISPLAY=");
      buffer.append(Build.DISPLAY);
      buffer.append('\n');

      buffer.append("FINGERPRINT=");
      buffer.append(Build.FINGERPRINT);
      buffer.append('\n');

      buffer.append("MANUFACTURER=");
      buffer.append(Build.MANUFACTURER);
      buffer.append('\n');

      buffer.append("TYPE=");
      buffer.append(Build.TYPE);
      buffer.append('\n');
    } catch (Exception ignored) {
    }

    return buffer.toString();
  }

  public void init(Context context) {
    this.context = context;

    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    // The previous handler is read before replacing it, so uncaughtException can hand off to it.
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    // Any non-null throwable makes handleException return true, so the process pauses 3000 ms and
    // then exits with code 10. A null throwable goes to the previous handler if there is one,
    // otherwise it also ends here.
    if (!handleException(ex) && defaultHandler != null) {
      defaultHandler.uncaughtException(thread, ex);
    } else {
      try {
        Thread.sleep(3000);
      } catch (InterruptedException e) {
        Log.e(TAG, e.toString());
      }

      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(10);
    }
  }

}
