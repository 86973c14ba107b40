package com.torranor.shoppingguide.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server, which can't be had here. A small HTTP server on 127.0.0.1 that
 * answers each route the app calls (the parameter r of the path /api) from api-data.json beside it.
 * Every answer is computed from the request's parameters; pictures that the data names are served
 * under /pic/ as plain placeholders of one colour each, and the pages of the home's web columns under /web/.
 */
public class ApiStubServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, JsonElement>> routes = new HashMap<>();
    private final Map<String, JsonArray> favorites = new HashMap<>();

    public ApiStubServer() throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                ApiStubServer.class.getResourceAsStream("api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", this::answer);
        server.createContext("/pic/", this::picture);
        routes.put("collect/list", this::favoriteList);
        routes.put("collect/delete", this::deleteFavorites);
        routes.put("list/cates", this::categories);
        routes.put("goods/search", this::searchGoods);
        routes.put("ddq/rounds", this::ddqRounds);
        routes.put("ddq/goods", this::ddqGoods);
        routes.put("nine/index", this::nineIndex);
        routes.put("nine/goods", this::nineGoods);
        server.createContext("/web/", this::webPage);
        routes.put("search/hot-words", params -> data.getAsJsonArray("hotWords"));
        routes.put("home/columns", this::homeColumns);
        routes.put("home/goods", this::homeGoods);
        routes.put("home/float-ad", params -> homeAdvert("float", params));
        routes.put("home/strategy", params -> homeAdvert("strategy", params));
        routes.put("user/unread", this::unreadMessages);
        routes.put("point/sign-state", params -> new JsonPrimitive(
                data.getAsJsonArray("signedToday").contains(new JsonPrimitive(user(params)))));
    }

    public static ApiStubServer start() throws IOException {
        ApiStubServer stub = new ApiStubServer();
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The absolute address of a picture that the data names. */
    public String pic(String name) {
        return url() + "pic/" + name;
    }

    /** Items page by page: page counts from 1, size items a page. */
    static JsonArray page(JsonArray items, Map<String, String> params, int size) {
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** The favourites of the user of the token; a new user starts with those of the data. */
    private JsonArray favorites(Map<String, String> params) {
        String token = params.get("token");
        return token == null ? new JsonArray()
                : favorites.computeIfAbsent(token, t -> data.getAsJsonArray("favorites").deepCopy());
    }

    private JsonElement favoriteList(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonElement item : favorites(params)) {
            list.add(withPic(item.getAsJsonObject().deepCopy(), "pic"));
        }
        return list;
    }

    /** Deletes the favourites whose ids the parameter ids lists, comma-separated; answers those left. */
    private JsonElement deleteFavorites(Map<String, String> params) {
        List<String> ids = Arrays.asList(params.getOrDefault("ids", "").split(","));
        JsonArray favorites = favorites(params);
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (ids.contains(favorites.get(i).getAsJsonObject().get("id").getAsString())) {
                favorites.remove(i);
            }
        }
        return favoriteList(params);
    }

    /** The item with the picture name in its field made an address; an empty name stays empty. */
    private JsonObject withPic(JsonObject item, String field) {
        String name = item.get(field).getAsString();
        item.addProperty(field, name.isEmpty() ? "" : pic(name));
        return item;
    }

    private JsonElement categories(Map<String, String> params) {
        JsonArray categories = data.getAsJsonArray("categories").deepCopy();
        for (JsonElement category : categories) {
            for (JsonElement sub : withPic(category.getAsJsonObject(), "image").getAsJsonArray("subcategories")) {
                withPic(sub.getAsJsonObject(), "pic");
            }
        }
        return categories;
    }

    /** The goods whose titles hold the keyword, ten a page. */
    private JsonElement searchGoods(Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "").toLowerCase();
        return page(goods(g -> g.get("title").getAsString().toLowerCase().contains(keyword)), params, 10);
    }

    /** Copies of the data's goods that pass the filter, their pictures made addresses. */
    private JsonArray goods(Predicate<JsonObject> filter) {
        JsonArray goods = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("goods")) {
            if (filter.test(item.getAsJsonObject())) {
                goods.add(withPic(item.getAsJsonObject().deepCopy(), "pic"));
            }
        }
        return goods;
    }

    /** The flash-sale rounds of today, at the hours of the data: past, running now (the last begun), coming. */
    private JsonElement ddqRounds(Map<String, String> params) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now.getTime());
        JsonArray hours = data.getAsJsonArray("ddqHours");
        JsonArray rounds = new JsonArray();
        for (int i = 0; i < hours.size(); i++) {
            int start = hours.get(i).getAsInt();
            boolean nextBegun = i + 1 < hours.size() && hour >= hours.get(i + 1).getAsInt();
            JsonObject round = new JsonObject();
            round.addProperty("id", day + String.format(Locale.US, "%02d", start));
            round.addProperty("round_show", String.format(Locale.US, "%02d:00", start));
            round.addProperty("state", hour < start ? 2 : nextBegun ? 0 : 1);
            rounds.add(round);
        }
        return rounds;
    }

    /** The goods of the round round_id (its last two digits are its hour), page by page. */
    private JsonElement ddqGoods(Map<String, String> params) {
        String id = params.get("round_id");
        int hour = Integer.parseInt(id.substring(id.length() - 2));
        return page(goods(g -> g.has("ddq_hour") && g.get("ddq_hour").getAsInt() == hour), params, 20);
    }

    /** The 9.9 page: navigation entries (title, tag, picture) and categories. */
    private JsonElement nineIndex(Map<String, String> params) {
        JsonObject nine = data.getAsJsonObject("nine").deepCopy();
        for (JsonElement entry : nine.getAsJsonArray("navigation")) {
            withPic(entry.getAsJsonObject(), "pic");
        }
        return nine;
    }

    /** The goods of a 9.9 category (cid) or gathered under a tag (tag), 4 a page. */
    private JsonElement nineGoods(Map<String, String> params) {
        return page(goods(g -> matches(g, "nine_cid", params.get("cid")) && matches(g, "nine_tag", params.get("tag"))),
                params, 4);
    }

    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || item.has(field) && item.get(field).getAsString().equals(wanted);
    }

    /** The user of the request's token ("token_" + name, as the stand-in login makes it). */
    private static String user(Map<String, String> params) {
        return params.getOrDefault("token", "").replaceFirst("^token_", "");
    }

    /** The home's columns; a web column's page is served under /web/. */
    private JsonElement homeColumns(Map<String, String> params) {
        JsonArray columns = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("homeColumns")) {
            JsonObject column = item.getAsJsonObject().deepCopy();
            if (column.has("url")) {
                column.addProperty("url", url() + "web/" + column.get("url").getAsString());
            }
            columns.add(column);
        }
        return columns;
    }

    /** A home column's goods (page_id), all of them (feed find) or the picked ones; the goods "jump" comes first. */
    private JsonElement homeGoods(Map<String, String> params) {
        boolean picked = "picked".equals(params.get("feed"));
        String jump = params.get("jump");
        JsonArray goods = goods(g -> g.get("id").getAsString().equals(jump));
        goods.addAll(goods(g -> !g.get("id").getAsString().equals(jump) && g.has("page_id")
                && g.get("page_id").getAsString().equals(params.get("page_id")) && (!picked || g.has("picked"))));
        return page(goods, params, 4);
    }

    /** The first advert of the place that still runs at the request's timestamp, or null. */
    private JsonElement homeAdvert(String place, Map<String, String> params) {
        long now = Long.parseLong(params.getOrDefault("timestamp", "0"));
        for (JsonElement item : data.getAsJsonArray("homeAdverts")) {
            JsonObject advert = item.getAsJsonObject();
            if (advert.get("place").getAsString().equals(place) && advert.get("end_time").getAsLong() > now) {
                return advert.has("pic") ? withPic(advert.deepCopy(), "pic") : advert;
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement unreadMessages(Map<String, String> params) {
        int unread = 0;
        for (JsonElement item : data.getAsJsonArray("messages")) {
            JsonObject message = item.getAsJsonObject();
            if (message.get("user").getAsString().equals(user(params)) && !message.get("read").getAsBoolean()) {
                unread++;
            }
        }
        return new JsonPrimitive(unread);
    }

    /** The page of a web column: its name as a heading. */
    private void webPage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/web/".length());
        for (JsonElement item : data.getAsJsonArray("homeColumns")) {
            JsonObject column = item.getAsJsonObject();
            if (column.has("url") && column.get("url").getAsString().equals(name)) {
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + column.get("name").getAsString()
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, "text/html", new byte[0]);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Function<Map<String, String>, JsonElement> route = routes.get(params.get("r"));
        JsonObject body = new JsonObject();
        body.addProperty("status", route == null ? 404 : 0);
        body.addProperty("msg", route == null ? "unknown route" : "");
        if (route != null) {
            synchronized (this) {
                body.add("data", route.apply(params));
            }
        }
        send(exchange, route == null ? 404 : 200, "application/json; charset=utf-8",
                new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void picture(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pic/".length());
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() * 0x9E3779B9 >>> 24) / 256f, 0.5f, 0.85f));
        graphics.fillRect(0, 0, 120, 120);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
