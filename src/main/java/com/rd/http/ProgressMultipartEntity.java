/*
 * Reports upload progress while the multipart body is written. writeTo wraps the output in
 * ProgressOutputStream, which counts bytes against the contentLength that setContentLength must
 * set beforehand. Every 51200 bytes the listener gets an estimated percentage and can abort the
 * write by returning true.
 */
package com.rd.http;

import android.util.Log;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.MultipartEntity;

public class ProgressMultipartEntity extends MultipartEntity {
	private long contentLength;
	private final ProgressListener listener;
	
	public ProgressMultipartEntity(final ProgressListener listener) {
		super();
		this.listener = listener;
	}
	//super 无setContentLength()
	public void setContentLength(long l3) {
		contentLength = l3;		
	}
	@Override
	public void addPart(final FormBodyPart part)
	{
		super.addPart(part);
	}
	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		super.writeTo(new ProgressOutputStream(outstream, listener));
	}

	class ProgressOutputStream extends FilterOutputStream {

		private final ProgressListener listener;
		private long transferred;

		public ProgressOutputStream(final OutputStream out,
				 final ProgressListener listener) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
			
			
		}

		public void write(final byte[] b, final int off, final int len) throws IOException {
			// No counting here: super.write(byte[], int, int) delegates
			// to write(int).
			super.write(b, off, len);
		}
		
		public void write(final int b) throws IOException {
			transferred++;
			
			// With contentLength 204800 the listener sees 25, 50, 75 and 100, then 100 again when
			// the last byte matches the total.
			if(transferred%(1024*50) == 0)
			{
				Log.i("CustomMutipartEntity","transferred2:"+transferred);
				boolean ret = listener.onProgress((int)((transferred*100)/contentLength));/*预估值*/
				// The unchecked exception leaves writeTo, ending the request.
				if(ret)
					throw new RuntimeException("My Exception!");
			}
			if(transferred == contentLength)
			{
				listener.onProgress( 100);
			}
			super.write(b);
		}
		
		public void close() throws IOException {
			super.close();
		}

	}

	public interface ProgressListener {
		boolean onProgress(int progress);
	}

}
