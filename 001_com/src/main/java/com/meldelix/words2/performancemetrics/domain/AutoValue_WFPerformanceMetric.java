/*
 * Concrete AutoValue class for WFPerformanceMetric, plus a Gson TypeAdapter that converts it to
 * and from a flat JSON object. write() emits all thirteen properties under fixed key names. read()
 * starts every property from a configurable default, overwrites those whose keys appear with
 * non-null values, skips unknown keys and passes the result to the constructor. The default fields
 * are the adapter's only mutable state, set through fluent setters; read() copies them at the
 * start of each call, so changing a default affects only later reads.
 */
package com.meldelix.words2.performancemetrics.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_WFPerformanceMetric;

import java.io.IOException;

@SuppressWarnings("ALL")
public final class AutoValue_WFPerformanceMetric extends $AutoValue_WFPerformanceMetric {
  /**
   * Serializes a WFPerformanceMetric as one JSON object, delegating each value to the adapter Gson
   * supplies for its type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WFPerformanceMetric> {
    /**
     * Delegates are fetched once in the constructor, so any String or Long adapters registered on
     * that Gson instance apply to these fields.
     */
    private final TypeAdapter<String> metricAdapter;
    private final TypeAdapter<String> categoryAdapter;
    private final TypeAdapter<String> sessionIdAdapter;
    private final TypeAdapter<String> appVersionAdapter;
    private final TypeAdapter<String> gamePhaseAdapter;
    private final TypeAdapter<Long> memUsageAdapter;
    private final TypeAdapter<Long> deviceMemoryAdapter;
    private final TypeAdapter<String> loadTimeAdapter;
    private final TypeAdapter<Long> numberOfSamplesAdapter;
    private final TypeAdapter<Long> frameTimeAdapter;
    private final TypeAdapter<String> osVersionAdapter;
    private final TypeAdapter<String> deviceModelAdapter;
    private final TypeAdapter<String> newStackAdapter;
    /**
     * Values read() uses for keys that are absent or explicitly null; every object default starts
     * as null.
     */
    private String defaultMetric = null;
    private String defaultCategory = null;
    private String defaultSessionId = null;
    private String defaultAppVersion = null;
    private String defaultGamePhase = null;
    /**
     * The two primitive properties default to 0 rather than null because they cannot hold null.
     */
    private long defaultMemUsageMB = 0L;
    private long defaultDeviceMemoryMB = 0L;
    private String defaultLoadTime = null;
    private Long defaultNumberOfSamples = null;
    private Long defaultFrameTime = null;
    private String defaultOsVersion = null;
    private String defaultDeviceModel = null;
    private String defaultNewStack = null;
    /**
     * Looks up one delegate per property from the given Gson: nine properties use its String
     * adapter and four use its Long adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.metricAdapter = gson.getAdapter(String.class);
      this.categoryAdapter = gson.getAdapter(String.class);
      this.sessionIdAdapter = gson.getAdapter(String.class);
      this.appVersionAdapter = gson.getAdapter(String.class);
      this.gamePhaseAdapter = gson.getAdapter(String.class);
      this.memUsageAdapter = gson.getAdapter(Long.class);
      this.deviceMemoryAdapter = gson.getAdapter(Long.class);
      this.loadTimeAdapter = gson.getAdapter(String.class);
      this.numberOfSamplesAdapter = gson.getAdapter(Long.class);
      this.frameTimeAdapter = gson.getAdapter(Long.class);
      this.osVersionAdapter = gson.getAdapter(String.class);
      this.deviceModelAdapter = gson.getAdapter(String.class);
      this.newStackAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so defaults can be chained, for example new
     * GsonTypeAdapter(gson).setDefaultCategory(c).setDefaultNewStack(s).
     */
    public GsonTypeAdapter setDefaultMetric(String defaultMetric) {
      this.defaultMetric = defaultMetric;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(String defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }

    public GsonTypeAdapter setDefaultSessionId(String defaultSessionId) {
      this.defaultSessionId = defaultSessionId;
      return this;
    }

    public GsonTypeAdapter setDefaultAppVersion(String defaultAppVersion) {
      this.defaultAppVersion = defaultAppVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultGamePhase(String defaultGamePhase) {
      this.defaultGamePhase = defaultGamePhase;
      return this;
    }

    /**
     * Affects only read(); write() always emits the object's actual value.
     */
    public GsonTypeAdapter setDefaultMemUsageMB(long defaultMemUsageMB) {
      this.defaultMemUsageMB = defaultMemUsageMB;
      return this;
    }

    public GsonTypeAdapter setDefaultDeviceMemoryMB(long defaultDeviceMemoryMB) {
      this.defaultDeviceMemoryMB = defaultDeviceMemoryMB;
      return this;
    }

    public GsonTypeAdapter setDefaultLoadTime(String defaultLoadTime) {
      this.defaultLoadTime = defaultLoadTime;
      return this;
    }

    /**
     * Null is accepted here, unlike the primitive defaults, because these properties are boxed
     * Longs.
     */
    public GsonTypeAdapter setDefaultNumberOfSamples(Long defaultNumberOfSamples) {
      this.defaultNumberOfSamples = defaultNumberOfSamples;
      return this;
    }

    public GsonTypeAdapter setDefaultFrameTime(Long defaultFrameTime) {
      this.defaultFrameTime = defaultFrameTime;
      return this;
    }

    public GsonTypeAdapter setDefaultOsVersion(String defaultOsVersion) {
      this.defaultOsVersion = defaultOsVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultDeviceModel(String defaultDeviceModel) {
      this.defaultDeviceModel = defaultDeviceModel;
      return this;
    }

    public GsonTypeAdapter setDefaultNewStack(String defaultNewStack) {
      this.defaultNewStack = defaultNewStack;
      return this;
    }

    /**
     * Keys are written in a fixed order; whether null-valued properties appear depends on the
     * JsonWriter's serializeNulls setting, which drops the name along with the null when off.
     */
    @Override
    public void write(JsonWriter jsonWriter, WFPerformanceMetric object) throws IOException {
      // A null metric becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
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
      // The primitive long is boxed to Long for the delegate.
      memUsageAdapter.write(jsonWriter, object.memUsageMB());
      jsonWriter.name("deviceMemoryMB");
      deviceMemoryAdapter.write(jsonWriter, object.deviceMemoryMB());
      jsonWriter.name("loadTime");
      loadTimeAdapter.write(jsonWriter, object.loadTime());
      jsonWriter.name("numberOfSamples");
      numberOfSamplesAdapter.write(jsonWriter, object.numberOfSamples());
      jsonWriter.name("frameTime");
      frameTimeAdapter.write(jsonWriter, object.frameTime());
      jsonWriter.name("osVersion");
      osVersionAdapter.write(jsonWriter, object.osVersion());
      jsonWriter.name("deviceModel");
      deviceModelAdapter.write(jsonWriter, object.deviceModel());
      // The key is new_stack, not newStack, matching the @SerializedName on the abstract class.
      jsonWriter.name("new_stack");
      newStackAdapter.write(jsonWriter, object.newStack());
      jsonWriter.endObject();
    }

    /**
     * Example: {'metric':'load','memUsageMB':null,'extra':1} yields metric load, memUsageMB equal
     * to its default (0 unless set), extra ignored and every other property at its default.
     */
    @Override
    public WFPerformanceMetric read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read as a null metric, mirroring write().
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults means keys missing from the input keep them, and copying them
      // here means a default changed later does not alter an object already read.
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
      // If a key repeats, the last non-null value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, leaving the default in place; for memUsageMB
        // and deviceMemoryMB this also keeps a null from being unboxed into a long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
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
            // Unboxed into the primitive; the null check above ensures the delegate sees a
            // non-null token, but a value Gson cannot read as a number makes the delegate throw.
            memUsageMB = memUsageAdapter.read(jsonReader);
            break;
          }
          case "deviceMemoryMB": {
            deviceMemoryMB = deviceMemoryAdapter.read(jsonReader);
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
          // Unknown keys are skipped along with their whole value, nested objects included, so
          // payloads with extra fields still parse.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // The loop has consumed every key and value, so the reader is at the object's end here.
      jsonReader.endObject();
      // Properties never supplied keep their default, which is null for any string given no
      // default, including ones the abstract class does not mark @Nullable.
      return new AutoValue_WFPerformanceMetric(metric, category, sessionId, appVersion, gamePhase, memUsageMB, deviceMemoryMB, loadTime, numberOfSamples, frameTime, osVersion, deviceModel, newStack);
    }
  }

  /**
   * Passes the thirteen values to the generated superclass in declaration order; loadTime,
   * numberOfSamples, frameTime, osVersion and deviceModel may be null.
   */
  public AutoValue_WFPerformanceMetric(String metric, String category, String sessionId, String appVersion, String gamePhase, long memUsageMB, long deviceMemoryMB, @Nullable String loadTime, @Nullable Long numberOfSamples, @Nullable Long frameTime, @Nullable String osVersion, @Nullable String deviceModel, String newStack) {
    super(metric, category, sessionId, appVersion, gamePhase, memUsageMB, deviceMemoryMB, loadTime, numberOfSamples, frameTime, osVersion, deviceModel, newStack);
  }
}
