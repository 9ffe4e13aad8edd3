// Stand-in for the shop server, written for this project: answers POST /shopapi/<name> on the
// loopback address from the state loaded from seed.json beside this file; the calls change that
// state in memory.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

public class ShopServer {
    public static final String SEED = "stubs/shopserver/seed.json";
    public static final String CONFIG = "src/main/res/values/config.xml";
    /** The status an order gets when it is confirmed; income counts only these. */
    public static final int USED = 3;
    private static final List<String> CARD_FIELDS = Arrays.asList("account_no", "account_name", "account_bank", "branch_bank", "province", "city");
    private static final List<String> NAMES = Arrays.asList("login", "version", "bankcard", "editBankcard", "resetPwd",
            "feedback", "logout", "orderInfo", "confirmOrder", "income");

    public static class Version {
        public int version;
        public String version_code, remark, download_url;
    }

    public static class Account {
        public String account, password, corp;
        public int status;
        public long create_time;
        public Map<String, String> card;
        public List<String> feedback = new ArrayList<>();
    }

    public static class Order {
        public long order_id;
        public String checkno, item_name, total_price;
        public int status;
        public long consume_time;
    }

    public static class State {
        public Version version;
        public List<Account> accounts;
        public Map<String, List<Order>> orders;
    }

    /** The live state; tests may change it (e.g. state.version.version) while the server runs. */
    public final State state;
    private final Map<String, Account> tokens = new HashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        state = gson.fromJson(Files.readString(Path.of(SEED), StandardCharsets.UTF_8), State.class);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/shopapi/", this::handle);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The port of the app's server_url setting. */
    public static int configuredPort() throws Exception {
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(CONFIG)).getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++) {
            Element e = (Element) strings.item(i);
            if ("server_url".equals(e.getAttribute("name"))) {
                return URI.create(e.getTextContent().trim()).getPort();
            }
        }
        throw new IllegalStateException("no server_url in " + CONFIG);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        start(port);
        System.out.println("Shop server listening on port " + port);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/shopapi/".length());
        JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject p = new JsonObject();
        if (body.isJsonObject() && body.getAsJsonObject().has("params") && body.getAsJsonObject().getAsJsonArray("params").size() > 0) {
            p = body.getAsJsonObject().getAsJsonArray("params").get(0).getAsJsonObject();
        }
        Object reply = null;
        if ("POST".equals(exchange.getRequestMethod()) && NAMES.contains(name)) {
            synchronized (this) {
                reply = answer(name, p);
            }
        }
        byte[] out = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static Map<String, Object> reply(Object code, String msg, Object result) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("result", result);
        return map;
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    private Object answer(String name, JsonObject p) {
        if (name.equals("login")) {
            return login(str(p, "account"), str(p, "password"));
        }
        if (name.equals("version")) {
            return reply(0, "ok", state.version);
        }
        String token = str(p, "token");
        Account account = tokens.get(token);
        if (account == null) {
            return reply(211, "登录已失效，请重新登录", null);
        }
        switch (name) {
            case "bankcard":
                return reply(0, "ok", account.card);
            case "editBankcard":
                for (String field : CARD_FIELDS) {
                    account.card.put(field, str(p, field));
                }
                return reply("0", "保存成功", null);
            case "resetPwd":
                account.password = str(p, "password");
                return reply(0, "ok", null);
            case "feedback":
                account.feedback.add(str(p, "contetn"));
                return reply(0, "ok", null);
            case "logout":
                tokens.remove(token);
                return reply(0, "ok", null);
            case "orderInfo":
                return orderInfo(account, str(p, "checkno"));
            case "confirmOrder":
                return confirmOrder(account, str(p, "checkno"), str(p, "order_id"));
            default:
                return income(account, str(p, "from"), str(p, "to"), p.get("pNo").getAsInt(), p.get("pSize").getAsInt());
        }
    }

    private Object login(String name, String password) {
        for (Account account : state.accounts) {
            if (account.account.equals(name) && account.password.equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.values().removeIf(a -> a == account);
                tokens.put(token, account);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("token", token);
                result.put("corp", account.corp);
                result.put("status", account.status);
                result.put("create_time", account.create_time);
                return reply(0, "ok", result);
            }
        }
        return reply(1, "账号或密码错误", null);
    }

    private List<Order> orders(String corp) {
        return state.orders.getOrDefault(corp, Collections.emptyList());
    }

    private Object orderInfo(Account account, String checkno) {
        for (Order order : orders(account.corp)) {
            if (order.checkno.equals(checkno)) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("order_id", String.valueOf(order.order_id));
                result.put("item_name", order.item_name);
                result.put("total_price", order.total_price);
                result.put("status", order.status);
                result.put("checkno", order.checkno);
                return reply("0", "ok", result);
            }
        }
        return reply("1", "订单不存在", null);
    }

    private Object confirmOrder(Account account, String checkno, String orderId) {
        for (Order order : orders(account.corp)) {
            if (order.checkno.equals(checkno) && String.valueOf(order.order_id).equals(orderId)) {
                if (order.status != 2 && order.status != 6) {
                    return reply("2", "该订单当前状态不可验证", null);
                }
                order.status = USED;
                order.consume_time = System.currentTimeMillis() / 1000;
                return reply("0", "验证成功", null);
            }
        }
        return reply("1", "订单不存在", null);
    }

    /** The corp's used orders with consume_time in [from, to), an empty bound being open; newest first. */
    private List<Order> used(String corp, String from, String to) {
        return orders(corp).stream()
                .filter(o -> o.status == USED && (from.isEmpty() || o.consume_time >= Long.parseLong(from))
                        && (to.isEmpty() || o.consume_time < Long.parseLong(to)))
                .sorted(Comparator.comparingLong((Order o) -> o.consume_time).thenComparingLong(o -> o.order_id).reversed())
                .collect(Collectors.toList());
    }

    private static BigDecimal sum(List<Order> orders) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Order order : orders) {
            sum = sum.add(new BigDecimal(order.total_price));
        }
        return sum;
    }

    private Object income(Account account, String from, String to, int pNo, int pSize) {
        List<Order> used = used(account.corp, from, to);
        BigDecimal money = sum(used);
        int rank = 1;
        for (String corp : state.orders.keySet()) {
            if (!corp.equals(account.corp) && sum(used(corp, from, to)).compareTo(money) > 0) {
                rank++;
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Order order : used.subList(Math.min(used.size(), (pNo - 1) * pSize), Math.min(used.size(), pNo * pSize))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("order_id", order.order_id);
            row.put("item_name", order.item_name);
            row.put("total_price", order.total_price);
            row.put("consume_time", String.valueOf(order.consume_time));
            page.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("money", money.toPlainString());
        result.put("ordernum", used.size());
        result.put("rank", rank);
        result.put("orders", page);
        return reply(0, "ok", result);
    }
}
