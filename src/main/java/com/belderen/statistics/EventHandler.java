/*
 * Queues log events and writes them to files on one background worker thread. addTask stores a
 * directory, base and body as a pending task, then enqueues a command. That command takes the
 * oldest task, writes base.log once per directory and appends the body to a numbered body file;
 * each finished task enqueues the next command. Body files roll over every getEventCount events,
 * and when the file name changes the previous file is handed to PushEventUtils for upload. The
 * task list is guarded by the instance's monitor, while the busy and current-task flags are read
 * without locking.
 */
package com.belderen.statistics;

import android.os.Process;
import android.text.TextUtils;

import com.belderen.statistics.model.Base;
import com.belderen.statistics.model.Body;
import com.belderen.statistics.utils.FileUtils;
import com.belderen.statistics.utils.PushEventUtils;
import com.belderen.statistics.utils.WLog;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class EventHandler implements Runnable {

    private static final String TAG = "EventHandler";

    private static EventHandler sInstance;

    /**
     * Creates the instance lazily without synchronization; the constructor starts the worker
     * thread, so the first call also spawns it.
     */
    public static EventHandler getInstance() {
        if (sInstance == null) {
            sInstance = new EventHandler();
        }
        return sInstance;
    }

    private class Task {
        String fileDir;
        Base base;
        Body body;
    }

    private class Command {
        Runnable runnable;
    }

    private boolean mIsBusy;
    private BlockingQueue<Command> mCommandList;
    private ArrayList<Task> mTaskList;
    /**
     * Bodies written since creation or the last destroy; divided by the event count, it gives the
     * current body file number.
     */
    private int mBodyCount;
    private int mBodyFileCount;
    private boolean mIsDestroy;
    private Thread mThread;
    /**
     * Starts empty, so the first rollover attempt passes an empty name, which pushCurrentFile
     * ignores.
     */
    private String mCurrentBodyFileName;
    private Command mCurrentCommand;
    private Task mCurrentTask;

    private EventHandler() {
        mCommandList = new LinkedBlockingQueue<>();
        mTaskList = new ArrayList<>();
        mBodyCount = 0;
        mBodyFileCount = 0;
        mCurrentBodyFileName = "";
        mThread = new Thread(this);
        mThread.start();
    }

    public void addTask(String fileDir, Base base, Body body) {
        WLog.d(TAG, "addTask 1");
        // Locks on sInstance, the same object as this once getInstance has run, guarding mTaskList
        // against concurrent removal by the worker.
        synchronized (sInstance) {
            Task task = new Task();
            task.fileDir = fileDir;
            task.base = base;
            task.body = body;
            mTaskList.add(task);
        }
        WLog.d(TAG, "addTask 2");
        addTaskToCommand();
    }

    private void addTaskToCommand() {
        // A command is enqueued only when the worker is idle and no task is in progress; otherwise
        // the running task's own call here queues the next command when it finishes.
        if (!mIsBusy && mCurrentTask == null) {
            // add throws IllegalStateException only when the queue is full, which this unbounded
            // LinkedBlockingQueue reaches only at Integer.MAX_VALUE entries.
            try {
                Command command = new Command();
                command.runnable = createTaskRunnable();
                mCommandList.add(command);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * Interrupts the worker and clears pending commands, tasks and counters, so body file
     * numbering restarts at body0.log.
     */
    public void destroy() {
        mIsDestroy = true;
        mThread.interrupt();
        mCommandList.clear();
        mTaskList.clear();
        mBodyCount = 0;
        mBodyFileCount = 0;
    }

    private void debugWaitTime(int second) {
        try {
            Thread.sleep(second * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private Runnable createTaskRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                WLog.d(TAG, "createTaskRunnable1: " + Thread.currentThread().getId());
                if (mTaskList.size() > 0) {
                    synchronized (sInstance) {
                        mCurrentTask = mTaskList.remove(0);
                    }
                    try {
                        // Integer division picks the file: with 5 events per file, bodies 0 to 4
                        // go to body0.log and body 5 starts body1.log.
                        mBodyFileCount = mBodyCount / getEventCount();
                        WLog.d(TAG, "createTaskRunnable2 body count: " + mBodyCount + ", file:" + mBodyFileCount + ", event:" + getEventCount());
                        if (!FileUtils.isExist(mCurrentTask.fileDir)) {
                            FileUtils.write(mCurrentTask.fileDir, "base.log", mCurrentTask.base, true);
                        } else if (!FileUtils.isExist(mCurrentTask.fileDir + File.separator + "base.log")) {
                            FileUtils.write(mCurrentTask.fileDir, "base.log", mCurrentTask.base, true);
                        }
                        String bodyFileName = String.format("body%s.log", mBodyFileCount);
                        WLog.d(TAG, "body file name: " + bodyFileName);
                        // With 5 per file, the write with count 1 passes the empty name (skipped)
                        // and records body0.log; the write with count 5 then pushes body0.log and
                        // records body1.log. The first write, with count 0, is excluded.
                        if (!bodyFileName.equals(mCurrentBodyFileName) && mBodyCount > 0) {
                            pushCurrentFile(mCurrentTask.base, mCurrentTask.fileDir, mCurrentBodyFileName);
                            mCurrentBodyFileName = bodyFileName;
                        }
                        FileUtils.write(mCurrentTask.fileDir, bodyFileName, mCurrentTask.body, false);
                        mBodyCount++;
                        // Clearing the task and busy flag before addTaskToCommand lets it enqueue
                        // the next command; the catch path does the same, so a failed write does
                        // not stop the chain but drops that body without advancing mBodyCount.
                        mCurrentTask = null;
                        mIsBusy = false;
                        addTaskToCommand();
                    } catch (Exception e) {
                        mCurrentTask = null;
                        mIsBusy = false;
                        addTaskToCommand();
                    }

                } else {
                    // With nothing pending the chain stops until the next addTask enqueues a
                    // command.
                    mCurrentTask = null;
                }
            }
        };
    }

    private void pushCurrentFile(Base base, String currentDir, String bodyFileName) {
        if (base == null || TextUtils.isEmpty(currentDir) || TextUtils.isEmpty(bodyFileName)) {
            return;
        }
        PushEventUtils.asyncPushEvent(base, currentDir + File.separator + bodyFileName, true);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (!Thread.interrupted()) {
            WLog.d(TAG, "is running ... ");
            try {
                mCurrentCommand = mCommandList.take();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // An interrupted take leaves mCurrentCommand as null, which this check skips.
            if(mCurrentCommand == null || mCurrentCommand.runnable == null){
                continue;
            }
            // The flag is true while a command runs, but the task runnable clears it itself before
            // queuing its successor.
            mIsBusy = true;
            mCurrentCommand.runnable.run();
            mCurrentCommand.runnable = null;
            mCurrentCommand = null;
            mIsBusy = false;
        }
    }

    /**
     * Events per body file: any setting other than 0 and no more than 30 is used; otherwise, or
     * without settings, 5.
     */
    private int getEventCount() {
        int result = 5;
        if (Statistics.getSettings() != null) {
            int tmp = Statistics.getSettings().getEventCountOfOnePush();
            if(tmp !=0 && tmp <= 30) {
                result = tmp;
            }
        }
        return result;
    }
}
