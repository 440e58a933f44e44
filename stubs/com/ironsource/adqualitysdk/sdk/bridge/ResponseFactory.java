package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad-quality SDK's internal HTTP client (not in the first commit): posts a JSON body to a
 * url and gives the response; a request that cannot be made gives status 0 with the error's message.
 */
public final class ResponseFactory {
    private ResponseFactory() {
    }

    public static Response2 create(JSONObject json, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] payload = json.toString().getBytes(StandardCharsets.UTF_8);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(payload);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in != null ? read(in) : "";
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            Map<String, List<String>> headers = connection.getHeaderFields();
            return new Response2(new Response2.StatusLine(code, connection.getResponseMessage()), body, headers);
        } catch (IOException | JSONException | RuntimeException e) {
            return new Response2(new Response2.StatusLine(0, String.valueOf(e.getMessage())), new JSONObject(),
                    Collections.<String, List<String>>emptyMap());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
