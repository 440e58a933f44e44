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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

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
 *   <li>GET /gwf/packages -> the catalogue, store-catalogue.json beside this file (two packages bought with
 *       coins, one coin package, the one that the economy's start grants, and two mystery boxes: packages
 *       with a "mystery_box_roll…" product of type "eos" beside the products that the box holds);</li>
 *   <li>POST /gwf/packages/grant {"data"} -> {"reward_package","package_products"}: the grant is kept and
 *       answered with the granted package's products from the catalogue (none for another package); its
 *       coins add to the user's balance. A box is granted as a claimable (below): the answer holds only its
 *       roll product, and what the box holds comes with its claim;</li>
 *   <li>POST /gwf/coin_transactions {"data"} -> {"coin_balance","coin_adjustment","purchased",
 *       "package_identifier"}: the purchase is kept and its catalogue cost taken from the user's balance;
 *       one above the balance gets 412 (the client's own check refuses it first); a box bought is a
 *       claimable too;</li>
 *   <li>POST / {"payload":{"calls":[...]}}: the old economy SDK's calls, VirtualGoods.getStartupData and
 *       InAppPurchase.screen (below);</li>
 *   <li>POST /gwf/risk/risk {"msg"} -> {}: the risk report is kept and the client goes on to billing;</li>
 *   <li>GET /gwf/inventory_items -> {"inventory_items":{},"claimable_items":[{"id","data"},...]}: the user's
 *       unclaimed boxes, each with its "data" (product_id, package_identifier, claim_type "mystery_box");</li>
 *   <li>POST /gwf/inventory_items/claim?claimable_ids=a,b -> {"a":[{"data":{...},"package":{product:
 *       quantity,...}}],...}: each box's products from the catalogue, added as a grant adds them (coins to
 *       the balance), and the box is no longer the user's; when the user does not hold one of the ids, 404
 *       and nothing is claimed.</li>
 * </ul>
 * The "data" bodies are AES/CBC encrypted by the client (WFEconomyProvider, AESEncryptionHelper): the
 * key is the SHA-256 of the game type and the UTC date ("dMyyyy"), the IV the first 16 bytes.
 */
final class StoreStandIn {

    private static final String GAME_TYPE = "WordGame";
    /** The key that the app hands the economy SDK for the server's data signatures (EconomyInitializer). */
    private static final String ECONOMY_KEY = "YOUR_ECONOMY_SECRET";

    static final Map<String, List<JsonObject>> GRANTS = new ConcurrentHashMap<>();
    static final Map<String, List<JsonObject>> COIN_TRANSACTIONS = new ConcurrentHashMap<>();
    static final Map<String, List<String>> RISK_REPORTS = new ConcurrentHashMap<>();
    static final Map<String, List<String>> CLAIMED = new ConcurrentHashMap<>();
    /** Each user's unclaimed boxes: claimable id to its "data". */
    static final Map<String, Map<Long, JsonObject>> CLAIMABLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_CLAIMABLE_ID = new AtomicLong(1);
    /** Each user's coins: what grants of coin products added, less the coin purchases' costs. */
    static final Map<String, Long> COIN_BALANCES = new ConcurrentHashMap<>();

    private StoreStandIn() {
    }

