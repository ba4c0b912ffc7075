/*
 * Builds an Event from one Base and a list of Body records and sends it with a blocking Retrofit
 * call. pushEventToServer is the only sending path. The two asyncPushEvent overloads each start a
 * new thread that calls it, either for one event or for the events read from a body file. Nothing
 * is retried or queued: a failed push returns false, and the file variant then keeps its file.
 */
package com.belderen.statistics.utils;

import com.belderen.statistics.api.StatisticsApi;
import com.belderen.statistics.api.StatisticsService;
import com.belderen.statistics.model.Base;
import com.belderen.statistics.model.Body;
import com.belderen.statistics.model.Event;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Sends events to the statistics server: one Event (the Base and a list of Body records) per
 * request.
 */
public class PushEventUtils {

    /**
     * Sends on the calling thread; true when the server accepted the batch.
     */
    public static boolean pushEventToServer(Base base, List<Body> bodyList) {
        // Nothing is sent without a Base or without bodies. For example, a missing or empty body
        // file gives an empty list, and the push returns false here.
        if (base == null || bodyList == null || bodyList.isEmpty()) {
            return false;
        }
        Event event = new Event();
        event.setBase(base);
        event.setBody(bodyList);
        try {
            Response<ResponseBody> response = StatisticsService.createApi(StatisticsApi.class)
                    .pushStatistics(event).execute();
            // Closing the body releases the connection. The answer's content is never read; only
            // its HTTP status decides the result.
            if (response.body() != null) {
                response.body().close();
            }
            return response.isSuccessful();
        } catch (IOException | RuntimeException e) {
            WLog.e("PushEventUtils", "push failed", e);
            return false;
        }
    }

    public static void asyncPushEvent(final Base base, final Body body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null body still makes a one-element list, which passes the empty check above.
                pushEventToServer(base, Collections.singletonList(body));
            }
        }, "statistics-push").start();
    }

    /**
     * Sends the events of a body file; the file is deleted once they were accepted, if asked.
     */
    public static void asyncPushEvent(final Base base, final String bodyFilePath, final boolean deleteAfterPush) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Body> bodyList;
                try {
                    bodyList = FileUtils.readBodyListFromFile(bodyFilePath);
                } catch (RuntimeException e) {
                    WLog.e("PushEventUtils", "read body file failed", e);
                    return;
                }
                boolean success = pushEventToServer(base, bodyList);
                if (success && deleteAfterPush) {
                    // deleteDirectory also removes a plain file, so this works whether
                    // bodyFilePath names a file or a folder. When the push fails or deletion was
                    // not asked for, the file stays.
                    FileUtils.deleteDirectory(new File(bodyFilePath));
                }
            }
        }, "statistics-push").start();
    }
}
