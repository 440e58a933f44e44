/*
 * Wraps the list of after-turn cells under the JSON key "cell_data" as an immutable value. It is
 * built either through builder(), which returns a BaseAfterTurnUXModelGB.Builder, or by parsing
 * JSON through the adapter from typeAdapter, which writes that key as a fixed string.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.BaseAfterTurnUXModelGB;

import java.util.List;

// Cell data model for the AfterTurnUX
@AutoValue
public abstract class AfterTurnUXModelGB {
    @SerializedName("cell_data")
    public abstract List<AfterTurnUXCellDataGB> cellData();

    public static TypeAdapter<AfterTurnUXModelGB> typeAdapter(Gson gson) {
        return new AutoValue_AfterTurnUXModelGB.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new BaseAfterTurnUXModelGB.Builder();
    }

    public abstract static class Builder {
        public abstract Builder cellData(List<AfterTurnUXCellDataGB> cellData);

        public abstract AfterTurnUXModelGB build();
    }
}
