/*
 * Adapts the shared JSON object converter to community stream replies by handing the whole object
 * to the serializer given at construction. The serializer builds a map from stream type to lists
 * of community users.
 */
package com.meldelix.words2.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.datamodel.CommunityUser;
import com.meldelix.words2.serialization.IWords2Serializer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityStreamConverter extends BaseJSONObjectConverter<IWords2Serializer, Map<Words2Constants.CommunityStreamType, java.util.List<CommunityUser>>> {
    public CommunityStreamConverter(IWords2Serializer serializer) {
        // The key joins the Map and CommunityStreamType class names with "::", giving for example
        // "java.util.Map::" followed by the enum's name.
        super(String.format("%s::%s",
                Map.class.getName(),
                Words2Constants.CommunityStreamType.class.getName()), serializer);
    }

    @Override
    public Map<Words2Constants.CommunityStreamType, java.util.List<CommunityUser>> parse(JSONObject obj) throws JSONException {
        return serializer.parseCommunityStream(obj);
    }
}
