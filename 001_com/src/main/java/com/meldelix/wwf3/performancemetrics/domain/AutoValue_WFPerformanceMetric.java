/*
 * Holds a performance metric record and converts it to and from JSON with Gson. The constructor
 * hands all thirteen values straight to PerformanceMetricValue. The nested GsonTypeAdapter writes
 * a WFPerformanceMetric as one JSON object with fixed key names, and reads such an object back
 * into a new AutoValue_WFPerformanceMetric. Reading starts from per-field defaults held on the
 * adapter, so the setDefault methods must run before read for them to take effect. Writing uses
 * only the metric's accessor methods and ignores those defaults.
 */
package com.meldelix.wwf3.performancemetrics.domain;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.PerformanceMetricValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public final class AutoValue_WFPerformanceMetric extends PerformanceMetricValue {
    public AutoValue_WFPerformanceMetric(
            final String metric,
            final String category,
            final String sessionId,
            final String appVersion,
            final String gamePhase,
            final long memUsageMB,
            final long deviceMemoryMB,
            @Nullable final String loadTime,
            @Nullable final Long numberOfSamples,
            @Nullable final Long frameTime,
            @Nullable final String osVersion,
            @Nullable final String deviceModel,
            final String newStack) {
        super(metric, category, sessionId, appVersion, gamePhase, memUsageMB, deviceMemoryMB, loadTime, numberOfSamples, frameTime, osVersion, deviceModel, newStack);
    }

    /**
     * Maps between WFPerformanceMetric and a JSON object keyed by the names used in write and
     * read; the Java field newStack travels under the key new_stack.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<WFPerformanceMetric> {
        /**
         * There is one delegate adapter per field, fetched from the Gson instance once in the
         * constructor so that each read and write reuses them.
         */
        public final TypeAdapter<String> metricAdapter;
        public final TypeAdapter<String> categoryAdapter;
        public final TypeAdapter<String> sessionIdAdapter;
        public final TypeAdapter<String> appVersionAdapter;
        public final TypeAdapter<String> gamePhaseAdapter;
        public final TypeAdapter<Long> memUsageMBAdapter;
        public final TypeAdapter<Long> deviceMemoryMBAdapter;
        public final TypeAdapter<String> loadTimeAdapter;
        public final TypeAdapter<Long> numberOfSamplesAdapter;
        public final TypeAdapter<Long> frameTimeAdapter;
        public final TypeAdapter<String> osVersionAdapter;
        public final TypeAdapter<String> deviceModelAdapter;
        public final TypeAdapter<String> newStackAdapter;

        /**
         * String fields get Gson's String adapter and numeric fields its Long adapter, including
         * the two primitive long fields, which are boxed on write and unboxed on read.
         */
        public GsonTypeAdapter(final Gson gson) {
            metricAdapter = gson.getAdapter(String.class);
            categoryAdapter = gson.getAdapter(String.class);
            sessionIdAdapter = gson.getAdapter(String.class);
            appVersionAdapter = gson.getAdapter(String.class);
            gamePhaseAdapter = gson.getAdapter(String.class);
            memUsageMBAdapter = gson.getAdapter(Long.class);
            deviceMemoryMBAdapter = gson.getAdapter(Long.class);
            loadTimeAdapter = gson.getAdapter(String.class);
            numberOfSamplesAdapter = gson.getAdapter(Long.class);
            frameTimeAdapter = gson.getAdapter(Long.class);
            osVersionAdapter = gson.getAdapter(String.class);
            deviceModelAdapter = gson.getAdapter(String.class);
            newStackAdapter = gson.getAdapter(String.class);
        }

        /**
         * These are the values a field keeps in read when its key is absent or holds JSON null;
         * strings and nullable longs default to null, and the two primitive fields default to 0.
         */
        public String defaultMetric = null;
        public String defaultCategory = null;
        public String defaultSessionId = null;
        public String defaultAppVersion = null;
        public String defaultGamePhase = null;
        public long defaultMemUsageMB = 0l;
        public long defaultDeviceMemoryMB = 0l;
        public String defaultLoadTime = null;
        public Long defaultNumberOfSamples = null;
        public Long defaultFrameTime = null;
        public String defaultOsVersion = null;
        public String defaultDeviceModel = null;
        public String defaultNewStack = null;

        /**
         * Each setter returns this so defaults can be chained after construction, e.g. new
         * GsonTypeAdapter(gson).setDefaultCategory(c).setDefaultMemUsageMB(0); read copies the
         * defaults at its start, so a later change affects only reads that begin afterwards.
         */
        public GsonTypeAdapter setDefaultMetric(final String defaultMetric) {
            this.defaultMetric = defaultMetric;
            return this;
        }

        public GsonTypeAdapter setDefaultCategory(final String defaultCategory) {
            this.defaultCategory = defaultCategory;
            return this;
        }

        public GsonTypeAdapter setDefaultSessionId(final String defaultSessionId) {
            this.defaultSessionId = defaultSessionId;
            return this;
        }

        public GsonTypeAdapter setDefaultAppVersion(final String defaultAppVersion) {
            this.defaultAppVersion = defaultAppVersion;
            return this;
        }

        public GsonTypeAdapter setDefaultGamePhase(final String defaultGamePhase) {
            this.defaultGamePhase = defaultGamePhase;
            return this;
        }

        /**
         * Takes a primitive, so unlike the nullable Long defaults this one cannot be set to null.
         */
        public GsonTypeAdapter setDefaultMemUsageMB(final long defaultMemUsageMB) {
            this.defaultMemUsageMB = defaultMemUsageMB;
            return this;
        }

        public GsonTypeAdapter setDefaultDeviceMemoryMB(final long defaultDeviceMemoryMB) {
            this.defaultDeviceMemoryMB = defaultDeviceMemoryMB;
            return this;
        }

        public GsonTypeAdapter setDefaultLoadTime(final String defaultLoadTime) {
            this.defaultLoadTime = defaultLoadTime;
            return this;
        }

        public GsonTypeAdapter setDefaultNumberOfSamples(final Long defaultNumberOfSamples) {
            this.defaultNumberOfSamples = defaultNumberOfSamples;
            return this;
        }

        public GsonTypeAdapter setDefaultFrameTime(final Long defaultFrameTime) {
            this.defaultFrameTime = defaultFrameTime;
            return this;
        }

        public GsonTypeAdapter setDefaultOsVersion(final String defaultOsVersion) {
            this.defaultOsVersion = defaultOsVersion;
            return this;
        }

        public GsonTypeAdapter setDefaultDeviceModel(final String defaultDeviceModel) {
            this.defaultDeviceModel = defaultDeviceModel;
            return this;
        }

        public GsonTypeAdapter setDefaultNewStack(final String defaultNewStack) {
            this.defaultNewStack = defaultNewStack;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final WFPerformanceMetric object) throws IOException {
            // A null metric becomes a bare JSON null instead of an object, matching the null check
            // at the top of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order, but read does not depend on that order because it
            // matches keys by name.
            jsonWriter.beginObject();
            jsonWriter.name("metric");
            metricAdapter.write(jsonWriter, object.metric());
            jsonWriter.name("category");
            categoryAdapter.write(jsonWriter, object.category());
            jsonWriter.name("sessionId");
            sessionIdAdapter.write(jsonWriter, object.sessionId());
            jsonWriter.name("appVersion");
            appVersionAdapter.write(jsonWriter, object.appVersion());
            jsonWriter.name("gamePhase");
            gamePhaseAdapter.write(jsonWriter, object.gamePhase());
            jsonWriter.name("memUsageMB");
            // memUsageMB() returns a primitive long, which is boxed to Long for the delegate
            // adapter; it is written even when 0.
            memUsageMBAdapter.write(jsonWriter, object.memUsageMB());
            jsonWriter.name("deviceMemoryMB");
            deviceMemoryMBAdapter.write(jsonWriter, object.deviceMemoryMB());
            jsonWriter.name("loadTime");
            // Nullable getters hand null to the delegate, which writes a JSON null; whether the
            // key then appears in the output follows the JsonWriter's null-serialization setting.
            loadTimeAdapter.write(jsonWriter, object.loadTime());
            jsonWriter.name("numberOfSamples");
            numberOfSamplesAdapter.write(jsonWriter, object.numberOfSamples());
            jsonWriter.name("frameTime");
            frameTimeAdapter.write(jsonWriter, object.frameTime());
            jsonWriter.name("osVersion");
            osVersionAdapter.write(jsonWriter, object.osVersion());
            jsonWriter.name("deviceModel");
            deviceModelAdapter.write(jsonWriter, object.deviceModel());
            // The JSON key is new_stack, not newStack, and read matches this same key.
            jsonWriter.name("new_stack");
            newStackAdapter.write(jsonWriter, object.newStack());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public WFPerformanceMetric read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null rather than a metric object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts from its adapter default so that keys missing from the input keep
            // that value; e.g. with no defaults set, an object lacking memUsageMB reads it as 0
            // and an object lacking metric reads it as null.
            String metric = defaultMetric;
            String category = defaultCategory;
            String sessionId = defaultSessionId;
            String appVersion = defaultAppVersion;
            String gamePhase = defaultGamePhase;
            long memUsageMB = defaultMemUsageMB;
            long deviceMemoryMB = defaultDeviceMemoryMB;
            String loadTime = defaultLoadTime;
            Long numberOfSamples = defaultNumberOfSamples;
            Long frameTime = defaultFrameTime;
            String osVersion = defaultOsVersion;
            String deviceModel = defaultDeviceModel;
            String newStack = defaultNewStack;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and skipped, so the local stays at
                // its default instead of being overwritten. This also keeps the two primitive
                // longs from being unboxed from a null Long. For example, {"loadTime":null} leaves
                // loadTime at defaultLoadTime.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly and case-sensitively; when a key repeats, the last non-null
                // value wins because each case simply reassigns its local.
                switch (_name) {
                    case "metric": {
                        metric = metricAdapter.read(jsonReader);
                        break;
                    }
                    case "category": {
                        category = categoryAdapter.read(jsonReader);
                        break;
                    }
                    case "sessionId": {
                        sessionId = sessionIdAdapter.read(jsonReader);
                        break;
                    }
                    case "appVersion": {
                        appVersion = appVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "gamePhase": {
                        gamePhase = gamePhaseAdapter.read(jsonReader);
                        break;
                    }
                    case "memUsageMB": {
                        memUsageMB = memUsageMBAdapter.read(jsonReader);
                        break;
                    }
                    case "deviceMemoryMB": {
                        deviceMemoryMB = deviceMemoryMBAdapter.read(jsonReader);
                        break;
                    }
                    case "loadTime": {
                        loadTime = loadTimeAdapter.read(jsonReader);
                        break;
                    }
                    case "numberOfSamples": {
                        numberOfSamples = numberOfSamplesAdapter.read(jsonReader);
                        break;
                    }
                    case "frameTime": {
                        frameTime = frameTimeAdapter.read(jsonReader);
                        break;
                    }
                    case "osVersion": {
                        osVersion = osVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "deviceModel": {
                        deviceModel = deviceModelAdapter.read(jsonReader);
                        break;
                    }
                    case "new_stack": {
                        newStack = newStackAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including any nested objects and arrays, so
                    // extra fields never fail the read; a key spelled newStack lands here and
                    // leaves newStack at its default.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace. The result is built even if fields such as metric never
            // appeared, in which case they carry their defaults.
            jsonReader.endObject();
            // Arguments go in the constructor's order, and position matters because neighbouring
            // arguments share a type; e.g. swapping the two long values or two String values would
            // compile yet mix up the fields.
            return new AutoValue_WFPerformanceMetric(metric, category, sessionId, appVersion, gamePhase, memUsageMB, deviceMemoryMB, loadTime, numberOfSamples, frameTime, osVersion, deviceModel, newStack);
        }

    }

}
