// Stand-in for the app's backend HTTP API (the maker's server cannot be had): a JDK HttpServer serving the routes of
// com.dorroren.pano3d.viewmodel.Repository from the JSON files in stubs/data (system property api.data).
// Users created by sign-in (code "acct:<account>" from the WeChat stand-in) and orders live in memory; orders stay UNPAID.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {
    static final int PAGE_SIZE = 20;
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final List<JsonObject> regions, scenics, panoramas, streetViews, users;
    private final JsonObject vip;
    private final Map<Integer, JsonObject> regionIndex = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();

    private ApiServer(int port, Path dir) throws IOException {
        regions = list(dir, "regions.json");
        regions.forEach(r -> regionIndex.put(r.get("id").getAsInt(), r));
        scenics = list(dir, "scenics.json");
        panoramas = list(dir, "panoramas.json");
        streetViews = list(dir, "streetviews.json");
        users = list(dir, "users.json");
        vip = JsonParser.parseString(Files.readString(dir.resolve("vip.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port, Paths.get(System.getProperty("api.data", "stubs/data")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("API server on http://localhost:" + server.getPort() + "/");
    }

    private static List<JsonObject> list(Path dir, String name) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        JsonParser.parseString(Files.readString(dir.resolve(name))).getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject resp;
        try {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(params(body));
            JsonObject user = find(users, u -> u.get("userId").getAsString().equals(ex.getRequestHeaders().getFirst("X-User")));
            resp = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), q, body, user);
            if (resp == null) resp = reply(404, "no such route", null);
        } catch (RuntimeException e) {
            resp = reply(400, "bad request: " + e, null);
        }
        byte[] out = resp.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(resp.get("code").getAsInt(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String route, Map<String, String> q, String body, JsonObject user) {
        switch (route) {
            case "GET /panorama/list":
                return ok(page(panoramas, num(q, "page"), PAGE_SIZE, "videos"));
            case "GET /region/list":
                int type = num(q, "type");
                return ok(array(filter(regions, r -> r.get("type").getAsInt() == type && !r.has("parentId")), this::region));
            case "GET /region/hot":
                return ok(array(filter(regions, r -> r.get("type").getAsInt() == 1 && r.has("hot")), this::hotCity));
            case "GET /region/country":
                int country = num(q, "countryId");
                return ok(array(filter(regions, r -> r.has("parentId") && r.get("parentId").getAsInt() == country), this::hotCity));
            case "POST /scenic/region":
                JsonObject f = JsonParser.parseString(body).getAsJsonObject();
                double lat = f.get("latitude").getAsDouble(), lng = f.get("longitude").getAsDouble();
                List<JsonObject> spots = scenicsOf(f.get("regionId").getAsInt()).stream().sorted(Comparator.comparingDouble(
                        s -> metres(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()))).collect(Collectors.toList());
                return ok(page(spots, num(q, "pageIndex"), num(q, "pageSize"), "list"));
            case "GET /scenic/search":
                return ok(page(search(q.getOrDefault("keyword", "")), num(q, "page"), PAGE_SIZE, "data"));
            case "GET /scenic/search/all":
                return ok(array(search(q.getOrDefault("keyword", "")), s -> s));
            case "GET /streetview/recommend":
                return ok(array(filter(streetViews, s -> s.get("recommended").getAsBoolean()), s -> s));
            case "GET /vip/packages":
                JsonObject goods = new JsonObject();
                goods.add("goods", vip.get("goods"));
                return ok(goods);
            case "GET /user/info":
                return user == null ? reply(401, "not signed in", null) : ok(user);
            case "POST /user/login":
                String code = q.getOrDefault("code", "");
                return code.startsWith("acct:") ? login(code.substring(5)) : reply(400, "invalid code", null);
            case "POST /pay/ali":
            case "POST /pay/wechat":
                return prepay(route.endsWith("ali"), q.getOrDefault("good", ""), user);
            default:
                return null;
        }
    }

    /** Sign-in: the WeChat stand-in's code is "acct:" + account; a new account gets a new user. */
    private JsonObject login(String account) {
        if (account.isEmpty()) return reply(400, "invalid code", null);
        JsonObject user = find(users, u -> u.get("account").getAsString().equals(account));
        if (user == null) {
            long max = users.stream().mapToLong(u -> Long.parseLong(u.get("userId").getAsString())).max().orElse(10000);
            user = new JsonObject();
            user.addProperty("account", account);
            user.addProperty("userId", String.valueOf(max + 1));
            user.addProperty("nickName", account);
            user.addProperty("headUrl", "http://localhost/img/avatar/" + (max + 1) + ".png");
            user.addProperty("authorizationCode", String.format("%016x", random.nextLong()));
            user.addProperty("vipExpire", 0L);
            users.add(user);
        }
        return ok(user);
    }

    private JsonObject prepay(boolean ali, String good, JsonObject user) {
        if (user == null) return reply(401, "not signed in", null);
        JsonObject pkg = null;
        for (JsonElement g : vip.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsString().equals(good)) pkg = g.getAsJsonObject();
        }
        if (pkg == null) return reply(404, "no such package", null);
        String orderId = String.format("%d%04d", System.currentTimeMillis(), orders.size() + 1);
        int fen = pkg.get("actualPrice").getAsInt();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", user.get("userId").getAsString());
        order.addProperty("good", good);
        order.addProperty("amount", fen);
        order.addProperty("channel", ali ? "ali" : "wechat");
        order.addProperty("status", "UNPAID");
        orders.put(orderId, order);
        JsonObject data = new JsonObject();
        if (ali) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderId);
            biz.addProperty("total_amount", String.format("%d.%02d", fen / 100, fen % 100));
            biz.addProperty("subject", pkg.get("desc").getAsString());
            data.addProperty("payUrl", "app_id=2021000000000001&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0");
        } else {
            data.addProperty("prepayId", "wx" + orderId);
            data.addProperty("partnerId", vip.get("partnerId").getAsString());
        }
        return ok(data);
    }

    /** Scenic spots of a region or country: those whose region is the given one or lies inside it. */
    private List<JsonObject> scenicsOf(int regionId) {
        return filter(scenics, s -> {
            for (JsonObject r = regionIndex.get(s.get("regionId").getAsInt()); r != null;
                 r = r.has("parentId") ? regionIndex.get(r.get("parentId").getAsInt()) : null) {
                if (r.get("id").getAsInt() == regionId) return true;
            }
            return false;
        });
    }

    private List<JsonObject> search(String keyword) {
        return filter(scenics, s -> s.get("name").getAsString().contains(keyword)).stream().map(s -> {
            JsonObject c = new JsonObject();
            c.add("id", s.get("id"));
            c.add("name", s.get("name"));
            c.add("url", s.get("url"));
            return c;
        }).collect(Collectors.toList());
    }

    private JsonObject region(JsonObject r) {
        JsonObject c = hotCity(r);
        c.add("pic", r.get("pic"));
        c.addProperty("count", scenicsOf(r.get("id").getAsInt()).size());
        return c;
    }

    private JsonObject hotCity(JsonObject r) {
        JsonObject c = new JsonObject();
        c.add("id", r.get("id"));
        c.add("name", r.get("name"));
        return c;
    }

    /** Page (from 1) of the items under the given name, with the page count. */
    private static JsonObject page(List<JsonObject> items, int page, int size, String name) {
        JsonObject p = new JsonObject();
        p.add(name, array(items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size)), i -> i));
        p.addProperty("pages", (items.size() + size - 1) / size);
        return p;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> p) {
        return items.stream().filter(p).collect(Collectors.toList());
    }

    private static JsonObject find(List<JsonObject> items, Predicate<JsonObject> p) {
        return items.stream().filter(p).findFirst().orElse(null);
    }

    private static JsonArray array(List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> map) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(map.apply(i)));
        return a;
    }

    private static int num(Map<String, String> q, String name) {
        return Integer.parseInt(q.get(name));
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JsonObject ok(JsonElement data) {
        return reply(200, "success", data);
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }
}
