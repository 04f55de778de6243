/*
 * Stand-in for the game's server (guest login and WeChat user info), a plain HTTP server on
 * 127.0.0.1. Its replies are computed from the query it gets; it keeps each query it got.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/game/login", GameServer::login);
        answer("/weixin/userInfo", GameServer::userInfo);
    }

    public static GameServer start() throws IOException {
        GameServer gameServer = new GameServer();
        gameServer.server.start();
        return gameServer;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A user record: every query field, and a user id derived from the device's platId.
     */
    private static JSONObject login(JSONObject query) throws JSONException {
        JSONObject user = new JSONObject(query.toString());
        user.put("userId", "u" + Math.abs(query.optString("platId").hashCode()));
        return new JSONObject().put("code", 0).put("data", user);
    }

    /**
     * The WeChat user that the auth code stands for, in the game and channel asked.
     */
    private static JSONObject userInfo(JSONObject query) throws JSONException {
        String code = query.optString("code");
        JSONObject user = new JSONObject()
                .put("gameId", query.optString("gameId"))
                .put("channelId", query.optString("channelId"))
                .put("openid", "openid-" + code)
                .put("nickName", "player-" + code);
        return new JSONObject().put("data", user);
    }

    private JSONObject query(HttpExchange exchange) {
        String raw = exchange.getRequestURI().getRawQuery();
        queries.add(exchange.getRequestURI().getPath() + "?" + raw);
        JSONObject fields = new JSONObject();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            } catch (JSONException e) {
                // an empty name is left out
            }
        }
        return fields;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private interface Reply {
        JSONObject to(JSONObject query) throws JSONException;
    }

    private void answer(String path, Reply reply) {
        server.createContext(path, exchange -> {
            byte[] bytes;
            try {
                bytes = reply.to(query(exchange)).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }
}
