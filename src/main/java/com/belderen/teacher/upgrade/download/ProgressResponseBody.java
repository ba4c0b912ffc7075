/*
 * Wraps an OkHttp response body so every read from its source reports the cumulative byte count
 * and total length to a ProgressListener. Length and media type pass through unchanged.
 */
package com.belderen.teacher.upgrade.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

/**
 * Desc: 可获取下载进度的ResponseBody
 *
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;

    /**
     * 构造方法
     *
     * @param responseBody ResponseBody
     * @param listener     下载进度的监听器
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so all callers share one buffered source and one running byte
        // count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 重写调用实际的响应体的source 进行监视下载进度.
     *
     * @param source y
     * @return y
     */
    private Source source(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                bytesRead += read != -1 ? read : 0;
                // Example: reads of 8192 and 1000 bytes followed by end of stream give callbacks
                // with 8192, 9192, and 9192 with done true. The total is contentLength, which can
                // be -1 when unknown, and the callback runs on the reading thread.
                listener.onProgress(bytesRead, responseBody.contentLength(), read == -1);
                return read;
            }
        };
    }
}
