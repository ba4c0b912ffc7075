/*
 * Installs a process-wide handler for uncaught exceptions. The handler turns the stack trace into
 * text, reports it through Statistics.onCrashError and logs it, then waits briefly and kills the
 * process. init must be called to install it; it keeps the previous default handler, which is used
 * only when the throwable is null.
 */
package com.belderen.statistics;

import android.util.Log;

import com.belderen.statistics.utils.WLog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashExceptionHandler";
    private static CrashExceptionHandler singletonInstance = new CrashExceptionHandler();

    public static CrashExceptionHandler getInstance() {
        return singletonInstance;
    }

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashExceptionHandler() {
    }

    /**
     * Returns false only for a null throwable, so any real crash is reported here and never
     * reaches the previous default handler.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        Statistics.onCrashError(obtainExceptionInfo(ex));
        WLog.e("statistics", "crash", ex);
        return true;
    }

    private String obtainExceptionInfo(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        WLog.e(TAG, stringWriter.toString());
        return stringWriter.toString();
    }

    /**
     * Initialize the CrashHandler instance
     */
    public void init() {
        // The old handler is read before being replaced; reading it afterwards would return this
        // object and make the fallback call itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The half-second pause runs before the process is killed, so work started by the
                // report and log calls has a moment to proceed.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, e.toString());
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
}
