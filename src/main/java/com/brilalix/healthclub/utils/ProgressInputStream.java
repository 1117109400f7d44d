/*
 * Wraps an input stream and reports progress to an OSS progress callback as bytes are read one at
 * a time, passing null as the request.
 */
package com.brilalix.healthclub.utils;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {

    private InputStream stream;
    private long currentSize = 0;
    private long totalSize;
    private long step = 1;

    //接口类型
    private OSSProgressCallback progressCallback;

    public ProgressInputStream(InputStream stream,
                               OSSProgressCallback progressCallback,
                               long totalSize) {
        this.stream = stream;
        this.progressCallback = progressCallback;
        this.totalSize = totalSize;

        // Gives about a hundred reports per transfer. For example, totalSize 1055 gives step 10,
        // so callbacks fire at 10, 20 … 1050 and at 1055; a total of 100 or less reports every
        // byte.
        if (totalSize > 100){
            step = totalSize / 100;
        }
    }
    @Override
    public int read()
            throws IOException {
        // Only single-byte read is overridden. currentSize counts the bytes actually
        // returned.
        int n = stream.read();
        // End of stream is passed through without being counted or reported.
        if (n == -1) {
            return n;
        }

        this.currentSize += 1;
        if (this.currentSize % step == 0
                || this.currentSize == this.totalSize) {
            this.progressCallback.onProgress(null,this.currentSize,this.totalSize);
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

}
