/*
 * Looks up dictionary definitions for one word with a GET to the dictionary path, whose only query
 * parameter is that word. The JSON response is wrapped in a DictionaryDefinitions together with
 * the same word.
 */
package com.meldelix.words2.remoteservice.commands;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.Command;
import com.meldelix.words2.datamodel.DictionaryDefinitions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWords2WordDefinitionCommand extends Command<DictionaryDefinitions> {

    /**
     * Used in both steps: getUrl sends it, and parseJson pairs it with the response.
     */
    String word;

    public GetWords2WordDefinitionCommand(String serverUrl, String word, Context callingActivityContext, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        super(callingActivityContext, serverUrl, callback);
        this.word = word;
    }
    
    @Override
    public RemoteServiceCommand<DictionaryDefinitions>.TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public String getUrl() {
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("word", word);
                
                return buildServerUrl("dictionary", paramsMap);
            }
            
            @Override
            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public String getRequestBody() {
                return null;
            }
            
            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }
    
    @Override
    public DictionaryDefinitions parseJson(JSONObject dictDefsJsonObj) throws JSONException {
        // Nothing is caught here, so any JSONException raised while building DictionaryDefinitions
        // propagates to the caller of parseJson.
        return new DictionaryDefinitions(dictDefsJsonObj, word);
    }


}
