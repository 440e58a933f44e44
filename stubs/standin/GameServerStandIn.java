package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the game's servers (not the real service, which is not rebuilt): a plain HTTP server
 * on this machine, built on the JDK's com.sun.net.httpserver, that the manifest's
 * com.meldelix.wwf3.SERVER_URL setting (http://localhost:8765) points at. It answers the calls the
 * program makes on its way to the first screen, with plain answers of the shape the program reads:
 * <ul>
 *   <li>POST /auth/registerDevice {"deviceId"} -> {"userId"}: a new anonymous device user id
 *       (ZapAnonymousAuthorization, first run);</li>
 *   <li>POST /auth/issueToken {"appId","userId","deviceId"} -> {"apiKey","zid","token","expiresAt"}:
 *       an anonymous session for that user, valid one day (expiresAt in seconds);</li>
 *   <li>POST /optimize/v3/assignments {"experiments":[...]} -> {"data":[{"experiment","variant",
 *       "eventPayload","variables"}]}: every asked experiment in its "control" variant with no
 *       variables, so the code's defaults apply (EOSManager, pre-auth and launch experiments);</li>
 *   <li>POST /optimize/v3/events -> {"data":{}}: events taken;</li>
 *   <li>POST /gwf/stats/batch -> {}: analytics batches taken (LegacyZTrackManager, WFTrackService);</li>
 *   <li>GET /gwf/jumps/config?plaintext=1 -> server-config.json beside this file: the chat's sticker pack, whose
 *       stickers the app bundles (res/drawable/sticker_*); other keys keep the code's defaults (the login screen
 *       fetches it, WFConfigService, and builds the sticker map from it).</li>
 * </ul>
 * Accounts, users, games, chat, profiles and blocks are answered by {@link PlayersStandIn} from what
 * the requests stored. Any other call gets 404 with an error body and is printed, so a new call on
 * the way shows up.
 */
public final class GameServerStandIn {

    public static final int PORT = 8765;

    private static final Pattern EXPERIMENTS = Pattern.compile("\"experiments\"\\s*:\\s*\\[(.*?)\\]", Pattern.DOTALL);
    private static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern USER_ID = Pattern.compile("\"userId\"\\s*:\\s*\"?([0-9]+)");

    private final AtomicLong nextUserId = new AtomicLong(100000001L);
    private HttpServer server;
    private PlayersStandIn players;

    /** Listens on localhost:port until stop(); each start begins with nothing stored. */
    public synchronized void start(int port) throws IOException {
        players = new PlayersStandIn();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        String method = exchange.getRequestMethod();
        if ("POST".equals(method) && path.endsWith("/auth/registerDevice")) {
            answer(exchange, 200, "{\"userId\":\"" + nextUserId.getAndIncrement() + "\"}");
        } else if ("POST".equals(method) && path.endsWith("/auth/issueToken")) {
            Matcher userId = USER_ID.matcher(body);
            String zid = userId.find() ? userId.group(1) : String.valueOf(nextUserId.getAndIncrement());
            long expiresAt = System.currentTimeMillis() / 1000L + 24L * 60L * 60L;
            answer(exchange, 200, "{\"apiKey\":\"standin-api-key\",\"zid\":\"" + zid + "\",\"token\":\"standin-token-"
                    + zid + "\",\"expiresAt\":" + expiresAt + "}");
        } else if ("POST".equals(method) && path.endsWith("/optimize/v3/assignments")) {
            StringBuilder data = new StringBuilder();
            Matcher list = EXPERIMENTS.matcher(body);
            if (list.find()) {
                Matcher name = STRING.matcher(list.group(1));
                while (name.find()) {
                    if (data.length() > 0) {
                        data.append(',');
                    }
                    data.append("{\"experiment\":\"").append(name.group(1))
                            .append("\",\"variant\":\"control\",\"eventPayload\":\"\",\"variables\":{}}");
                }
            }
            answer(exchange, 200, "{\"data\":[" + data + "]}");
        } else if ("POST".equals(method) && path.endsWith("/optimize/v3/events")) {
            answer(exchange, 200, "{\"data\":{}}");
        } else if ("POST".equals(method) && path.endsWith("/stats/batch")) {
            answer(exchange, 200, "{}");
        } else if ("GET".equals(method) && path.endsWith("/jumps/config")) {
            answer(exchange, 200, StoreStandIn.data("server-config.json"));
        } else if (players.answer(exchange, method, path, body)) {
            // answered from what the requests stored
        } else if (WordsStandIn.answer(exchange, method, path, body) || StoreStandIn.answer(exchange, method, path, body) || AdServerStandIn.answer(exchange, method, path, body) || SettingsStandIn.answer(exchange, method, path, body)) {
            // words, store and inventory, ads, settings: answered by their own stand-ins
        } else if (CommunityStandIn.answer(exchange, method, path, body)) {
            // the community's opt-in and matches: answered by their own stand-in
        } else {
            // The last branch: calls that no stand-in answers get 404 and are printed.
            System.out.println("Game server stand-in: no answer for " + method + " " + path);
            answer(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\",\"message\":\"" + method + " " + path
                    + " is not answered by the stand-in server\"}}");
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
