package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the game's servers' word calls (part of GameServerStandIn; the real service is not
 * rebuilt):
 * <ul>
 *   <li>GET /gwf/dictionary?word=... -> {}: no definitions (DictionaryDefinitions reads "definitions",
 *       "entry_rich" and the rest as absent); the stand-in holds no dictionary;</li>
 *   <li>POST /gwf/suggested_words {"words","locale"} -> {}: the suggestion is kept for the account that
 *       signs the request (WFSuggestedWordsProvider, SubmitWordCommand).</li>
 * </ul>
 */
final class WordsStandIn {

    static final Map<String, List<String>> SUGGESTED_WORDS = new ConcurrentHashMap<>();

    private WordsStandIn() {
    }

    static boolean answer(HttpExchange exchange, String method, String path, String body) throws IOException {
        if ("GET".equals(method) && path.endsWith("/gwf/dictionary")) {
            GameServerStandIn.answer(exchange, 200, "{}");
        } else if ("POST".equals(method) && path.endsWith("/gwf/suggested_words")) {
            StoreStandIn.kept(SUGGESTED_WORDS, StoreStandIn.account(exchange)).add(body);
            GameServerStandIn.answer(exchange, 200, "{}");
        } else {
            return false;
        }
        return true;
    }
}
