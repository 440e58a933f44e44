/*
 * Static helpers that move bytes from an InputStream into a String, an OutputStream, a byte array,
 * a ByteBuffer or a new byte array, each reading in 8192-byte chunks. readFully decodes as UTF-8
 * and closes the input afterwards, while the copy methods leave it open. copy to an OutputStream
 * and streamToBytes both go through copyStream with -1, which reads to the end of the stream and
 * then flushes the output.
 */
package com.meldelix.words2.common.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.ByteBuffer;

public final class StreamUtils {
    public static String readFully(InputStream input) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        try {
            // Decoding is fixed to UTF-8, and the finally block closes the input even when a read
            // throws.
            Reader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            closeQuietly(input);
        }
        return writer.toString();
    }

    public static void copy(InputStream from, OutputStream out) throws IOException {
        copyStream(from, out, -1);
    }

    /**
     * Copies the {@link InputStream} to the byte array trusting the created array is large enough
     */
    public static void copy(InputStream from, byte[] array) throws IOException {
        // offset grows by each chunk, so input longer than the array makes arraycopy throw
        // IndexOutOfBoundsException.
        int offset = 0;
        int numRead = 0;
        byte[] bytes = new byte[8192];
        while ((numRead = from.read(bytes)) != -1) {
            System.arraycopy(bytes, 0, array, offset, numRead);
            offset += numRead;
        }
    }

    /**
     * Copies the {@link InputStream} to the buffer trusting the buffer has enough space left
     */
    public static void copy(InputStream from, ByteBuffer array) throws IOException {
        int numRead = 0;
        byte[] bytes = new byte[8192];
        while ((numRead = from.read(bytes)) != -1) {
            // put throws BufferOverflowException when fewer than numRead bytes of space remain.
            array.put(bytes, 0, numRead);
        }
    }

    // contentLength of -1 copies until the end of the stream
    private static void copyStream(InputStream from, OutputStream out, int contentLength)
            throws IOException {
        if (contentLength == -1) {
            byte[] buf = new byte[8192];
            int numRead;
            while ((numRead = from.read(buf)) != -1) {
                out.write(buf, 0, numRead);
            }
        } else {
            byte[] buf = new byte[8192];
            // Short lengths cap each read, so contentLength 100 asks for at most 100 bytes.
            int idealRead = Math.min(contentLength, 8192);
            int numRead;
            long spaceLeft = contentLength;

            while ((numRead = from.read(buf, 0, idealRead)) != -1) {
                // Only the bytes still owed are written, so a 5000-byte read with 3000 left writes
                // 3000 and stops.
                if (spaceLeft <= numRead) {
                    out.write(buf, 0, (int) spaceLeft);
                    break;
                } else {
                    out.write(buf, 0, numRead);
                }
                spaceLeft -= numRead;
            }
        }
        out.flush();
    }

    /**
     * Closes a stream, printing instead of throwing any exception
     */
    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            // The exception is printed, not rethrown, so a failed close never replaces the read
            // result.
            e.printStackTrace();
        }
    }

    public static byte[] streamToBytes(InputStream Is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream(8192);
        copyStream(Is, os, -1);
        return os.toByteArray();
    }
}
