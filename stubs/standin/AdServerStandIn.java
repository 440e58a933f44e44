package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN for the ad server (the ads SDK's ad engine, reached at ApiCall's default URL, which
 * Words3Application points at this machine; ad services are not rebuilt). It serves no ads:
 * <ul>
 *   <li>POST /adEngine/selectAds {"adSlotNames":[...]} -> {"adSlots":[],"errors":[{"adSlotName",
 *       "description":"no ad","unfulfilledCause":"0"}]}: each asked slot unfulfilled, with no cause bit set,
 *       which SelectAdsResult and the slot controllers read as no fill;</li>
 *   <li>POST /adEngine/report -> {}: the report is kept.</li>
 * </ul>
 */
final class AdServerStandIn {

    static final List<String> REPORTS = new CopyOnWriteArrayList<>();

    private AdServerStandIn() {
    }

    static boolean answer(HttpExchange exchange, String method, String path, String body) throws IOException {
        if ("POST".equals(method) && path.endsWith("/adEngine/selectAds")) {
            JsonArray errors = new JsonArray();
            JsonElement names = new JsonParser().parse(body).getAsJsonObject().get("adSlotNames");
            if (names instanceof JsonArray) {
                for (JsonElement name : names.getAsJsonArray()) {
                    JsonObject unfulfilled = new JsonObject();
                    unfulfilled.add("adSlotName", name);
                    unfulfilled.addProperty("description", "no ad");
                    unfulfilled.addProperty("unfulfilledCause", "0");
                    errors.add(unfulfilled);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("adSlots", new JsonArray());
            answer.add("errors", errors);
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && path.endsWith("/adEngine/report")) {
            REPORTS.add(body);
            GameServerStandIn.answer(exchange, 200, "{}");
        } else {
            return false;
        }
        return true;
    }
}
