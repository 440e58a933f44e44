/*
 * Requests a dictionary definition for one word and turns the JSON reply into a
 * DictionaryDefinitions object. The Command base receives the server base and the callback.
 * getParameters gives it a GET with no body, whose URL carries the word plus fixed leaderboard and
 * locale values. parseJson builds the result from the response together with the stored word.
 */
package com.meldelix.words2.remoteservice.commands;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.toybox.utils.RemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.Command;
import com.meldelix.words2.datamodel.DictionaryDefinitions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetWords2WordDefinitionWithLeaderboardCommand extends Command<DictionaryDefinitions> {
    /**
     * Kept after construction because both getUrl and parseJson read it; it is not final, so
     * reassigning it before the request runs changes both the URL and the parsed result.
     */
    String word;

    public GetWords2WordDefinitionWithLeaderboardCommand(String serverBase, String word, Context context, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        super(context, serverBase, callback);
        this.word = word;
    }

    @Override
    public RemoteServiceCommand<DictionaryDefinitions>.TaskParameters getParameters() {
        return new TaskParameters() {

            public final String getHttpMethod() {
                return "GET";
            }

            public final String getUrl() {
                Map<String, String> params = new HashMap<>();
                params.put("word", GetWords2WordDefinitionWithLeaderboardCommand.this.word);
                // Only the word varies between commands; leaderboard is always top_scorer and
                // locale always en.
                params.put("leaderboard", "top_scorer");
                params.put("locale", "en");
                return GetWords2WordDefinitionWithLeaderboardCommand.this.buildServerUrl("dictionary", params);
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
    public DictionaryDefinitions parseJson(JSONObject response) throws JSONException {
        // Passes this.word in alongside the response instead of reading the word back out of the
        // JSON.
        return new DictionaryDefinitions(response, this.word);
    }
}
