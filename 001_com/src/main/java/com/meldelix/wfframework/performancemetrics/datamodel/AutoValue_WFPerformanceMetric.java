/*
 * Gson serialization for WFPerformanceMetric. The concrete subclass hands all eleven values to
 * PerformanceMetricValue, and the nested GsonTypeAdapter writes and reads them as a flat JSON
 * object. Each field gets its own adapter from the supplied Gson, so String or Long adapters
 * registered there take part. Reading starts every field at a configurable default and overwrites
 * only the keys present, so the default setters must be called before read to matter; write
 * ignores them.
 */
package com.meldelix.wfframework.performancemetrics.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own; the values pass to PerformanceMetricValue by position, so the
 * argument order must match that constructor, because several String parameters could be swapped
 * without a type error.
 */
public final class AutoValue_WFPerformanceMetric extends PerformanceMetricValue {

  /**
   * memUsageMB is a primitive and cannot be absent, unlike the boxed numberOfSamples and
   * frameTime, which may be null.
   */
  public AutoValue_WFPerformanceMetric(
      final String metric,
      final String category,
      final String sessionId,
      final String appVersion,
      final String gamePhase,
      final long memUsageMB,
      final String loadTime,
      final Long numberOfSamples,
      final Long frameTime,
      final String osVersion,
      final String deviceModel) {
    super(
        metric,
        category,
        sessionId,
        appVersion,
        gamePhase,
        memUsageMB,
        loadTime,
        numberOfSamples,
        frameTime,
        osVersion,
        deviceModel);
  }

  /**
   * Maps the eleven fields to and from JSON keys named as in the SerializedName annotations of
   * WFPerformanceMetric; WFPerformanceMetric.typeAdapter returns a new instance on every call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WFPerformanceMetric> {
    private final TypeAdapter<String> metricAdapter;
    private final TypeAdapter<String> categoryAdapter;
    private final TypeAdapter<String> sessionIdAdapter;
    private final TypeAdapter<String> appVersionAdapter;
    private final TypeAdapter<String> gamePhaseAdapter;
    /**
     * This Long adapter also serves the primitive memUsageMB, by boxing on write and unboxing on
     * read.
     */
    private final TypeAdapter<Long> memUsageMbAdapter;
    private final TypeAdapter<String> loadTimeAdapter;
    private final TypeAdapter<Long> numberOfSamplesAdapter;
    private final TypeAdapter<Long> frameTimeAdapter;
    private final TypeAdapter<String> osVersionAdapter;
    private final TypeAdapter<String> deviceModelAdapter;
    /**
     * Defaults stand in for keys missing from the JSON; all start null except memUsageMB, which
     * starts at 0.
     */
    private String defaultMetric = null;
    private String defaultCategory = null;
    private String defaultSessionId = null;
    private String defaultAppVersion = null;
    private String defaultGamePhase = null;
    private long defaultMemUsageMB = 0;
    private String defaultLoadTime = null;
    private Long defaultNumberOfSamples = null;
    private Long defaultFrameTime = null;
    private String defaultOsVersion = null;
    private String defaultDeviceModel = null;

