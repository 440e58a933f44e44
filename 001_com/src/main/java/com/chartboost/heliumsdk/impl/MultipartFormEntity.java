/*
 * Multipart form body that keeps a list of parts and writes each part's header fields through
 * MultipartFormBase's shared writer. The charset and boundary go to the base class, which is left
 * to frame the parts.
 */
package com.chartboost.heliumsdk.impl;

import cz.msebera.android.httpclient.entity.mime.FormBodyPart;
import cz.msebera.android.httpclient.entity.mime.Header;
import cz.msebera.android.httpclient.entity.mime.MinimalField;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

public class MultipartFormEntity extends MultipartFormBase {

    public final List<FormBodyPart> parts;

    public MultipartFormEntity(final Charset charset, final String boundary, final List<FormBodyPart> parts) {
        super(charset, boundary);
        this.parts = parts;
    }

    @Override
    public void formatMultipartHeader(FormBodyPart part, OutputStream out) throws IOException {
        Header header = part.getHeader();
        // Writes the header fields one after another in the header's iteration order, using no
        // logic of its own for each field.
        for (MinimalField field : header) {
            MultipartFormBase.writeField(field, out);
        }
    }

    @Override
    public List<FormBodyPart> getBodyParts() {
        return parts;
    }
}
