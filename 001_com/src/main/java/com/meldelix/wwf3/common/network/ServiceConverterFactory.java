/*
 * Retrofit converter factory that writes request bodies as UTF-8 JSON through Gson and reads
 * response bodies into the declared return type. A response first looks for a custom BaseConverter
 * in a map keyed by type name, then returns the raw text for String, and otherwise falls back to
 * Gson. The constructor builds Gson from the provider's adapter factories and then calls the
 * addCustomResponseConverters and configureGson hooks, so the map is filled before Retrofit asks
 * for any converter.
 */
package com.meldelix.wwf3.common.network;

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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ServiceConverterFactory<Serializer> extends Converter.Factory {

    /**
     * Keys come from BaseConverter.getKey(). ResponseBodyConverter looks keys up either as a class
     * name such as "org.json.JSONObject" or as "raw::argument" for a generic type. Adding a
     * converter whose key already exists replaces the earlier one.
     */
    public final Map<String, BaseConverter<?, ?>> customConverters = new HashMap<>();
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");
    public Gson gson;
    public Serializer serializer;
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Factories must be registered before create(), because a built Gson does not see later
     * builder changes. The hooks run from inside this constructor, so a subclass override runs
     * before that subclass's own field initializers have run.
     */
    public ServiceConverterFactory(Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        this.configureGsonBuilder(gsonBuilder, gsonAdapterFactoryProvider);
        this.gson = gsonBuilder.create();
        this.serializer = serializer;
        this.addCustomResponseConverters();
        this.configureGson(this.gson);
    }

    public void addCustomResponseConverters() {
        // Extendable by subclass
    }

    public void configureGson(Gson gson) {
        // Extendable by subclass
    }

    /**
     * Retrofit asks for one of these per service method, so type is that method's declared
     * response body type. The map is the factory's own map, not a copy.
     */
    public class ResponseBodyConverter<V> implements Converter<ResponseBody, V> {

        public final Type type;
        public final Gson gson;
        public final Map<String, BaseConverter<?, ?>> customConverters;

        public ResponseBodyConverter(final Gson gson, final Type type, final Map<String, BaseConverter<?, ?>> customConverters) {
            this.gson = gson;
            this.type = type;
            this.customConverters = customConverters;
        }

        @Override
        public V convert(final ResponseBody value) throws IOException {

            // Keys look like "java.util.List::com.Foo" for List<Foo>. Only the first type argument
            // counts, and if it is not itself a Class the type gets no key.
            String forType = null;
            // Examples: Map<String, Foo> keys as "java.util.Map::java.lang.String", because only
            // the first argument is used. List<List<Foo>> gets no key and goes to Gson.
            if (this.type instanceof Class) {
                forType = ((Class) this.type).getName();
            } else if (this.type instanceof ParameterizedType) {
                final Class parent = (Class) ((ParameterizedType) this.type).getRawType();
                final Type type = ((ParameterizedType) this.type).getActualTypeArguments()[0];
                if (type instanceof Class) {
                    forType = String.format("%s::%s", parent.getName(), ((Class) type).getName());
                }
            }

            BaseConverter<?, ?> converter = null;
            // An unkeyed type has an empty forType, so it skips the map lookup entirely.
            if (!TextUtils.isEmpty(forType) && this.customConverters.containsKey(forType)) {
                converter = this.customConverters.get(forType);
            }

            // Custom converters win over both the String shortcut and Gson, so registering a key
            // for a type takes that type away from Gson. A String return type gets the raw body
            // text with no JSON decoding.
            if (converter != null) {
                //noinspection unchecked
                return (V) converter.convert(value);
            } else if (this.type instanceof Class && this.type == String.class) {
                //noinspection unchecked
                return (V) value.string();
            } else {
                // charStream decodes using the body's declared charset. The finally closes the
                // body even when Gson throws.
                try {
                    return this.gson.fromJson(value.charStream(), this.type);
                } finally {
                    value.close();
                }
            }
        }
    }

    public class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        public Gson gson;

        public RequestBodyConverter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public RequestBody convert(final T value) throws IOException {
            // The adapter is chosen from the value's runtime class and not from the declared
            // parameter type. A subclass instance is therefore written with its own fields, and
            // generic type arguments are not seen.
            @SuppressWarnings("unchecked") final TypeAdapter<T> adapter = (TypeAdapter<T>) this.gson.getAdapter(value.getClass());

            final Buffer buffer = new Buffer();
            final Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
            final JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the characters still held in the OutputStreamWriter into the okio
            // Buffer. Reading the bytes before this step would lose the tail of the JSON.
            jsonWriter.close();

            // The content type is always application/json with charset UTF-8, which matches the
            // writer's charset.
            return RequestBody.create(jsonMediaType, buffer.readByteString());
        }
    }

    /**
     * An override must call super or the provider's factories are never registered. Factories are
     * added in list order, and a null provider leaves Gson with its default adapters.
     */
    @CallSuper
    public void configureGsonBuilder(final GsonBuilder gsonBuilder, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        if (gsonAdapterFactoryProvider != null) {
            final List<TypeAdapterFactory> factories = gsonAdapterFactoryProvider.getTypeAdapterFactories();
            for (TypeAdapterFactory factory : factories) {
                gsonBuilder.registerTypeAdapterFactory(factory);
            }
        }
    }

    /**
     * Every ResponseBodyConverter holds this same map, so a converter added later is also visible
     * to response converters already handed to Retrofit.
     */
    public void addCustomResponseConverter(@NonNull final BaseConverter<?, ?> converter) {
        String key = converter.getKey();
        this.customConverters.put(key, converter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type,
                                                          final Annotation[] parameterAnnotations,
                                                          final Annotation[] methodAnnotations,
                                                          final Retrofit retrofit) {
        // Type and annotations are ignored, so this factory accepts every request body type it is
        // asked about. Retrofit then never consults factories added after it for request bodies.
        return new RequestBodyConverter<>(this.gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                                            final Annotation[] annotations,
                                                            final Retrofit retrofit) {
        // This returns a converter for any type. Response conversion therefore stops at this
        // factory, and converter factories added later are never asked.
        return new ResponseBodyConverter<>(this.gson, type, this.customConverters);
    }
}
