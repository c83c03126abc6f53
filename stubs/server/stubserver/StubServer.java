/*
 * Stand-in for the app's backend, which can't be had: the routes of com.yc.travel.api.ApiService
 * (BaseResponse{errcode, msg, data} around BaseEntity{code, msg, data}) and the argc library's
 * dictionary (DictService) and client sign-in (AkatAuthInterceptor), written from their callers.
 * JDK only, loopback only. Texts, boot pages, languages, dictionary and client credentials come
 * from data.properties in this folder; files under oss/ are served at /oss/.
 *
 * Alone:  java stubs/server/stubserver/StubServer.java [port]
 * Port:   first argument, else -Dstub.server.port (default 8080; 0 = a free port).
 * Data:   -Dstub.server.data (default stubs/server).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static final String PORT = "stub.server.port";
    public static final String DATA = "stub.server.data";

    /** A request as it arrived (header names in any case), for tests of what the app's interceptors send. */
    public record Seen(String method, String path, Map<String, List<String>> headers) {}

    public final List<Seen> seen = new CopyOnWriteArrayList<>();

    private interface Route { Object answer(Call c) throws IOException; }

    private static class Account {
        final String id; // phone number or e-mail
        String password, province, city, vehicle, pushToken, pushType;
        Double lat, lng;
        final Map<String, String> notice = new LinkedHashMap<>();

        Account(String id) {
            this.id = id;
            for (String key : new String[]{"message", "car", "notice", "activity", "news", "other"}) notice.put(key, "1");
        }

        void push(String token, String type) {
            pushToken = token;
            pushType = type;
        }
    }

    private final HttpServer http;
    private final Path dataDir;
    private final Properties data = new Properties();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();      // phone or e-mail -> code
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();  // SESSIONID -> account
    private final Set<String> clientTokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    public StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        try (Reader in = Files.newBufferedReader(dataDir.resolve("data.properties"))) {
            data.load(in);
        }
        api("flow/api/613b4d5fc834a801bfb3a4b0", c -> sendCode(c.field("phone"), "SMS to " + c.field("numberSet") + " "));
        api("flow/api/6169226f21ef5c2f140f0df5", c -> sendCode(c.field("email"), "mail to "));
        api("flow/api/6136dacd17900501997aa8b6", this::register);
        api("flow/api/61382ea6c0d7e7019316d9c7", this::resetPassword);
        api("flow/api/6138288dc0d7e7019316d899", this::login);
        api("flow/api/616c24e639d77d2f4a0cce36", c -> codeLogin(c, c.field("phone")));
        api("flow/api/61693a4c21ef5c2f140f0f33", c -> codeLogin(c, c.field("email")));
        api("flow/api/613b3996c834a801bfb3a320", this::bindVehicle);
        api("flow/api/614b2530a0e6c304d8519ae8", c -> {
            sessions.remove(c.sessionId());
            c.exchange.getResponseHeaders().add("Set-Cookie", "SESSIONID=; Path=/; Max-Age=0");
            return reply(200, "signed out", null);
        });
        api("flow/api/614d75f83938da0512ba7313", c -> signedIn(c, a -> {
            a.push(c.field("token"), c.field("type"));
            return reply(200, "push token saved", null);
        }));
        api("flow/api/614c6be31e71bc04d64c596a", c -> signedIn(c, a -> reply(200, "ok", a.notice)));
        api("flow/api/6152f227772fd519fc3c0418", c -> signedIn(c, a -> savePush(a, c.field("push"))));
        api("flow/api/613afa82c834a801bfb393da", c -> reply(200, "ok", data.getProperty("agreement.user")));
        api("flow/api/613cc0abc7481c61c2948b33", c -> reply(200, "ok", data.getProperty("agreement.privacy")));
        api("flow/api/613b2fefc0d7e70193171724", c -> reply(200, "ok", list(c, "boot.", "url", "img")));
        api("flow/api/6258f3ea663fce2246185433", c -> reply(200, "ok", list(c, "language.", "_id", "name")));
        api("flow/api/62581401c9c76721e96333db", this::languagePackage);
        routes.put("GET /m/common/dict/dicts", this::dictionary);
        routes.put("POST /auth/client/login.json", this::clientLogin);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + baseUrl());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT, 8080);
        new StubServer(port, Path.of(System.getProperty(DATA, "stubs/server")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + port() + "/";
    }

    /** The last verification code sent to this phone number or e-mail (what the person reads). */
    public String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    public void stop() {
        http.stop(0);
    }

    private static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void api(String path, Route route) {
        routes.put("POST /" + path, route);
    }

    // ---- app routes (ApiService) ----

    private Object sendCode(String to, String channel) {
        if (to.isEmpty()) return reply(400, "phone number or e-mail missing", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(to, code);
        // The code only goes to this server's standard output and into codes, where lastCode reads
        // it; no SMS or e-mail is sent, whereas the app's backend delivers the code to the phone
        // number or e-mail given, for the person to type in.
        log(channel + to + ": your verification code is " + code);
        return reply(200, "verification code sent", null);
    }

    /** A code is good once: the last one sent to that phone or e-mail. */
    private boolean takeCode(String to, String captcha) {
        return !captcha.isEmpty() && codes.remove(to, captcha);
    }

    private Object register(Call c) {
        String phone = c.field("phone");
        if (phone.isEmpty() || c.field("password").isEmpty()) return reply(400, "phone number and password are required", null);
        if (accounts.containsKey(phone)) return reply(409, "this phone number is already registered", null);
        if (!takeCode(phone, c.field("captcha"))) return reply(403, "wrong verification code", null);
        Account a = new Account(phone);
        a.password = c.field("password");
        a.province = c.field("province");
        a.city = c.field("city");
        a.push(c.field("token"), c.field("type"));
        accounts.put(phone, a);
        c.signIn(a);
        return reply(200, "registered", null);
    }

    private Object resetPassword(Call c) {
        Account a = accounts.get(c.field("phone"));
        if (a == null) return reply(404, "no account for this phone number", null);
        if (c.field("password").isEmpty()) return reply(400, "password is required", null);
        if (!takeCode(a.id, c.field("captcha"))) return reply(403, "wrong verification code", null);
        a.password = c.field("password");
        return reply(200, "password changed", null);
    }

    private Object login(Call c) {
        Account a = accounts.get(c.field("phone"));
        if (a == null) return reply(404, "no account for this phone number", null);
        if (!Objects.equals(a.password, c.field("password"))) return reply(401, "wrong password", null);
        a.push(c.field("token"), c.field("type"));
        c.signIn(a);
        return a.vehicle == null ? reply(205, "signed in, no vehicle bound yet", null) : reply(200, "signed in", null);
    }

    /** US sign-in by code: the first sign-in of a phone number or e-mail opens its account. */
    private Object codeLogin(Call c, String to) {
        if (!takeCode(to, c.field("captcha"))) return reply(403, "wrong verification code", null);
        Account a = accounts.computeIfAbsent(to, Account::new);
        a.push(c.field("token"), c.field("type"));
        c.signIn(a);
        return a.vehicle == null ? reply(208, "signed in, no vehicle bound yet", null) : reply(200, "signed in", null);
    }

    private Object bindVehicle(Call c) {
        return signedIn(c, a -> {
            if (c.field("number").isEmpty()) return reply(400, "vehicle code missing", null);
            a.vehicle = c.field("number");
            a.lat = c.field("lat").isEmpty() ? null : Double.valueOf(c.field("lat"));
            a.lng = c.field("lng").isEmpty() ? null : Double.valueOf(c.field("lng"));
            log(a.id + " bound vehicle " + a.vehicle);
            return reply(200, "vehicle bound", null);
        });
    }

    private Object savePush(Account a, String push) {
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([01])\"").matcher(push);
        int found = 0;
        while (m.find()) {
            if (a.notice.containsKey(m.group(1))) {
                a.notice.put(m.group(1), m.group(2));
                found++;
            }
        }
        return found == 0 ? reply(400, "no notification settings in the request", null) : reply(200, "saved", null);
    }

    private Object languagePackage(Call c) {
        String id = c.field("languageid");
        List<Map<String, Object>> entries = new ArrayList<>();
        String prefix = "package." + id + ".";
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            if (key.startsWith(prefix)) entries.add(object("name", key.substring(prefix.length()), "value", data.getProperty(key)));
        }
        return entries.isEmpty() ? reply(404, "no such language", null) : reply(200, "ok", entries);
    }

    private Object signedIn(Call c, Function<Account, Object> then) {
        Account a = sessions.get(c.sessionId());
        return a == null ? reply(401, "please sign in first", null) : then.apply(a);
    }

    /** BaseResponse{errcode, msg, data} around BaseEntity{code, msg, data}. */
    private static Map<String, Object> reply(int code, String msg, Object data) {
        return object("errcode", 0, "msg", "ok", "data", object("code", code, "msg", msg, "data", data));
    }

    /** Entries prefix1.a, prefix2.a ... of the data file as objects with the given fields. */
    private List<Map<String, Object>> list(Call c, String prefix, String... fields) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int n = 1; data.containsKey(prefix + n + "." + fields[0]); n++) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String field : fields) item.put(field, c.expand(data.getProperty(prefix + n + "." + field)));
            list.add(item);
        }
        return list;
    }

    // ---- argc library routes: ApiResponse{status, message, data}, status 200 = success ----

    private Object dictionary(Call c) {
        String type = c.field("type");
        List<Map<String, Object>> dicts = new ArrayList<>();
        String prefix = "dict." + type + ".";
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            if (key.startsWith(prefix)) {
                dicts.add(object("id", dicts.size() + 1, "type", type, "code", key.substring(prefix.length()),
                        "content", c.expand(data.getProperty(key)), "delFlag", "0"));
            }
        }
        return object("status", 200, "message", "ok", "data", dicts);
    }

    private Object clientLogin(Call c) {
        if (!c.field("clientId").equals(data.getProperty("client.id"))
                || !c.field("clientSecret").equals(data.getProperty("client.secret"))) {
            return object("status", 401, "message", "wrong client id or secret");
        }
        String token = "akat-" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        clientTokens.add(token);
        return object("status", 200, "message", "ok", "token", token);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.putAll(exchange.getRequestHeaders());
            seen.add(new Seen(method, path, headers));
            Call c = new Call(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Route route = routes.get(method + " " + path);
            int status = 200;
            Object body;
            if (auth != null && !clientTokens.contains(auth)) {
                status = 401;
                body = object("status", 401, "message", "unknown Authorization token");
            } else if (route != null) {
                try {
                    body = route.answer(c);
                } catch (RuntimeException e) {
                    status = 400;
                    body = object("errcode", 400, "msg", "bad request: " + e);
                }
            } else if (method.equals("GET") && path.startsWith("/oss/")) {
                serveFile(exchange, path.substring("/oss/".length()));
                return;
            } else {
                status = 404;
                body = object("errcode", 404, "msg", "no route " + method + " " + path);
            }
            byte[] bytes = json(body).getBytes(StandardCharsets.UTF_8);
            log(method + " " + path + " -> " + json(body));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path root = dataDir.resolve("oss").toAbsolutePath().normalize();
        Path file = root.resolve(name).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, Files.size(file));
        Files.copy(file, exchange.getResponseBody());
    }

    /** One request: its form fields (body and query) and its session cookie. */
    private class Call {
        final HttpExchange exchange;
        final Map<String, String> fields = new LinkedHashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        /** A form field, "" when the app left it out. */
        String field(String name) {
            return fields.getOrDefault(name, "");
        }

        String sessionId() {
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String cookie : header.split(";")) {
                    String[] kv = cookie.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("SESSIONID")) return kv[1];
                }
            }
            return "";
        }

        void signIn(Account a) {
            String id = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            sessions.put(id, a);
            exchange.getResponseHeaders().add("Set-Cookie", "SESSIONID=" + id + "; Path=/");
        }

        /** ${base} in the data file stands for this server as the client reached it. */
        String expand(String value) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return value.replace("${base}", host == null ? baseUrl() : "http://" + host + "/");
        }
    }

    private static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        if (v instanceof Map<?, ?> map) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            map.forEach((k, x) -> j.add(json(k.toString()) + ":" + json(x)));
            return j.toString();
        }
        if (v instanceof Collection<?> list) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            list.forEach(x -> j.add(json(x)));
            return j.toString();
        }
        StringBuilder s = new StringBuilder("\"");
        for (char ch : v.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') s.append('\\').append(ch);
            else if (ch < 0x20) s.append(String.format("\\u%04x", (int) ch));
            else s.append(ch);
        }
        return s.append('"').toString();
    }
}
