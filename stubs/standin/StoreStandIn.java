package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the game's servers' store, inventory and coin calls (part of GameServerStandIn; the
 * real service is not rebuilt). It keeps what the requests send, per user (the user id that a grant
 * names, else the account that signs the request: the login in its Gwf-Authorization header), and
 * answers in the shapes of the code's Gson models (words2.economy.data, words2.inventory.data,
 * words2.claimable.data.ClaimableClaimSerializer):
 * <ul>
 *   <li>GET /gwf/packages -> []: the store's packages are the server's own data, and none was sent;</li>
 *   <li>POST /gwf/packages/grant {"data"} -> {"reward_package","package_products":[]}: the grant is kept;
 *       the package's products are not known here;</li>
 *   <li>POST /gwf/coin_transactions {"data"} -> {"coin_balance":0,"coin_adjustment":0,"purchased",
 *       "package_identifier"}: the purchase is kept; no balance is known here;</li>
 *   <li>POST /gwf/risk/risk {"msg"} -> {}: the risk report is kept and the client goes on to billing;</li>
 *   <li>GET /gwf/inventory_items -> {"inventory_items":{},"claimable_items":[]};</li>
 *   <li>POST /gwf/inventory_items/claim?claimable_ids=a,b -> {"a":[{"package":{}}],...}: the claimed ids
 *       are kept; what a box holds is not known here, so nothing is granted.</li>
 * </ul>
 * The "data" bodies are AES/CBC encrypted by the client (WFEconomyProvider, AESEncryptionHelper): the
 * key is the SHA-256 of the game type and the UTC date ("dMyyyy"), the IV the first 16 bytes.
 */
final class StoreStandIn {

    private static final String GAME_TYPE = "WordGame";

    static final Map<String, List<JsonObject>> GRANTS = new ConcurrentHashMap<>();
    static final Map<String, List<JsonObject>> COIN_TRANSACTIONS = new ConcurrentHashMap<>();
    static final Map<String, List<String>> RISK_REPORTS = new ConcurrentHashMap<>();
    static final Map<String, List<String>> CLAIMED = new ConcurrentHashMap<>();

    private StoreStandIn() {
    }

    static boolean answer(HttpExchange exchange, String method, String path, String body) throws IOException {
        String user = account(exchange);
        if ("GET".equals(method) && path.endsWith("/gwf/packages")) {
            GameServerStandIn.answer(exchange, 200, "[]");
        } else if ("POST".equals(method) && path.endsWith("/gwf/packages/grant")) {
            JsonObject grant = decrypt(body);
            kept(GRANTS, grant.has("user_id") ? grant.get("user_id").getAsString() : user).add(grant);
            JsonObject answer = new JsonObject();
            answer.add("reward_package", grant.get("package_id"));
            answer.add("package_products", new JsonArray());
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && path.endsWith("/gwf/coin_transactions")) {
            JsonObject purchase = decrypt(body);
            kept(COIN_TRANSACTIONS, user).add(purchase);
            JsonArray purchased = new JsonArray();
            if (purchase.get("package_products") instanceof JsonArray) {
                for (JsonElement product : purchase.getAsJsonArray("package_products")) {
                    purchased.add(product.getAsJsonObject().get("product_identifier"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("coin_balance", 0);
            answer.addProperty("coin_adjustment", 0);
            answer.add("purchased", purchased);
            answer.add("package_identifier", purchase.get("package_identifier"));
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && path.endsWith("/gwf/risk/risk")) {
            kept(RISK_REPORTS, user).add(body);
            GameServerStandIn.answer(exchange, 200, "{}");
        } else if ("GET".equals(method) && path.endsWith("/gwf/inventory_items")) {
            GameServerStandIn.answer(exchange, 200, "{\"inventory_items\":{},\"claimable_items\":[]}");
        } else if ("POST".equals(method) && path.endsWith("/gwf/inventory_items/claim")) {
            String ids = query(exchange, "claimable_ids");
            JsonObject answer = new JsonObject();
            for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
                kept(CLAIMED, user).add(id);
                JsonObject claim = new JsonObject();
                claim.add("package", new JsonObject());
                JsonArray results = new JsonArray();
                results.add(claim);
                answer.add(id, results);
            }
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else {
            return false;
        }
        return true;
    }

    static <T> List<T> kept(Map<String, List<T>> store, String user) {
        return store.computeIfAbsent(user, key -> new CopyOnWriteArrayList<>());
    }

    /** The account a request is signed with: the login of its Gwf-Authorization ("login:password", Base64), or "". */
    static String account(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Gwf-Authorization");
        if (auth == null) {
            return "";
        }
        String credentials = new String(Base64.getMimeDecoder().decode(auth), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        return colon < 0 ? credentials : credentials.substring(0, colon);
    }

    /** The value of one query parameter, URL-decoded, or "". */
    static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** The JSON that the client encrypted into the body's "data", or {} when it can't be read. */
    private static JsonObject decrypt(String body) {
        try {
            byte[] sealed = Base64.getMimeDecoder().decode(
                    new JsonParser().parse(body).getAsJsonObject().get("data").getAsString());
            SimpleDateFormat day = new SimpleDateFormat("dMyyyy");
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest((GAME_TYPE + day.format(new Date())).getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(sealed, 0, 16));
            String json = new String(cipher.doFinal(sealed, 16, sealed.length - 16), StandardCharsets.UTF_8);
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (Exception unreadable) {
            return new JsonObject();
        }
    }
}
