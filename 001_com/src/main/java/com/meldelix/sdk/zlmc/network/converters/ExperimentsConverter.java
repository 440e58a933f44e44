/*
 * Converts an experiments response body into a list of Experiment objects. The body is read fully
 * as a string and parsed as one JSON object whose keys are experiment names, each mapping to an
 * object holding "variant" and "variant_name". Parse errors are logged, not thrown, so callers
 * always get a list, possibly empty or partial.
 */
package com.meldelix.sdk.zlmc.network.converters;

import android.util.Log;

import com.meldelix.sdk.zlmc.experiment.Experiment;
import com.meldelix.toybox.network.converters.BaseConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentsConverter extends BaseConverter<Void, List<Experiment>> {

  private static final String TAG = ExperimentsConverter.class.getSimpleName();

  public ExperimentsConverter() {
    // The first argument is the formatted type label "java.util.List::" followed by the Experiment
    // class name.
    super(String.format("%s::%s", List.class.getName(), Experiment.class.getName()), null);
  }

  @Override
  public List<Experiment> convert(ResponseBody value) throws IOException {
    List<Experiment> experiments = new ArrayList<>();

    // string() consumes the whole body; an IOException from reading it propagates instead of being
    // logged.
    String body = value.string();

    try {
      JSONObject response = new JSONObject(body);

      Iterator<String> keys = response.keys();

      while (keys.hasNext()) {
        String key = keys.next();
        JSONObject experimentResponse = response.getJSONObject(key);

        String variantName = experimentResponse.getString("variant_name");
        // getInt and getString throw JSONException when a key is missing, which ends the loop;
        // experiments already added stay in the returned list.
        Integer variant = experimentResponse.getInt("variant");
        experiments.add(new Experiment(key, variant, variantName));
      }
    } catch (JSONException e) {
      // The full raw body is logged to help diagnose the format mismatch.
      Log.w(TAG, "Could not parse experiments response: " + body, e);
    }

    return experiments;
  }
}