    public GsonTypeAdapter(Gson gson) {
      this.metricAdapter = gson.getAdapter(String.class);
      this.categoryAdapter = gson.getAdapter(String.class);
      this.sessionIdAdapter = gson.getAdapter(String.class);
      this.appVersionAdapter = gson.getAdapter(String.class);
      this.gamePhaseAdapter = gson.getAdapter(String.class);
      this.memUsageMbAdapter = gson.getAdapter(Long.class);
      this.loadTimeAdapter = gson.getAdapter(String.class);
      this.numberOfSamplesAdapter = gson.getAdapter(Long.class);
      this.frameTimeAdapter = gson.getAdapter(Long.class);
      this.osVersionAdapter = gson.getAdapter(String.class);
      this.deviceModelAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so defaults can be chained right after construction; they change
     * only what read produces for absent keys.
     */
    public GsonTypeAdapter setDefaultMetric(String metric) {
      this.defaultMetric = metric;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(String category) {
      this.defaultCategory = category;
      return this;
    }

    public GsonTypeAdapter setDefaultSessionId(String sessionId) {
      this.defaultSessionId = sessionId;
      return this;
    }

    public GsonTypeAdapter setDefaultAppVersion(String appVersion) {
      this.defaultAppVersion = appVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultGamePhase(String gamePhase) {
      this.defaultGamePhase = gamePhase;
      return this;
    }

    public GsonTypeAdapter setDefaultMemUsageMB(long memUsageMB) {
      this.defaultMemUsageMB = memUsageMB;
      return this;
    }

    public GsonTypeAdapter setDefaultLoadTime(String loadTime) {
      this.defaultLoadTime = loadTime;
      return this;
    }

    public GsonTypeAdapter setDefaultNumberOfSamples(Long numberOfSamples) {
      this.defaultNumberOfSamples = numberOfSamples;
      return this;
    }

    public GsonTypeAdapter setDefaultFrameTime(Long frameTime) {
      this.defaultFrameTime = frameTime;
      return this;
    }

    public GsonTypeAdapter setDefaultOsVersion(String osVersion) {
      this.defaultOsVersion = osVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultDeviceModel(String deviceModel) {
      this.defaultDeviceModel = deviceModel;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WFPerformanceMetric object) throws IOException {
      // A null metric becomes a JSON null rather than an empty object, matching what read accepts.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written in a fixed order whether or not its value is null; whether nulls
      // appear in the output depends on the JsonWriter's settings.
      jsonWriter.beginObject();
      jsonWriter.name("metric");
      this.metricAdapter.write(jsonWriter, object.metric());
      jsonWriter.name("category");
      this.categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.name("sessionId");
      this.sessionIdAdapter.write(jsonWriter, object.sessionId());
      jsonWriter.name("appVersion");
      this.appVersionAdapter.write(jsonWriter, object.appVersion());
      jsonWriter.name("gamePhase");
      this.gamePhaseAdapter.write(jsonWriter, object.gamePhase());
      jsonWriter.name("memUsageMB");
      this.memUsageMbAdapter.write(jsonWriter, object.memUsageMB());
      jsonWriter.name("loadTime");
      this.loadTimeAdapter.write(jsonWriter, object.loadTime());
      jsonWriter.name("numberOfSamples");
      this.numberOfSamplesAdapter.write(jsonWriter, object.numberOfSamples());
      jsonWriter.name("frameTime");
      this.frameTimeAdapter.write(jsonWriter, object.frameTime());
      jsonWriter.name("osVersion");
      this.osVersionAdapter.write(jsonWriter, object.osVersion());
      jsonWriter.name("deviceModel");
      this.deviceModelAdapter.write(jsonWriter, object.deviceModel());
      jsonWriter.endObject();
    }

    @Override
    public WFPerformanceMetric read(JsonReader jsonReader) throws IOException {
      // The JSON null is consumed so the reader stays positioned after it, and the result is a
      // null metric.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults. For {"metric":"cold_boot","extra":1} the result has metric
      // "cold_boot", memUsageMB 0 and every other field at its default, and "extra" is skipped.
      String metric = this.defaultMetric;
      String category = this.defaultCategory;
      String sessionId = this.defaultSessionId;
      String appVersion = this.defaultAppVersion;
      String gamePhase = this.defaultGamePhase;
      long memUsageMB = this.defaultMemUsageMB;
      String loadTime = this.defaultLoadTime;
      Long numberOfSamples = this.defaultNumberOfSamples;
      Long frameTime = this.defaultFrameTime;
      String osVersion = this.defaultOsVersion;
      String deviceModel = this.defaultDeviceModel;
      while (jsonReader.hasNext()) {
        // A key that appears twice is read twice, and the later value wins.
        switch (jsonReader.nextName()) {
          case "metric":
            metric = this.metricAdapter.read(jsonReader);
            break;
          case "category":
            category = this.categoryAdapter.read(jsonReader);
            break;
          case "sessionId":
            sessionId = this.sessionIdAdapter.read(jsonReader);
            break;
          case "appVersion":
            appVersion = this.appVersionAdapter.read(jsonReader);
            break;
          case "gamePhase":
            gamePhase = this.gamePhaseAdapter.read(jsonReader);
            break;
          case "memUsageMB":
            // The key must hold a number, because the adapter's Long is unboxed into the primitive
            // long and a JSON null here throws NullPointerException.
            memUsageMB = this.memUsageMbAdapter.read(jsonReader);
            break;
          case "loadTime":
            loadTime = this.loadTimeAdapter.read(jsonReader);
            break;
          case "numberOfSamples":
            numberOfSamples = this.numberOfSamplesAdapter.read(jsonReader);
            break;
          case "frameTime":
            frameTime = this.frameTimeAdapter.read(jsonReader);
            break;
          case "osVersion":
            osVersion = this.osVersionAdapter.read(jsonReader);
            break;
          case "deviceModel":
            deviceModel = this.deviceModelAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // do not stop parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Built from the locals in the same positional order the constructor expects.
      return new AutoValue_WFPerformanceMetric(
          metric,
          category,
          sessionId,
          appVersion,
          gamePhase,
          memUsageMB,
          loadTime,
          numberOfSamples,
          frameTime,
          osVersion,
          deviceModel);
    }

  }
}
