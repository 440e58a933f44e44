/*
 * Plugs into Retrofit as a converter factory that turns JSON response bodies into objects and
 * request objects into JSON bodies, using one Gson instance per factory. Subclasses shape that
 * Gson through two hooks and register BaseConverter objects keyed by type name. Every response
 * converter shares the factory's live map, so a converter whose key matches the response type
 * replaces Gson parsing for that type. String responses come back as raw text, and request bodies
 * are always written as UTF-8 JSON.
 */
package com.meldelix.toybox.network;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.toybox.network.converters.BaseConverter;

import com.google.gson.TypeAdapter;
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
 * Custom Retrofit2 Converter.
 *
 * Enhancements:
 *      addCustomResponseConverter(BaseConverter)
 */
@SuppressWarnings("unchecked")
public class ServiceConverterFactory<Serializer> extends Converter.Factory {
    protected static final String TAG = ServiceConverterFactory.class.getSimpleName();

    /**
     * Content type set on every request body that GsonRequestBodyConverter builds.
     */
    private static final MediaType JSON_MEDIA_TYPE =
            MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static Charset getCharset() {
        return UTF_8;
    }

    public static MediaType getMediaType() {
        return JSON_MEDIA_TYPE;
    }

    // Reference to the serializer to pass on to the res/req body converters.
    protected Serializer serializer;

    // A single Gson instance
    private Gson gson;

    // A map to hold our custom converters
    @SuppressWarnings("rawtypes")
    private final Map<String, BaseConverter<?, ?>> customConverters = new HashMap<>();

    /**
     * Order matters: the builder hook runs before Gson is created, custom converters are
     * registered next, and configureGson sees the finished instance. These overridable methods run
     * inside the superclass constructor, so a subclass's own field initializers have not yet run
     * when they are called.
     */
    protected ServiceConverterFactory(final Serializer gsonSerializer) {
        super();
        final GsonBuilder builder = new GsonBuilder();
        configureGsonBuilder(builder);
        this.gson = builder.create();
        this.serializer = gsonSerializer;
        addCustomResponseConverters();
        configureGson(gson);
    }

    /**
     * Builds a factory with a null serializer.
     */
    public ServiceConverterFactory() {
        this(null);
    }

    // Override these methods if configuration changes to the GsonBuilder or
    // Gson object are needed.  call super.XXX() if you do.
    public void configureGsonBuilder(final GsonBuilder builder) {};
    public void configureGson(final Gson gson) {};

    @Override public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                                                      final Annotation[] annotations,
                                                                      final Retrofit retrofit) {
        // A new converter is made on each call but shares the map, so converters added later are
        // still found.
        return new GsonResponseBodyConverter<>(this, gson, type, customConverters);
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(final Type type,
                                                                    final Annotation[] parameterAnnotations,
                                                                    final Annotation[] methodAnnotations,
                                                                    final Retrofit retrofit) {
        return new GsonRequestBodyConverter<>(this, gson);
    }

    // Override and add your custom converters here by calling
    // addCustomResponseConverter(new MyCustomConverter()).
    public void addCustomResponseConverters() {};

    @SuppressWarnings("rawtypes")
    protected void addCustomResponseConverter(@NonNull final BaseConverter converter) {
        // A converter whose key is already present replaces the earlier one.
        this.customConverters.put(converter.getKey(), converter);
    }

    /**
     * Converts a response with the custom converter registered for its type ("Raw::Arg" for a
     * generic type), as a string for String, else with Gson.
     */
    static class GsonResponseBodyConverter<V> implements Converter<ResponseBody, V> {
        private final Gson gson;
        private final Type type;
        private final Map<String, BaseConverter<?, ?>> customConverters;

        GsonResponseBodyConverter(final ServiceConverterFactory<?> factory, final Gson gson, final Type type,
                                  final Map<String, BaseConverter<?, ?>> customConverters) {
            this.gson = gson;
            this.type = type;
            this.customConverters = customConverters;
        }

        @Override
        public V convert(final ResponseBody value) throws IOException {
            // Builds the lookup key: a class gives its name, e.g. "com.x.Foo", and a parameterized
            // type gives its raw type and first argument, e.g. List<Foo> becomes
            // "java.util.List::com.x.Foo". Only the first argument counts, so Map<String, Foo>
            // becomes "java.util.Map::java.lang.String". Other argument kinds, such as wildcards,
            // leave the key null and skip the custom lookup.
            String forType = null;
            if (type instanceof Class) {
                forType = ((Class<?>) type).getName();
            } else if (type instanceof ParameterizedType) {
                final Type raw = ((ParameterizedType) type).getRawType();
                final Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (raw instanceof Class && arg instanceof Class) {
                    forType = String.format("%s::%s", ((Class<?>) raw).getName(), ((Class<?>) arg).getName());
                }
            }
            final BaseConverter<?, ?> converter = forType == null ? null : customConverters.get(forType);
            if (converter != null) {
                // The custom converter receives the open body and does its own reading.
                return (V) converter.convert(value);
            } else if (type == String.class) {
                // ResponseBody.string reads the whole body as text and closes it.
                return (V) value.string();
            }
            try {
                // Gson reads straight from the body's stream, and the finally block closes the
                // body whether parsing succeeds or throws.
                return gson.fromJson(value.charStream(), type);
            } finally {
                value.close();
            }
        }
    }

    /**
     * Writes a request body as UTF-8 JSON with Gson.
     */
    static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;

        GsonRequestBodyConverter(final ServiceConverterFactory<?> factory, final Gson gson) {
            this.gson = gson;
        }

        @Override
        public RequestBody convert(final T value) throws IOException {
            // The adapter comes from the value's runtime class rather than the declared parameter
            // type, so subclass fields are written; a null value throws NullPointerException here.
            final TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(value.getClass());
            final Buffer buffer = new Buffer();
            final Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            final JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the UTF-8 writer into the buffer before the buffer's
            // bytes are read.
            jsonWriter.close();
            return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
        }
    }
}
