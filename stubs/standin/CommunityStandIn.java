package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the game's servers' community calls (part of GameServerStandIn; the real service is not
 * rebuilt), under the community path that ZCommunityProvider builds ("cmm", or "gwfstaging-cmm" off production):
 * <ul>
 *   <li>POST optIn {"lat","lon"} or {"optOut":true} -> {}: kept for the user whose session token the request's
 *       Authorization header carries (SetCommunityOptInRequestBody);</li>
 *   <li>GET matches?view= -> {"{view}":[]}: the asked stream, empty: the stand-in matches no one
 *       (CommunityStreamConverter).</li>
 * </ul>
 */
final class CommunityStandIn {

    static final Map<String, String> OPT_INS = new ConcurrentHashMap<>();

    private CommunityStandIn() {
    }

    static boolean answer(HttpExchange exchange, String method, String path, String body) throws IOException {
        if ("POST".equals(method) && path.endsWith("cmm/optIn")) {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            OPT_INS.put(token == null ? "" : token, body);
            GameServerStandIn.answer(exchange, 200, "{}");
        } else if ("GET".equals(method) && path.endsWith("cmm/matches")) {
            String view = StoreStandIn.query(exchange, "view");
            GameServerStandIn.answer(exchange, 200, view.isEmpty() ? "{}" : "{\"" + view + "\":[]}");
        } else {
            return false;
        }
        return true;
    }
}
