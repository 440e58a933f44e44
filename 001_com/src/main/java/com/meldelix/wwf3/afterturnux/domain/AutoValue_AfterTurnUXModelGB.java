/*
 * Supplies the concrete cell-list model and the Gson adapter that maps it to and from a JSON
 * object with the single key "cell_data". The adapter passes the list itself to whatever list
 * adapter Gson resolves for AfterTurnUXCellDataGB elements. Otherwise it handles null models, JSON
 * nulls, defaults and unknown keys the same way the cell adapter does.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAfterTurnUXModelGB;

import java.io.IOException;
import java.util.List;

public final class AutoValue_AfterTurnUXModelGB extends BaseAfterTurnUXModelGB {

  public AutoValue_AfterTurnUXModelGB(
      List<AfterTurnUXCellDataGB> cellData) {
    super(cellData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AfterTurnUXModelGB> {

    private final TypeAdapter<List<AfterTurnUXCellDataGB>> cellDataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // TypeToken.getParameterized returns a wildcard token, hence the unchecked cast. How each
      // element is handled depends on whichever adapter Gson has for AfterTurnUXCellDataGB.
      this.cellDataAdapter = (TypeAdapter<List<AfterTurnUXCellDataGB>>) gson.getAdapter(TypeToken.getParameterized(List.class, AfterTurnUXCellDataGB.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, AfterTurnUXModelGB object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cell_data");
      cellDataAdapter.write(jsonWriter, object.cellData());
      jsonWriter.endObject();
    }

    @Override
    public AfterTurnUXModelGB read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // When "cell_data" is missing or is a JSON null, this default is what reaches the
      // constructor: null unless setDefaultCellData was called first.
      List<AfterTurnUXCellDataGB> cellData = this.defaultCellData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cell_data": {
            cellData = cellDataAdapter.read(jsonReader);
            // break only leaves the switch, and the while loop then reads the next key, just as
            // continue does in the cell adapter.
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AfterTurnUXModelGB(
          cellData);
    }

    private List<AfterTurnUXCellDataGB> defaultCellData = null;

    public GsonTypeAdapter setDefaultCellData(List<AfterTurnUXCellDataGB> cellData) {
      this.defaultCellData = cellData;
      return this;
    }
  }

}
