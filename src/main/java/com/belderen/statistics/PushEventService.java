/*
 * Runs as an IntentService that uploads stored log directories to the server and deletes what was
 * sent or cannot be used. Each intent walks the subdirectories of the log directory, skipping the
 * one named by the current_dir_name extra or by the settings. For each remaining directory it
 * reads the base file and every body file, pushes them synchronously and deletes each body file
 * that succeeded. The network check is repeated before each directory, file name and body file, so
 * losing the allowed connection stops the pass midway and leaves the rest for a later intent.
 */
package com.belderen.statistics;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.belderen.statistics.model.Base;
import com.belderen.statistics.model.Body;
import com.belderen.statistics.utils.CommonUtils;
import com.belderen.statistics.utils.FileUtils;
import com.belderen.statistics.utils.NetworkUtils;
import com.belderen.statistics.utils.PushEventUtils;
import com.belderen.statistics.utils.WLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PushEventService extends IntentService {

    private static final String TAG = "PushEventService";

    public PushEventService() {
        super("PushEventService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WLog.d(TAG, "onCreate");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!canPushToServer()) {
            return;
        }
        String currentDirName = intent.getStringExtra("current_dir_name");
        if (TextUtils.isEmpty(currentDirName)) {
            // Falls back to the name in the settings, or to an empty string without settings,
            // which matches no real directory.
            currentDirName = getCurrentDirName();
        }
        String logDir = CommonUtils.getLogDir(this);
        WLog.d(TAG, "log dir: " + logDir);
        WLog.d(TAG, "current dir name: " + currentDirName);
        if (!TextUtils.isEmpty(logDir)) {
            File[] files = FileUtils.listFileInDir(logDir);
            WLog.d(TAG, "------[level 1]------");
            debugPrint(files);
            if (files != null && files.length > 0) {
                iteratingDirContent(files, currentDirName);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WLog.d(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        WLog.d(TAG, "onStart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WLog.d(TAG, "onDestroy");
    }

    /**
     * Without settings, uploads need Wi-Fi; in Wi-Fi-only mode a non-Wi-Fi connection does not
     * count.
     */
    private boolean canPushToServer() {
        boolean isWifiOnly = true;
        if (Statistics.getSettings() != null) {
            isWifiOnly = Statistics.getSettings().isWifiOnly();
        }
        WLog.d(TAG, "wifi only: " + isWifiOnly);
        return isWifiOnly ? NetworkUtils.isWifiAvailable(this) : NetworkUtils.isNetAvailable(this);
    }

    private String getCurrentDirName() {
        if (Statistics.getSettings() != null) {
            return Statistics.getSettings().getLogDirName();
        }
        return "";
    }

    private void iteratingDirContent(File[] fileList, String currentDirName) {
        for (File f : fileList) {
            if(!canPushToServer()){
                return;
            }
            // Only directories other than the current one are handled; plain files at the top
            // level are left alone, and an empty directory is deleted.
            if (f != null && f.isDirectory() && !f.getName().equals(currentDirName)) {
                String[] fileNameArray = FileUtils.listFileNameInDir(f.getAbsolutePath());
                if (fileNameArray != null && fileNameArray.length > 0) {
                    WLog.d(TAG, "------[level 2]------");
                    debugPrint(fileNameArray);
                    iteratingSubDirContentToPush(f.getAbsolutePath(), fileNameArray);
                } else {
                    WLog.d(TAG, "------[level 2 else delete]------");
                    FileUtils.deleteDirectory(f);
                }
            }
        }
    }

    private void iteratingSubDirContentToPush(String subDirAbsolutePath, String[] fileNameArray) {
        List<String> bodyFilePathList = new ArrayList<>();
        String baseFilePath = null;
        for (String name : fileNameArray) {
            if(!canPushToServer()){
                return;
            }
            if (!TextUtils.isEmpty(name)) {
                // Names are matched by prefix, so with several base files the last one listed
                // wins, and names with neither prefix are ignored.
                if (name.startsWith("base")) {
                    baseFilePath = subDirAbsolutePath + File.separator + name;
                }
                if (name.startsWith("body")) {
                    bodyFilePathList.add(subDirAbsolutePath + File.separator + name);
                }
            }
        }
        File subDir = new File(subDirAbsolutePath);
        // A directory lacking a base file or any body file cannot be pushed, so it is deleted
        // along with whatever it holds.
        if (TextUtils.isEmpty(baseFilePath) || bodyFilePathList.size() == 0) {
            FileUtils.deleteDirectory(subDir);
        } else {
            Base base = FileUtils.readBaseFromFile(baseFilePath);
            if (base == null) {
                FileUtils.deleteDirectory(subDir);
            } else {
                for (String bodyFilePath : bodyFilePathList) {
                    if(!canPushToServer()){
                        return;
                    }
                    List<Body> bodyList;
                    try {
                        bodyList = FileUtils.readBodyListFromFile(bodyFilePath);
                    } catch (RuntimeException e) {
                        bodyList = null;
                    }
                    if (bodyList == null || bodyList.size() == 0) {
                        FileUtils.deleteDirectory(new File(bodyFilePath));
                        continue;
                    }
                    boolean success = PushEventUtils.pushEventToServer(base, bodyList);
                    WLog.d(TAG, "push one event to server success: " + success);
                    // A failed push keeps the body file, so a later pass retries it.
                    if (success) {
                        FileUtils.deleteDirectory(new File(bodyFilePath));
                    }
                }
                // Removes the directory only when at most the base file is left; any body file
                // still present keeps it.
                deleteSubDir(subDir);
            }
        }
    }

    /**
     * 如果 subDir 为空，或只剩一个 "base" 开头的文件，则删除整个文件夹，否则保留并返回 false
     */
    private boolean deleteSubDir(File subDir) {
        // Returns true also when subDir is null or missing, and a plain file passed in is deleted
        // outright.
        boolean result = true;
        if (subDir != null && subDir.exists()) {
            if (subDir.isFile()) {
                FileUtils.deleteDirectory(subDir);
            } else {
                String[] list = subDir.list();
                if (list == null || list.length == 0 ||
                        (list.length == 1 && (TextUtils.isEmpty(list[0]) || list[0].startsWith("base")))) {
                    FileUtils.deleteDirectory(subDir);
                } else {
                    result = false;
                }
            }
        }
        return result;
    }


    /**
     * Logs whether each top-level entry exists and its absolute path, or notes a null or empty
     * array.
     */
    private void debugPrint(File[] files) {
        if (files == null || files.length == 0) {
            WLog.d(TAG, files == null ? "files is null !!!" : "files length is 0 ");
        } else {
            for (File f : files) {
                if (f != null) {
                    WLog.d(TAG, "exist: " + f.exists());
                    WLog.d(TAG, "path: " + f.getAbsolutePath());
                } else {
                    WLog.d(TAG, "file is null !!!");
                }
            }
        }
    }

    private void debugPrint(String[] strings) {
        if (strings == null || strings.length == 0) {
            WLog.d(TAG, strings == null ? "strings is null !!!" : "strings length is 0 ");
        } else {
            for (String s : strings) {
                WLog.d(TAG, s);
            }
        }
    }

    private void debugTime(long ms) {
        try {
            WLog.d(TAG, "debug time: " + ms);
            Thread.currentThread().sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
