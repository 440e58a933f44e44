/*
 * Builds a streaming HTTP entity whose body is a cached resource's bytes followed by the remaining
 * bytes of a live HTTP stream. CloseAwareInputStream wraps the cached part so that closing it also
 * disposes the Resource. The single SequenceInputStream is built once and shared by getContent and
 * writeTo, so the body can be read only once.
 */
package com.chartboost.heliumsdk.impl;

import cz.msebera.android.httpclient.annotation.NotThreadSafe;
import cz.msebera.android.httpclient.client.cache.Resource;
import cz.msebera.android.httpclient.entity.AbstractHttpEntity;
import cz.msebera.android.httpclient.util.Args;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;

@NotThreadSafe // we have a stream reference
public class CacheResourceEntity extends AbstractHttpEntity {
    public final Resource resource;
    public final InputStream content;
    public CacheResourceEntity(Resource resource, InputStream httpIn) throws IOException {
        this.resource = resource;
        InputStream resourceStream = resource.getInputStream();
        InputStream cacheStream = new CloseAwareInputStream(resourceStream);
        // SequenceInputStream closes the cached stream once it is exhausted before switching to
        // httpIn, and closes any streams still open on close(). Either way the resource gets
        // disposed.
        content = new SequenceInputStream(cacheStream, httpIn);
    }
    @Override
    public boolean isRepeatable() {
        // The stream is consumed as it is read, so a second read would return nothing.
        return false;
    }
    @Override
    public boolean isStreaming() {
        return true;
    }
    @Override
    public long getContentLength() {
        // -1 marks the length as unknown, because the size of httpIn is not known ahead of time.
        return -1L;
    }
    @Override
    public InputStream getContent() throws IOException, IllegalStateException {
        return content;
    }
    @Override
    public void writeTo(OutputStream outStream) throws IOException {
        Args.notNull(outStream, "Output stream");
        byte[] buf = new byte[2048];
        InputStream is = this.getContent();
        try {
            int read = 0;
            while ((read = is.read(buf)) != -1) {
                outStream.write(buf, 0, read);
            }
        } finally {
            // Closing here also closes the cached stream, and that disposes the resource even when
            // a write throws.
            is.close();
        }
    }
    public class CloseAwareInputStream extends FilterInputStream{
		public CloseAwareInputStream(InputStream in) {
			super(in);
		}
		@Override
		public void close() throws IOException {
			 try {
		            super.close();
		        } finally {
		        	 // Runs in finally so the resource is released even if closing the wrapped
		        	 // stream fails.
		        	 resource.dispose();
		        }						
		}
    	
    }
}
