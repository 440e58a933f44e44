package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the game's servers' settings and other user calls (part of GameServerStandIn; the
 * real service is not rebuilt). What the requests send is kept per user: the id in the path, else
 * the account that signs the request (the login of its Gwf-Authorization header).
 * <ul>
 *   <li>PUT /gwf/update {...} -> the account's user data, as kept from every update (UserData);</li>
 *   <li>PUT /gwf/purchases/unregister -> {}: kept;</li>
 *   <li>GET /gwf/achievements -> {"achievements":[]}, GET /gwf/users/achievements -> {"achievements":[]},
 *       GET /gwf/achievements/levels -> {"levels":[]}: none (AchievementsResponse, AchievementLevels);</li>
 *   <li>GET /gwf/users/profile_picture -> 404: no request uploads a picture, so no user has one;</li>
 *   <li>POST /gwf/compliance/v1/apps/{app}/players/{id}/pin {"send_current_if_exists"} -> {"status_code":200,
 *       "data":{"app_id","player_id","pin"}}: the player's data-request PIN (GdprPinResponse), six digits made at
 *       the player's first request and sent again at the next ones.</li>
 * </ul>
 * A user's own settings (PUT /gwf/users/{id}) and game token (GET /gwf/users/token) are PlayersStandIn's.
 */
final class SettingsStandIn {

    static final Map<String, JsonObject> USER_DATA = new ConcurrentHashMap<>();
    static final Map<String, List<String>> UNREGISTERED_PURCHASES = new ConcurrentHashMap<>();
    static final Map<String, String> GDPR_PINS = new ConcurrentHashMap<>();

    private static final Pattern GDPR_PIN = Pattern.compile(".*/compliance/v1/apps/([0-9]+)/players/([0-9]+)/pin");
    private static final SecureRandom RANDOM = new SecureRandom();

    private SettingsStandIn() {
    }

    static boolean answer(HttpExchange exchange, String method, String path, String body) throws IOException {
        String user = StoreStandIn.account(exchange);
        Matcher pin = GDPR_PIN.matcher(path);
        if ("PUT".equals(method) && path.endsWith("/gwf/update")) {
            GameServerStandIn.answer(exchange, 200, merge(USER_DATA, user, body).toString());
        } else if ("PUT".equals(method) && path.endsWith("/gwf/purchases/unregister")) {
            StoreStandIn.kept(UNREGISTERED_PURCHASES, user).add(body);
            GameServerStandIn.answer(exchange, 200, "{}");
        } else if ("GET".equals(method) && (path.endsWith("/gwf/achievements") || path.endsWith("/gwf/users/achievements"))) {
            GameServerStandIn.answer(exchange, 200, "{\"achievements\":[]}");
        } else if ("GET".equals(method) && path.endsWith("/gwf/achievements/levels")) {
            GameServerStandIn.answer(exchange, 200, "{\"levels\":[]}");
        } else if ("GET".equals(method) && path.endsWith("/gwf/users/profile_picture")) {
            GameServerStandIn.answer(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\",\"message\":\"no profile picture\"}}");
        } else if ("POST".equals(method) && pin.matches()) {
            JsonObject data = new JsonObject();
            data.addProperty("app_id", Long.parseLong(pin.group(1)));
            data.addProperty("player_id", Long.parseLong(pin.group(2)));
            data.addProperty("pin", GDPR_PINS.computeIfAbsent(pin.group(2), player -> String.format("%06d", RANDOM.nextInt(1_000_000))));
            JsonObject answer = new JsonObject();
            answer.addProperty("status_code", 200);
            answer.add("data", data);
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else {
            return false;
        }
        return true;
    }

    /** Puts the body's keys into what is kept for the user, and answers all that is kept. */
    private static JsonObject merge(Map<String, JsonObject> store, String user, String body) {
        JsonObject kept = store.computeIfAbsent(user, key -> new JsonObject());
        JsonElement sent = body.isEmpty() ? null : new JsonParser().parse(body);
        synchronized (kept) {
            if (sent instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> entry : sent.getAsJsonObject().entrySet()) {
                    kept.add(entry.getKey(), entry.getValue());
                }
            }
            return kept.deepCopy();
        }
    }
}
