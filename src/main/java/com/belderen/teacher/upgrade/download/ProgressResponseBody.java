package com.belderen.teacher.upgrade.download;

import g.f0;
import g.x;

import h.c_2;
import h.e_2;
import h.i_2;
import h.p;
import h.y;

import java.io.IOException;

/**
 * Desc: 可获取下载进度的ResponseBody
 *
 */
public class ProgressResponseBody extends f0 {
    /**
     * Delegates length and type to the wrapped body and reports running byte counts to the
     * listener as the body is read.
     */
    private final f0 responseBody;
    private final ProgressListener listener;
    private e_2 bufferedSource;

    /**
     * 构造方法
     *
     * @param responseBody ResponseBody
     * @param listener     下载进度的监听器
     */
    public ProgressResponseBody(f0 responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public x contentType() {
        return responseBody.contentType();
    }

    @Override
    public e_2 source() {
        // Built once and cached, so repeated source() calls share one buffer and one running
        // count.
        if (bufferedSource == null) {
            bufferedSource = p.d(source(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 重写调用实际的响应体的source 进行监视下载进度.
     *
     * @param source y
     * @return y
     */
    private y source(y source) {
        return new i_2(source) {
            // Running total over every read of this body.
            long bytesRead = 0L;

            @Override
            public long read(c_2 sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                bytesRead += read != -1 ? read : 0;
                // Fires on every read, on the reading thread. done is true only on the final -1
                // read, after which the total stops growing.
                listener.onProgress(bytesRead, responseBody.contentLength(), read == -1);
                return read;
            }
        };
    }
}
