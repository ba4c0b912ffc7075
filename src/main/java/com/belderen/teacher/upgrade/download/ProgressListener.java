package com.belderen.teacher.upgrade.download;

/**
 * Desc: 下载进度回调的监听器抽象
 */
public interface ProgressListener {
    /**
     * 下载中的进度
     *
     * @param currentBytesCount 当前下载的数据大小
     * @param totalBytesCount   总的数据大小
     * @param done              是否下载完成
     */
    void onProgress(long currentBytesCount, long totalBytesCount, boolean done);
}
