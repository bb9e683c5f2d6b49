/*
 * Extends a multipart form entity so that writing it counts bytes and reports percentage progress
 * to a listener, which can also stop the upload. writeTo sends all output through
 * CountingOutputStream, which divides by contentLength, so setContentLength must be called first.
 */
package com.rd.upload;

import android.util.Log;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * <p/>
 * A multipart/form data HttpEntity, to be able to report progress current upload transferred.
 * 
 */
public class MultipartUploadEntity extends MultipartEntity {

    public interface ProgressListener {
        /**
         * Receives a percentage from 0 to 100, and returning true aborts the write with a
         * RuntimeException.
         */
        boolean onProgress(int progress);
    }

    private final ProgressListener listener;

    private long contentLength;

    public MultipartUploadEntity(ProgressListener listener) {
        this.listener = listener;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    @Override
    public void addPart(FormBodyPart body) {
        super.addPart(body);

    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // A fresh counter wraps the stream on each call, so counting restarts at zero for every
        // write.
        super.writeTo(new CountingOutputStream(out, this.listener));
    }

    /**
     * this class wraps the outputstream and reports the progress
     */
    class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long bytesWritten;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.bytesWritten = 0;
        }

        public void write(byte[] buffer, int offset, int length) throws IOException {
            // FilterOutputStream's array write passes each byte to write(int), so bulk writes are
            // counted there too.
            super.write(buffer, offset, length);

        }

        public void write(int oneByte) throws IOException {
            bytesWritten += 1;

            // dont update on every byte read but only on each 50KB
            if ((bytesWritten % (51200)) == 0) {
                Log.i("CustomMutipartEntity", "transferred2:" + bytesWritten);
                if (listener.onProgress((int) (bytesWritten * 100 / contentLength))) {
                    throw new RuntimeException("My Exception!");
                }
            }
            // publish 100% at the end
            if (bytesWritten == contentLength) {
                listener.onProgress(100);
            }
            out.write(oneByte);
        }

        @Override
        public void close() throws IOException {
            super.close();
        }
    };

}
