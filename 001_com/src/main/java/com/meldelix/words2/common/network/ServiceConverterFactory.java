/*
 * Turns Retrofit request objects into UTF-8 JSON bodies and response bodies into Java objects,
 * using one Gson built in the constructor. The constructor configures a GsonBuilder through an
 * overridable hook, stores the serializer, then calls addCustomResponseConverters so subclasses
 * can register BaseConverters by key, and finally hands the Gson to configureGson. Each response
 * converter derives a key from the target Type and uses a registered converter when one matches.
 * Otherwise a String target gets the raw body, and anything else is parsed by Gson.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Base ConverterFactory impl
 */
public class ServiceConverterFactory<Serializer> extends Converter.Factory {
    protected static final String TAG = "ServiceConverterFactory";

    /**
     * Content type given to every request body this factory builds, whatever the Retrofit method
     * declares.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8_CHARSET = Charset.forName("UTF-8");

    /**
     * Custom response converters by key; the same map instance is handed to every
     * ResponseBodyConverter, so converters registered here are the ones each response lookup sees.
     */
    private final Map<String,BaseConverter<?,?>> mCustomConverters = new HashMap<>();

    protected Serializer mSerializer;

    private Gson mGson;

    protected ServiceConverterFactory(Serializer serializer, GsonAdapterFactoryProvider adapterFactoryProvider) {
        // Order matters: Gson is created before the hooks run, and mSerializer is set before
        // addCustomResponseConverters so converters built there can read it. These hooks run
        // inside the superclass constructor, so a subclass's own field initializers have not run
        // yet when they are called.
        GsonBuilder gsonBuilder = new GsonBuilder();
        configureGsonBuilder(gsonBuilder, adapterFactoryProvider);
        mGson = gsonBuilder.create();
        mSerializer = serializer;
        addCustomResponseConverters();
        configureGson(mGson);
    }

    @CallSuper
    protected void configureGsonBuilder(GsonBuilder builder, GsonAdapterFactoryProvider adapterFactoryProvider) {
        // A null provider registers no adapter factories and leaves Gson with its defaults.
        if (adapterFactoryProvider != null) {
            for (TypeAdapterFactory factory : adapterFactoryProvider.getTypeAdapterFactories()) {
                builder.registerTypeAdapterFactory(factory);
            }
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Ignores the annotations; every response type gets the same converter class, which picks
        // its strategy from the Type alone.
        return new ResponseBodyConverter<>(mGson, type, mCustomConverters);
    }

    /**
     * Converter for RequestBody
     * @param <T> This is the type of your java object
     */
    final class RequestBodyConverter<T> implements Converter<T,RequestBody> {

        private Gson mGson;

        RequestBodyConverter(Gson gson) {
            mGson = gson;
        }

        @Override
        public final RequestBody convert(T value) throws IOException {
            // The adapter comes from the runtime class of value, not from the declared parameter
            // Type, so value must not be null.
            TypeAdapter<T> adapter = (TypeAdapter<T>)mGson.getAdapter(value.getClass());
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8_CHARSET);
            JsonWriter jsonWriter = mGson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
            // ByteString before this could miss characters still held by the writer.
            jsonWriter.close();
            return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
        }

    }

    /**
     * Converter for ResponseBody
     * @param <V> This is the type of your java object
     */
    final class ResponseBodyConverter<V> implements Converter<ResponseBody,V> {

        private final Gson mGson;
        private final Type mType;

        private final Map<String,BaseConverter<?,?>> mConverters;

        ResponseBodyConverter(Gson gson, Type type, Map<String,BaseConverter<?,?>> converters) {
            mGson = gson;
            mType = type;
            mConverters = converters;
        }

        @Override
        public final V convert(ResponseBody value) throws IOException {
            // Key examples: a target Foo gives Foo's name from getName(), and List<Foo> gives
            // java.util.List::, then Foo's name; a key must equal a converter's getKey() for that
            // converter to be used.
            String key = null;
            if (mType instanceof Class) {
                key = ((Class<?>) mType).getName();
            }
            else if (mType instanceof ParameterizedType) {
                ParameterizedType type = (ParameterizedType) mType;
                Class<?> baseClass = (Class<?>)type.getRawType();
                Type[] types = type.getActualTypeArguments();
                // A first type argument that is itself generic or a wildcard keeps a null key.
                if (types[0] instanceof Class) {
                    Class<?> subClass = (Class<?>)types[0];
                    key = String.format("%s::%s", baseClass.getName(), subClass.getName());
                }
            }

            BaseConverter<?,?> converter = null;
            // A null or empty key, or one with no registered converter, falls through to the
            // String or Gson handling below.
            if (!TextUtils.isEmpty(key) && mConverters.containsKey(key)) {
                converter = mConverters.get(key);
            }
            if (converter != null) {
                @SuppressWarnings("unchecked")
                BaseConverter<ResponseBody,V> baseConverter = (BaseConverter<ResponseBody,V>)converter;
                return baseConverter.convert(value);
            }
            else {
                // Special case for String objects
                if (mType instanceof Class && mType == String.class) {
                    return (V) value.string();
                }
                else {
                    // The finally block closes the body even when Gson throws while parsing.
                    try {
                        return mGson.fromJson(value.charStream(), mType);
                    }
                    finally {
                        value.close();
                    }
                }
            }
        }

    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestBodyConverter<>(mGson);
    }

    /**
     * Subclass hook called once from the constructor; the base registers nothing.
     */
    protected void addCustomResponseConverters() { }

    /**
     * Stored under the converter's own key; a later converter with the same key overwrites the
     * earlier one.
     */
    protected void addCustomResponseConverter(@NonNull BaseConverter<?,?> converter) {
        String key = converter.getKey();

        mCustomConverters.put(key, converter);
    }

    /**
     * Subclass hook given the finished Gson after the custom converters are registered; does
     * nothing here.
     */
    protected void configureGson(Gson gson) { }
}