    static boolean answer(HttpExchange exchange, String method, String path, String body) throws IOException {
        String user = account(exchange);
        if ("GET".equals(method) && path.endsWith("/gwf/packages")) {
            GameServerStandIn.answer(exchange, 200, data("store-catalogue.json"));
        } else if ("POST".equals(method) && path.endsWith("/gwf/packages/grant")) {
            JsonObject grant = decrypt(body);
            kept(GRANTS, grant.has("user_id") ? grant.get("user_id").getAsString() : user).add(grant);
            JsonObject granted = catalogued(grant.has("package_id") ? grant.get("package_id").getAsString() : "");
            JsonArray products = granted == null ? new JsonArray() : granted.getAsJsonArray("package_products");
            if (boxed(granted, user)) {
                products = rolls(granted);
            }
            for (JsonElement product : products) {
                product.getAsJsonObject().addProperty("updated_at", iso(new Date()));
                if ("coin".equals(product.getAsJsonObject().get("product_type").getAsString())) {
                    COIN_BALANCES.merge(user, product.getAsJsonObject().get("quantity").getAsLong(), Long::sum);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("reward_package", grant.get("package_id"));
            answer.add("package_products", products);
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && path.endsWith("/gwf/coin_transactions")) {
            JsonObject purchase = decrypt(body);
            JsonObject bought = catalogued(purchase.has("package_identifier") ? purchase.get("package_identifier").getAsString() : "");
            long cost = bought == null ? 0 : bought.get("coin_cost").getAsLong();
            long balance = COIN_BALANCES.getOrDefault(user, 0L);
            if (cost > balance) {
                GameServerStandIn.answer(exchange, 412, "{\"error\":\"insufficient coins\"}");
                return true;
            }
            COIN_BALANCES.put(user, balance - cost);
            kept(COIN_TRANSACTIONS, user).add(purchase);
            boxed(bought, user);
            JsonArray purchased = new JsonArray();
            if (purchase.get("package_products") instanceof JsonArray) {
                for (JsonElement product : purchase.getAsJsonArray("package_products")) {
                    purchased.add(product.getAsJsonObject().get("product_identifier"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("coin_balance", balance - cost);
            answer.addProperty("coin_adjustment", -cost);
            answer.add("purchased", purchased);
            answer.add("package_identifier", purchase.get("package_identifier"));
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && path.endsWith("/gwf/risk/risk")) {
            kept(RISK_REPORTS, user).add(body);
            GameServerStandIn.answer(exchange, 200, "{}");
        } else if ("GET".equals(method) && path.endsWith("/gwf/inventory_items")) {
            JsonArray claimables = new JsonArray();
            for (Map.Entry<Long, JsonObject> box : claimables(user).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", box.getKey());
                item.add("data", box.getValue());
                claimables.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("inventory_items", new JsonObject());
            answer.add("claimable_items", claimables);
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && path.endsWith("/gwf/inventory_items/claim")) {
            String ids = query(exchange, "claimable_ids");
            Map<Long, JsonObject> held = claimables(user);
            for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
                if (!id.matches("[0-9]+") || !held.containsKey(Long.parseLong(id))) {
                    GameServerStandIn.answer(exchange, 404, "{\"error\":\"claimable not found\"}");
                    return true;
                }
            }
            JsonObject answer = new JsonObject();
            for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
                kept(CLAIMED, user).add(id);
                JsonObject data = held.remove(Long.parseLong(id));
                JsonObject box = new JsonObject();
                for (JsonElement product : catalogued(data.get("package_identifier").getAsString()).getAsJsonArray("package_products")) {
                    JsonObject item = product.getAsJsonObject();
                    box.add(item.get("product_identifier").getAsString(), item.get("quantity"));
                    if ("coin".equals(item.get("product_type").getAsString())) {
                        COIN_BALANCES.merge(user, item.get("quantity").getAsLong(), Long::sum);
                    }
                }
                JsonObject claim = new JsonObject();
                claim.add("data", data);
                claim.add("package", box);
                JsonArray results = new JsonArray();
                results.add(claim);
                answer.add(id, results);
            }
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else if ("POST".equals(method) && "/".equals(path)) {
            JsonObject answer = economyCalls(body);
            if (answer == null) {
                return false;
            }
            GameServerStandIn.answer(exchange, 200, answer.toString());
        } else {
            return false;
        }
        return true;
    }

    /**
     * The old economy SDK's API calls (a form with a "payload" of {"calls":[{"method","args"}]}), answered
     * {"calls":[...]} in order; null when one of them is not answered here.
     */
    private static JsonObject economyCalls(String body) throws IOException {
        String payload = "";
        for (String pair : body.split("&")) {
            if (pair.startsWith("payload=")) {
                payload = java.net.URLDecoder.decode(pair.substring("payload=".length()), StandardCharsets.UTF_8);
            }
        }
        JsonArray answers = new JsonArray();
        for (JsonElement call : new JsonParser().parse(payload).getAsJsonObject().getAsJsonArray("calls")) {
            String name = call.getAsJsonObject().get("method").getAsString();
            JsonObject args = call.getAsJsonObject().getAsJsonObject("args");
            String user = args.has("gwfUserId") ? args.get("gwfUserId").getAsString() : "";
            if ("VirtualGoods.getStartupData".equals(name)) {
                answers.add(startupData(user));
            } else if ("InAppPurchase.screen".equals(name)) {
                // The screened purchase is kept and not rejected: the client goes on to billing.
                kept(RISK_REPORTS, user).add(args.get("purchase").toString());
                answers.add(new JsonObject());
            } else {
                System.out.println("Game server stand-in: no answer for economy call " + name);
                return null;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("calls", answers);
        return answer;
    }

    /**
     * A player with no balances, goods or expiries, the economy's catalog (economy-catalog.json beside this
     * file: its items and categories), no currencies, an empty game config and the server's time. Each of
     * the player's lists and the config is signed as the SDK checks them (LocalStorage: HMAC-SHA256 of the
     * joined values, hex, with the key that the app hands the SDK, EconomyInitializer).
     */
    private static JsonObject startupData(String zid) throws IOException {
        JsonObject player = new JsonObject();
        player.add("balance", new JsonArray());
        player.add("real_balance", new JsonArray());
        player.add("inventory", new JsonObject());
        player.add("active_cohorts", new JsonObject());
        player.add("inventory_expiries", new JsonObject());
        player.addProperty("balance_signature", sign(""));
        player.addProperty("inventory_signature", sign(""));
        player.addProperty("inventory_expiries_signature", sign(""));
        player.addProperty("zid", zid);
        JsonObject currencies = new JsonObject();
        currencies.add("codes", new JsonArray());
        currencies.add("singular_names", new JsonArray());
        currencies.add("plural_names", new JsonArray());
        currencies.addProperty("number_of_virtual_currencies", 0);
        JsonObject answer = new JsonParser().parse(data("economy-catalog.json")).getAsJsonObject();
        answer.add("player", player);
        answer.add("game_config", new JsonObject());
        answer.addProperty("game_config_signature", sign(""));
        answer.add("virtual_currency_config", currencies);
        answer.add("goods", new JsonArray());
        answer.addProperty("serverTime", iso(new Date()));
        return answer;
    }

    private static String iso(Date date) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(date);
    }

    /** A data file beside this class (stubs/standin, copied to the classpath by the build). */
    static String data(String name) throws IOException {
        try (java.io.InputStream in = StoreStandIn.class.getResourceAsStream(name)) {
            return GameServerStandIn.read(in);
        }
    }

    private static String sign(String joined) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(ECONOMY_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(joined.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The package of the catalogue (store-catalogue.json beside this file) with that identifier, or null. */
    private static JsonObject catalogued(String packageIdentifier) throws IOException {
        for (JsonElement entry : new JsonParser().parse(data("store-catalogue.json")).getAsJsonArray()) {
            if (packageIdentifier.equals(entry.getAsJsonObject().get("package_identifier").getAsString())) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's unclaimed boxes, in the order they came. */
    private static Map<Long, JsonObject> claimables(String user) {
        return CLAIMABLES.computeIfAbsent(user, key -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** When the package is a mystery box, the user gets it as a claimable; answers whether it is one. */
    private static boolean boxed(JsonObject catalogued, String user) {
        if (catalogued == null || rolls(catalogued).size() == 0) {
            return false;
        }
        long id = NEXT_CLAIMABLE_ID.getAndIncrement();
        JsonObject data = new JsonObject();
        data.addProperty("product_id", id);
        data.add("package_identifier", catalogued.get("package_identifier"));
        data.addProperty("claim_type", "mystery_box");
        claimables(user).put(id, data);
        return true;
    }

    /** The package's "eos" products named mystery_box_roll…, the ones that make it a box. */
    private static JsonArray rolls(JsonObject catalogued) {
        JsonArray rolls = new JsonArray();
        for (JsonElement product : catalogued.getAsJsonArray("package_products")) {
            JsonObject item = product.getAsJsonObject();
            if ("eos".equals(item.get("product_type").getAsString())
                    && item.get("product_identifier").getAsString().startsWith("mystery_box_roll")) {
                rolls.add(item);
            }
        }
        return rolls;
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
