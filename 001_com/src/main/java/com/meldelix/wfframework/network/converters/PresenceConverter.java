/*
 * Hands a presence response object to the serializer's parsePresence and returns its
 * LongSparseArray of Long values.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class PresenceConverter extends BaseJSONObjectConverter<ISerializer, LongSparseArray<Long>> {
    /**
     * {@inheritDoc}
     */
    public PresenceConverter(@NonNull ISerializer serializer) {
        // The name given to the base joins the container and element class names with ::, giving
        // android.support.v4.util.LongSparseArray::java.lang.Long.
        super(String.format("%s::%s", LongSparseArray.class.getName(), Long.class.getName()), serializer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected LongSparseArray<Long> parse(JSONObject json) throws JSONException {
        return ((ISerializer)serializer).parsePresence(json);
    }
}
