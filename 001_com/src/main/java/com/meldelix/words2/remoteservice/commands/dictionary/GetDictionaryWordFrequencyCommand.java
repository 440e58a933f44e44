/*
 * Asks the server for frequency data about one word and parses the JSON reply into
 * DictionaryFrequencies. Although the method is POST, the request has no body: getUrl puts the
 * word, locale and leaderboard into URL parameters. parseJson reads only the response, not the
 * stored word.
 */
package com.meldelix.words2.remoteservice.commands.dictionary;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.toybox.utils.RemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.Command;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetDictionaryWordFrequencyCommand extends Command<DictionaryFrequencies> {
    /**
     * Final and set once in the constructor, so every getUrl call for this command uses the same
     * word.
     */
    final String word;

    public GetDictionaryWordFrequencyCommand(Context context, String serverBase, String word2, IRemoteServiceCallback<DictionaryFrequencies> callback) {
        super(context, serverBase, callback);
        this.word = word2;
    }

    @Override
    public RemoteServiceCommand<DictionaryFrequencies>.TaskParameters getParameters() {
        return new TaskParameters() {

            public final String getHttpMethod() {
                return "POST";
            }

            public final String getUrl() {
                Map<String, String> params = new HashMap<>();
                params.put("locale", "en");
                params.put("word", GetDictionaryWordFrequencyCommand.this.word);
                params.put("leaderboard", "top_scorer");
                // locale and leaderboard are fixed at en and top_scorer, so only the word changes
                // per command. The path here begins with a slash, and how it joins the server base
                // depends on buildServerUrl.
                return GetDictionaryWordFrequencyCommand.this.buildServerUrl("/random_word_frequencies", params);
            }

            public final BodyType getRequestBodyType() {
                return BodyType.None;
            }

            public final String getRequestBody() {
                return null;
            }

            public final BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    public DictionaryFrequencies parseJson(JSONObject response) throws JSONException {
        return new DictionaryFrequencies(response);
    }
}
