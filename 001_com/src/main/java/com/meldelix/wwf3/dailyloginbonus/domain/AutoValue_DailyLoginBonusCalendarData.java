/*
 * Concrete immutable value for a daily login bonus calendar, plus a Gson TypeAdapter that reads it
 * from and writes it to a JSON object. The adapter looks up one delegate adapter per field from
 * the Gson instance when it is built. write() emits each field under its JSON name. read() starts
 * each field at its configured default, overwrites those present in the JSON, and builds a new
 * instance from the result. Most JSON names are snake_case, but calendarId, startDate, endDate and
 * locales keep their camelCase names.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.DailyLoginBonusCalendarDataValue;

import java.io.IOException;
import java.util.List;

import org.joda.time.DateTime;

public final class AutoValue_DailyLoginBonusCalendarData extends DailyLoginBonusCalendarDataValue {

  public AutoValue_DailyLoginBonusCalendarData(
      @Nullable String calendarId,
      @Nullable DateTime startDate,
      @Nullable DateTime endDate,
      List<String> locales,
      String calendarName,
      String rawStartTime,
      String rawEndTime,
      int lastOfficialDay,
      List<DailyLoginBonusCalendarDayData> daysData) {
    super(
        calendarId,
        startDate,
        endDate,
        locales,
        calendarName,
        rawStartTime,
        rawEndTime,
        lastOfficialDay,
        daysData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusCalendarData> {
    private final TypeAdapter<String> calendarIdAdapter;
    private final TypeAdapter<DateTime> startDateAdapter;
    private final TypeAdapter<DateTime> endDateAdapter;
    private final TypeAdapter<List<String>> localesAdapter;
    private final TypeAdapter<String> calendarNameAdapter;
    private final TypeAdapter<String> rawStartTimeAdapter;
    private final TypeAdapter<String> rawEndTimeAdapter;
    /**
     * Boxed Integer adapter for the primitive lastOfficialDay; the value is autoboxed on write and
     * unboxed on read.
     */
    private final TypeAdapter<Integer> lastOfficialDayAdapter;
    private final TypeAdapter<List<DailyLoginBonusCalendarDayData>> daysDataAdapter;
    private String defaultCalendarId = null;
    private DateTime defaultStartDate = null;
    private DateTime defaultEndDate = null;
    private List<String> defaultLocales = null;
    private String defaultCalendarName = null;
    private String defaultRawStartTime = null;
    private String defaultRawEndTime = null;
    /**
     * This primitive default of 0 means a calendar without last_official_day reads as day 0 unless
     * setDefaultLastOfficialDay is called first.
     */
    private int defaultLastOfficialDay = 0;
    private List<DailyLoginBonusCalendarDayData> defaultDaysData = null;

    public GsonTypeAdapter(Gson gson) {
      this.calendarIdAdapter = gson.getAdapter(String.class);
      // startDate and endDate each look up the DateTime adapter, so how dates are read and written
      // depends on what the Gson instance provides for DateTime.
      this.startDateAdapter = gson.getAdapter(DateTime.class);
      this.endDateAdapter = gson.getAdapter(DateTime.class);
      // getParameterized builds the List<String> type at runtime, and the unchecked cast restores
      // the generic type that getAdapter's wildcard return type loses.
      this.localesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.calendarNameAdapter = gson.getAdapter(String.class);
      this.rawStartTimeAdapter = gson.getAdapter(String.class);
      this.rawEndTimeAdapter = gson.getAdapter(String.class);
      this.lastOfficialDayAdapter = gson.getAdapter(Integer.class);
      this.daysDataAdapter = (TypeAdapter<List<DailyLoginBonusCalendarDayData>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, DailyLoginBonusCalendarDayData.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusCalendarData object) throws IOException {
      // A null calendar is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("calendarId");
      calendarIdAdapter.write(jsonWriter, object.calendarId());
      jsonWriter.name("startDate");
      startDateAdapter.write(jsonWriter, object.startDate());
      jsonWriter.name("endDate");
      endDateAdapter.write(jsonWriter, object.endDate());
      jsonWriter.name("locales");
      localesAdapter.write(jsonWriter, object.locales());
      // From here on the JSON names differ from the Java names, for example calendarName becomes
      // calendar_name and daysData becomes calendar_days; read() uses the same names, so the two
      // must change together.
      jsonWriter.name("calendar_name");
      calendarNameAdapter.write(jsonWriter, object.calendarName());
      jsonWriter.name("start_time");
      rawStartTimeAdapter.write(jsonWriter, object.rawStartTime());
      jsonWriter.name("end_time");
      rawEndTimeAdapter.write(jsonWriter, object.rawEndTime());
      jsonWriter.name("last_official_day");
      lastOfficialDayAdapter.write(jsonWriter, object.lastOfficialDay());
      jsonWriter.name("calendar_days");
      daysDataAdapter.write(jsonWriter, object.daysData());
      jsonWriter.endObject();
    }

    /** Sets the default value for calendarId when not set in json. */
    public final GsonTypeAdapter setDefaultCalendarId(String defaultCalendarId) {
      // Each setter returns this so calls can be chained; read() copies the defaults into locals
      // when it starts, so a new default affects only reads that begin afterwards.
      this.defaultCalendarId = defaultCalendarId;
      return this;
    }

    /** Sets the default value for startDate when not set in json. */
    public final GsonTypeAdapter setDefaultStartDate(DateTime defaultStartDate) {
      this.defaultStartDate = defaultStartDate;
      return this;
    }

    /** Sets the default value for endDate when not set in json. */
    public final GsonTypeAdapter setDefaultEndDate(DateTime defaultEndDate) {
      this.defaultEndDate = defaultEndDate;
      return this;
    }

    /** Sets the default value for locales when not set in json. */
    public final GsonTypeAdapter setDefaultLocales(List<String> defaultLocales) {
      this.defaultLocales = defaultLocales;
      return this;
    }

    /** Sets the default value for calendarName when not set in json. */
    public final GsonTypeAdapter setDefaultCalendarName(String defaultCalendarName) {
      this.defaultCalendarName = defaultCalendarName;
      return this;
    }

    /** Sets the default value for rawStartTime when not set in json. */
    public final GsonTypeAdapter setDefaultRawStartTime(String defaultRawStartTime) {
      this.defaultRawStartTime = defaultRawStartTime;
      return this;
    }

    /** Sets the default value for rawEndTime when not set in json. */
    public final GsonTypeAdapter setDefaultRawEndTime(String defaultRawEndTime) {
      this.defaultRawEndTime = defaultRawEndTime;
      return this;
    }

    /** Sets the default value for lastOfficialDay when not set in json. */
    public final GsonTypeAdapter setDefaultLastOfficialDay(int defaultLastOfficialDay) {
      this.defaultLastOfficialDay = defaultLastOfficialDay;
      return this;
    }

    /** Sets the default value for daysData when not set in json. */
    public final GsonTypeAdapter setDefaultDaysData(
        List<DailyLoginBonusCalendarDayData> defaultDaysData) {
      this.defaultDaysData = defaultDaysData;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returned as a null calendar, matching write().
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the configured defaults, so any key missing from the JSON keeps its
      // default value.
      String calendarId = defaultCalendarId;
      DateTime startDate = defaultStartDate;
      DateTime endDate = defaultEndDate;
      List<String> locales = defaultLocales;
      String calendarName = defaultCalendarName;
      String rawStartTime = defaultRawStartTime;
      String rawEndTime = defaultRawEndTime;
      int lastOfficialDay = defaultLastOfficialDay;
      List<DailyLoginBonusCalendarDayData> daysData = defaultDaysData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and ignored, so "calendar_name": null leaves
        // calendarName at its default instead of setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins, because each case simply overwrites its
        // local.
        switch (_name) {
          case "calendarId": {
            calendarId = calendarIdAdapter.read(jsonReader);
            break;
          }
          case "startDate": {
            startDate = startDateAdapter.read(jsonReader);
            break;
          }
          case "endDate": {
            endDate = endDateAdapter.read(jsonReader);
            break;
          }
          case "locales": {
            locales = localesAdapter.read(jsonReader);
            break;
          }
          case "calendar_name": {
            calendarName = calendarNameAdapter.read(jsonReader);
            break;
          }
          case "start_time": {
            rawStartTime = rawStartTimeAdapter.read(jsonReader);
            break;
          }
          case "end_time": {
            rawEndTime = rawEndTimeAdapter.read(jsonReader);
            break;
          }
          case "last_official_day": {
            // The Integer result is unboxed into an int; null tokens were already skipped above,
            // so "last_official_day": 7 sets lastOfficialDay to 7.
            lastOfficialDay = lastOfficialDayAdapter.read(jsonReader);
            break;
          }
          case "calendar_days": {
            daysData = daysDataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, including nested objects
            // or arrays, so extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Worked example: {"calendar_name":"Spring","extra":1} with no defaults set gives
      // calendarName "Spring", lastOfficialDay 0 and every other field null.
      return new AutoValue_DailyLoginBonusCalendarData(
          calendarId,
          startDate,
          endDate,
          locales,
          calendarName,
          rawStartTime,
          rawEndTime,
          lastOfficialDay,
          daysData);
    }
  }
}
