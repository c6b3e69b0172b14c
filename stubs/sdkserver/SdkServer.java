/*
 * Stand-in for the game's SDK server (the game's own backend, not rebuilt). It listens on this
 * machine and keeps its own state from the requests it gets: logins, orders, payments, and the
 * uploads it records. Tests and the example run it in-process; by hand:
 *   java stubs/sdkserver/SdkServer.java 8600 <game_id>
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkServer {
    /** Coin prices of the products this game sells; 10 coins are 1 yuan. */
    private static final Map<String, Integer> PRICES = Map.of("gem_60", 60, "gem_300", 300, "gem_980", 980);

    private final String gameId;
    private final HttpServer http;
    private final Map<String, String> userIds = new HashMap<>();
    private final Map<String, String> userTokens = new HashMap<>();
    private final Map<String, Integer> balances = new HashMap<>();
    private final Map<String, String[]> orders = new HashMap<>();
    private final List<Map<String, String>> received = new ArrayList<>();

    public SdkServer(int port, String gameId) throws IOException {
        this.gameId = gameId;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/sdk/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        new SdkServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("SDK server stand-in on http://127.0.0.1:" + args[0]);
    }

    public void stop() {
        http.stop(0);
    }

    /** The user's saved channel balance, in coins. */
    public synchronized void setBalance(String userId, int coins) {
        balances.put(userId, coins);
    }

    /** The fields of each request received on path, such as /sdk/event. */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : received) {
            if (path.equals(r.get("path"))) {
                found.add(r);
            }
        }
        return found;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> f = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        f.putAll(parse(ex.getRequestURI().getRawQuery()));
        f.put("path", path);
        received.add(f);
        String reply;
        switch (path) {
            case "/sdk/login":
                reply = login(f);
                break;
            case "/sdk/order":
                reply = order(f);
                break;
            case "/sdk/verify":
                reply = verify(f);
                break;
            case "/sdk/service":
                send(ex, "text/html", "<html><body><h1>客服中心</h1><p>用户 " + f.get("user_id") + "</p></body></html>");
                return;
            default:
                reply = answer(0, "ok", "{}");
        }
        send(ex, "application/json", reply);
    }

    private String login(Map<String, String> f) {
        if (!gameId.equals(f.get("game_id"))) {
            return answer(1, "unknown game", "{}");
        }
        String token = String.valueOf(f.get("token"));
        String openId = member(token, "openId");
        if (openId.isEmpty() || member(token, "access_token").isEmpty()) {
            return answer(2, "bad token", "{}");
        }
        String userId = userIds.computeIfAbsent(openId, k -> String.valueOf(10001 + userIds.size()));
        String userToken = UUID.randomUUID().toString();
        userTokens.put(userId, userToken);
        return answer(0, "ok", String.format("{\"user_id\":\"%s\",\"user_token\":\"%s\"}", userId, userToken));
    }

    private String order(Map<String, String> f) {
        String userId = f.get("user_id");
        if (userId == null || !userTokens.containsKey(userId) || !userTokens.get(userId).equals(f.get("user_token"))) {
            return answer(3, "invalid user token", "{}");
        }
        Integer cost = PRICES.get(f.get("product_id"));
        if (cost == null) {
            return answer(4, "unknown product", "{}");
        }
        String orderId = "T" + (100001 + orders.size());
        orders.put(orderId, new String[]{userId, f.get("product_id"), "unpaid"});
        return answer(0, "ok", String.format("{\"order_id\":\"%s\",\"product_id\":\"%s\",\"channel\":{\"tencent\":"
                + "{\"coin_cost\":%d,\"coin_balance\":%d}}}", orderId, f.get("product_id"), cost,
                balances.getOrDefault(userId, 0)));
    }

    private String verify(Map<String, String> f) {
        String[] order = orders.get(f.get("sdk_order_id"));
        if (order == null || !order[0].equals(f.get("user_id")) || !"unpaid".equals(order[2])) {
            return answer(5, "unknown order", "{}");
        }
        order[2] = "paid";
        return answer(0, "ok", "{}");
    }

    private static String member(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private static String answer(int code, String msg, String data) {
        return String.format("{\"code\":%d,\"msg\":\"%s\",\"data\":%s}", code, msg, data);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> fields = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
