package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * STAND-IN for the game's servers' player calls (part of {@link GameServerStandIn}; the real service
 * is not rebuilt). It keeps in memory only what the requests send and answers with the JSON that the
 * program's parsers read (Serializer.parseUser/parseGame/parseConversation, ProfilesConverter,
 * UserIdsConverter, UserData):
 * <ul>
 *   <li>accounts: POST users (sign up: login, password, name; a taken login gets 412), POST sessions/create
 *       (log in: an unknown login gets 404, UserNotFound; a wrong password 401, IncorrectPassword);
 *       PUT users/{id} (the caller's languages, name, login or password); GET users/token (the caller's
 *       session token for the other servers, which then name the caller by it);
 *       GET users?name= / ?id= (an unknown one gets 404, "not found"); GET user_data (recent opponents
 *       from the caller's games, the languages the caller sent, no inventory items, xp, level or coins);
 *       GET users/gwf_token (the sign-on token: the caller's account and session token);
 *       GET leaderboard (the caller and the users of the caller's games, each with a zero score);</li>
 *   <li>games: POST games (the caller and the opponent_id's user, the request's game_data; with no
 *       opponent the caller joins another user's waiting game in the same language, else the game waits
 *       for one), GET games/{id};</li>
 *   <li>chat: POST conversation/join, conversation/message (kept with the sender's zid and time),
 *       conversation/get (the messages in the asked range), conversation/markRead;</li>
 *   <li>profiles: GET/PUT networkaccount/profiles, and the SDK's gwfstaging-networkaccount-04/profiles (the fields
 *       that PUT sent, the user's name as the "username" and when the account was made as the "creationTime"; a PUT
 *       "username" renames the user), GET buzz/p13n stats (none are kept: zero stats), POST networkaccount/block,
 *       GET networkaccount/blocked_list, GET users/react_suggested_friends and POST
 *       users/discover_candidates (empty: the stand-in suggests no one).</li>
 * </ul>
 * The caller is the account whose "login:password" the Gwf-Authorization header carries, or whose
 * session token the Authorization header carries.
 */
final class PlayersStandIn {

    private static final class Account {
        long id;
        String login;
        String password;
        String name;
        String created;
        JsonElement locale;
        JsonElement enabledLocales;
        final JsonObject profile = new JsonObject();
        final Set<Long> blocked = new LinkedHashSet<>();

        String token() {
            return "standin-session-" + id;
        }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final Map<Long, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    private long nextId = 1001L;

    synchronized boolean answer(HttpExchange exchange, String method, String path, String body) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Account caller = caller(exchange);
        if ("POST".equals(method) && path.endsWith("/sessions/create")) {
            JsonObject credentials = json(body).getAsJsonObject("credentials");
            Account account = byLogin(string(credentials, "login"));
            if (account == null) {
                GameServerStandIn.answer(exchange, 404, "{}");
            } else if (!account.password.equals(string(credentials, "password"))) {
                GameServerStandIn.answer(exchange, 401, "{}");
            } else {
                GameServerStandIn.answer(exchange, 200, user(account).toString());
            }
        } else if ("POST".equals(method) && path.endsWith("/users")) {
            JsonObject sent = json(body).getAsJsonObject("user");
            if (byLogin(string(sent, "login")) != null) {
                GameServerStandIn.answer(exchange, 412, "{}");
                return true;
            }
            Account account = new Account();
            account.id = nextId++;
            account.login = string(sent, "login");
            account.password = string(sent, "password");
            account.name = string(sent, "name") == null ? "" : string(sent, "name");
            account.created = now();
            accounts.add(account);
            GameServerStandIn.answer(exchange, 200, user(account).toString());
        } else if ("PUT".equals(method) && path.matches(".*/users/[0-9]+") && caller != null
                && path.endsWith("/" + caller.id)) {
            JsonObject sent = json(body).getAsJsonObject("user");
            if (sent != null && sent.has("enabled_locales")) {
                caller.enabledLocales = sent.get("enabled_locales");
            }
            if (sent != null && sent.has("locale")) {
                caller.locale = sent.get("locale");
            }
            if (string(sent, "name") != null) {
                caller.name = string(sent, "name");
            }
            if (string(sent, "login") != null && !string(sent, "login").isEmpty()) {
                caller.login = string(sent, "login");
            }
            if (string(sent, "password") != null && !string(sent, "password").isEmpty()) {
                caller.password = string(sent, "password");
            }
            GameServerStandIn.answer(exchange, 200, "{}");
        } else if ("GET".equals(method) && path.endsWith("/users")) {
            Account found = null;
            for (Account account : accounts) {
                if (query.containsKey("name") ? account.name.equalsIgnoreCase(query.get("name"))
                        : String.valueOf(account.id).equals(query.get("id"))) {
                    found = account;
                }
            }
            GameServerStandIn.answer(exchange, found == null ? 404 : 200, found == null ? "{}" : user(found).toString());
        } else if ("GET".equals(method) && (path.endsWith("/users/token") || path.endsWith("/users/gwf_token"))) {
            // The caller's session token for the other servers; users/gwf_token, the sign-on token
            // (UserAccountDataObjectConverter), carries it as its "network_token".
            if (caller == null) {
                GameServerStandIn.answer(exchange, 401, "{}");
                return true;
            }
            JsonObject gameToken = new JsonObject();
            gameToken.addProperty("token", caller.token());
            gameToken.addProperty("expiry", seconds() + 24L * 60L * 60L);
            JsonObject token = new JsonObject();
            token.addProperty("meldelix_account_id", caller.id);
            token.add(path.endsWith("/gwf_token") ? "network_token" : "game_token", gameToken);
            GameServerStandIn.answer(exchange, 200, token.toString());
        } else if ("GET".equals(method) && path.endsWith("/leaderboard")) {
            // The caller and the users of the caller's games, with the zero scores that are all that is kept.
            Set<Long> members = new LinkedHashSet<>();
            if (caller != null) {
                members.add(caller.id);
                for (JsonObject game : games.values()) {
                    for (JsonElement player : playsIn(caller.id, game) ? game.getAsJsonArray("users") : new JsonArray()) {
                        members.add(player.getAsJsonObject().get("id").getAsLong());
                    }
                }
            }
            JsonArray leaders = new JsonArray();
            for (long member : members) {
                JsonObject leader = new JsonObject();
                leader.addProperty("member", member);
                leader.addProperty("score", 0);
                leaders.add(leader);
            }
            // The boards reset each Monday at 00:00 UTC (Utils.getLeaderboardLastResetTime).
            Instant reset = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
                    .atStartOfDay(ZoneOffset.UTC).toInstant();
            JsonObject board = new JsonObject();
            board.add("leaders", leaders);
            board.add("divisions", new JsonArray());
            board.addProperty("size", leaders.size());
            board.addProperty("reset_at", reset.toString());
            board.addProperty("reset_at_timestamp", reset.getEpochSecond());
            GameServerStandIn.answer(exchange, 200, board.toString());
        } else if ("GET".equals(method) && path.endsWith("/user_data")) {
            JsonObject opponents = new JsonObject();
            for (JsonObject game : games.values()) {
                for (JsonElement player : game.getAsJsonArray("users")) {
                    long id = player.getAsJsonObject().get("id").getAsLong();
                    if (caller != null && playsIn(caller.id, game) && id != caller.id) {
                        opponents.addProperty(String.valueOf(id), game.get("created_at").getAsString());
                    }
                }
            }
            JsonObject data = new JsonObject();
            if (caller != null && caller.locale != null) {
                data.add("locale", caller.locale);
            }
            if (caller != null && caller.enabledLocales != null) {
                data.add("enabled_locales", caller.enabledLocales);
            }
            data.add("recent_opponents", opponents);
            data.add("inventory_items", new JsonObject());
            data.addProperty("current_time", System.currentTimeMillis() / 1000L);
            GameServerStandIn.answer(exchange, 200, data.toString());
        } else if ("GET".equals(method) && path.endsWith("/users/react_suggested_friends")) {
            GameServerStandIn.answer(exchange, 200, "[]");
        } else if ("POST".equals(method) && path.endsWith("/users/discover_candidates")) {
            GameServerStandIn.answer(exchange, 200, "[]");
        } else if ("POST".equals(method) && path.endsWith("/games") && caller != null && !query.containsKey("opponent_id")
                && waiting(caller, json(body).getAsJsonObject("game")) != null) {
            // A smart match: the caller joins another user's game that waits for an opponent in the same language.
            JsonObject game = waiting(caller, json(body).getAsJsonObject("game"));
            game.getAsJsonArray("users").add(player(caller));
            game.addProperty("is_matchmaking", false);
            GameServerStandIn.answer(exchange, 200, game.toString());
        } else if ("POST".equals(method) && path.endsWith("/games")) {
            JsonObject game = new JsonObject();
            long id = nextId++;
            game.addProperty("id", id);
            game.addProperty("created_at", now());
            game.addProperty("create_type", query.get("create_type"));
            JsonArray players = new JsonArray();
            if (caller != null) {
                game.addProperty("created_by_user_id", caller.id);
                players.add(player(caller));
            }
            Account opponent = query.containsKey("opponent_id") ? byId(Long.parseLong(query.get("opponent_id"))) : null;
            if (opponent != null) {
                players.add(player(opponent));
            }
            game.addProperty("is_matchmaking", opponent == null);
            game.add("users", players);
            JsonObject sent = json(body).getAsJsonObject("game");
            game.add("game_data", sent != null && sent.has("game_data") ? sent.get("game_data") : new JsonObject());
            games.put(id, game);
            GameServerStandIn.answer(exchange, 200, game.toString());
        } else if ("GET".equals(method) && path.matches(".*/games/[0-9]+")) {
            JsonObject game = games.get(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
            GameServerStandIn.answer(exchange, game == null ? 404 : 200, game == null ? "{}" : game.toString());
        } else if ("POST".equals(method) && path.endsWith("/conversation/join")) {
            JsonObject sent = json(body);
            String id = string(sent, "id");
            JsonObject conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new JsonObject();
                conversation.addProperty("conversationID", id);
                conversation.addProperty("creator", caller == null ? 0 : caller.id);
                conversation.addProperty("creationTime", String.valueOf(seconds()));
                conversation.addProperty("modifiedTime", String.valueOf(seconds()));
                conversation.add("messages", new JsonObject());
                conversations.put(id, conversation);
            }
            GameServerStandIn.answer(exchange, 200, conversation.toString());
        } else if ("POST".equals(method) && path.endsWith("/conversation/message")) {
            JsonObject sent = json(body);
            JsonObject conversation = conversations.get(string(sent, "id"));
            if (conversation == null) {
                GameServerStandIn.answer(exchange, 404, "{}");
                return true;
            }
            JsonObject messages = conversation.getAsJsonObject("messages");
            JsonObject message = new JsonObject();
            message.addProperty("zid", caller == null ? 0 : caller.id);
            message.addProperty("creationTime", seconds());
            message.addProperty("text", string(sent, "text"));
            message.add("meta", sent.has("meta") ? sent.get("meta") : new JsonObject());
            messages.add(String.valueOf(messages.size() + 1), message);
            conversation.addProperty("modifiedTime", String.valueOf(seconds()));
            GameServerStandIn.answer(exchange, 200, conversation.toString());
        } else if ("POST".equals(method) && path.endsWith("/conversation/markRead")) {
            JsonObject conversation = conversations.get(string(json(body), "id"));
            GameServerStandIn.answer(exchange, conversation == null ? 404 : 200, conversation == null ? "{}" : conversation.toString());
        } else if ("POST".equals(method) && path.endsWith("/conversation/get")) {
            JsonObject found = new JsonObject();
            JsonObject sent = json(body);
            JsonArray ids = sent.getAsJsonArray("ids");
            JsonObject range = sent.has("filters") && sent.getAsJsonObject("filters").has("range")
                    ? sent.getAsJsonObject("filters").getAsJsonObject("range") : new JsonObject();
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JsonObject conversation = conversations.get(ids.get(i).getAsString());
                if (conversation != null) {
                    // Only the messages in the asked range (begin and end are message ids).
                    JsonObject copy = conversation.deepCopy();
                    JsonObject messages = new JsonObject();
                    for (Map.Entry<String, JsonElement> message : conversation.getAsJsonObject("messages").entrySet()) {
                        int id = Integer.parseInt(message.getKey());
                        if ((!range.has("begin") || id >= range.get("begin").getAsInt())
                                && (!range.has("end") || id <= range.get("end").getAsInt())) {
                            messages.add(message.getKey(), message.getValue());
                        }
                    }
                    copy.add("messages", messages);
                    found.add(ids.get(i).getAsString(), copy);
                }
            }
            GameServerStandIn.answer(exchange, 200, found.toString());
        } else if ("GET".equals(method) && (path.endsWith("/networkaccount/profiles") || path.endsWith("-networkaccount-04/profiles"))) {
            JsonObject profiles = new JsonObject();
            for (String zid : (query.containsKey("zids") ? query.get("zids") : "").split(",")) {
                Account account = zid.matches("[0-9]+") ? byId(Long.parseLong(zid)) : null;
                if (account != null) {
                    JsonObject profile = account.profile.deepCopy();
                    profile.addProperty("username", account.name);
                    // When the account was made, with the numeric zone that Localize.getDateFromTimeString parses.
                    profile.addProperty("creationTime", account.created.replace("Z", "+0000"));
                    profiles.add(zid, profile);
                }
            }
            JsonObject root = new JsonObject();
            root.add("profiles", profiles);
            GameServerStandIn.answer(exchange, 200, root.toString());
        } else if ("PUT".equals(method) && (path.endsWith("/networkaccount/profiles") || path.endsWith("-networkaccount-04/profiles"))) {
            if (caller == null) {
                GameServerStandIn.answer(exchange, 401, "{}");
                return true;
            }
            JsonObject sent = json(body).has("profile") ? json(body).getAsJsonObject("profile") : json(body);
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                caller.profile.add(field.getKey(), field.getValue());
                if ("username".equals(field.getKey()) && field.getValue().isJsonPrimitive()) {
                    caller.name = field.getValue().getAsString();
                }
            }
            GameServerStandIn.answer(exchange, 200, "{}");
        } else if ("POST".equals(method) && path.endsWith("/networkaccount/block")) {
            JsonArray users = json(body).getAsJsonArray("gwf_users");
            for (int i = 0; caller != null && users != null && i < users.size(); i++) {
                if (users.get(i).getAsJsonObject().has("gwf_id")) {
                    caller.blocked.add(users.get(i).getAsJsonObject().get("gwf_id").getAsLong());
                }
            }
            GameServerStandIn.answer(exchange, caller == null ? 401 : 200, blocked(caller));
        } else if ("GET".equals(method) && path.endsWith("/networkaccount/blocked_list")) {
            GameServerStandIn.answer(exchange, caller == null ? 401 : 200, blocked(caller));
        } else if ("GET".equals(method) && path.matches(".*/buzz/p13n/v1\\.1/.*/WordGame")) {
            // Zero stats for each asked pair, keyed "{id}_{id}" as the serializer splits them: the rival call
            // asks "{ids}/{ids}" (each pair), the users' call "{ids}" (each with itself); one id alone gets no key.
            String[] parts = path.split("/");
            String ids = parts[parts.length - 2];
            String firsts = parts[parts.length - 3].matches("[0-9,]+") ? parts[parts.length - 3] : null;
            JsonObject stats = new JsonObject();
            if (ids.contains(",")) {
                for (String id : ids.split(",")) {
                    for (String first : (firsts == null ? id : firsts).split(",")) {
                        stats.add(first + "_" + id, new JsonObject());
                    }
                }
            }
            GameServerStandIn.answer(exchange, 200, stats.toString());
        } else {
            return false;
        }
        return true;
    }

    /** The account of the request's Gwf-Authorization ("login:password", Base64) or session token. */
    private Account caller(HttpExchange exchange) {
        String gwf = exchange.getRequestHeaders().getFirst("Gwf-Authorization");
        if (gwf != null) {
            try {
                String decoded = new String(Base64.getMimeDecoder().decode(gwf), StandardCharsets.UTF_8);
                int colon = decoded.indexOf(':');
                Account account = colon < 0 ? null : byLogin(decoded.substring(0, colon));
                if (account != null && account.password.equals(decoded.substring(colon + 1))) {
                    return account;
                }
            } catch (IllegalArgumentException notBase64) {
                // not a login: try the token
            }
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        for (Account account : accounts) {
            if (token != null && token.endsWith(account.token())) {
                return account;
            }
        }
        return null;
    }

    private Account byLogin(String login) {
        for (Account account : accounts) {
            if (login != null && account.login != null && account.login.equalsIgnoreCase(login)) {
                return account;
            }
        }
        return null;
    }

    private Account byId(long id) {
        for (Account account : accounts) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }

    private static boolean playsIn(long userId, JsonObject game) {
        for (JsonElement player : game.getAsJsonArray("users")) {
            if (player.getAsJsonObject().get("id").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    /** Another user's game that waits for an opponent, in the language (game_data's game_lang) that the caller sent. */
    private JsonObject waiting(Account caller, JsonObject sent) {
        JsonElement language = sent != null && sent.has("game_data") ? sent.getAsJsonObject("game_data").get("game_lang") : null;
        for (JsonObject game : games.values()) {
            if (game.get("is_matchmaking").getAsBoolean() && !playsIn(caller.id, game)
                    && java.util.Objects.equals(language, game.getAsJsonObject("game_data").get("game_lang"))) {
                return game;
            }
        }
        return null;
    }

    /** The user as Serializer.parseUser reads it; the meldelix account (zid) has the user's number. */
    private static JsonObject user(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("login", account.login);
        user.addProperty("name", account.name);
        user.addProperty("created_at", account.created);
        user.addProperty("zid", account.id);
        user.addProperty("meldelix_account_id", account.id);
        user.addProperty("dapi_session_token", account.token());
        if (account.locale != null) {
            user.add("locale", account.locale);
        }
        if (account.enabledLocales != null) {
            user.add("enabled_locales", account.enabledLocales);
        }
        return user;
    }

    private static JsonObject player(Account account) {
        JsonObject player = new JsonObject();
        player.addProperty("id", account.id);
        player.addProperty("name", account.name);
        return player;
    }

    private static String blocked(Account caller) {
        JsonArray ids = new JsonArray();
        if (caller != null) {
            for (long id : caller.blocked) {
                ids.add(new JsonPrimitive(id));
            }
        }
        JsonObject root = new JsonObject();
        root.add("blocked_users", ids);
        return root.toString();
    }

    private static JsonObject json(String body) {
        JsonElement element = body.isEmpty() ? null : new JsonParser().parse(body);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static long seconds() {
        return System.currentTimeMillis() / 1000L;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
