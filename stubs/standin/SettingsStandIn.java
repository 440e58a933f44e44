package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the game's servers' settings and other user calls (part of GameServerStandIn; the
 * real service is not rebuilt). What the requests send is kept per user: the id in the path, else
 * the account that signs the request (the login of its Gwf-Authorization header).
 * <ul>
 *   <li>PUT /gwf/update {...} -> the account's user data, as kept from every update (UserData);</li>
 *   <li>PUT /gwf/purchases/unregister -> {}: kept;</li>
 *   <li>GET /gwf/achievements -> {"achievements":[]}, GET /gwf/users/achievements -> {"achievements":[]},
 *       GET /gwf/achievements/levels -> {"levels":[]}: none (AchievementsResponse, AchievementLevels);</li>
 *   <li>GET /gwf/users/profile_picture -> 404: no request uploads a picture, so no user has one.</li>
 * </ul>
 * A user's own settings (PUT /gwf/users/{id}) and game token (GET /gwf/users/token) are PlayersStandIn's.
 */
final class SettingsStandIn {

    static final Map<String, JsonObject> USER_DATA = new ConcurrentHashMap<>();
    static final Map<String, List<String>> UNREGISTERED_PURCHASES = new ConcurrentHashMap<>();

    private SettingsStandIn() {
    }

    static boolean answer(HttpExchange exchange, String method, String path, String body) throws IOException {
        String user = StoreStandIn.account(exchange);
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
