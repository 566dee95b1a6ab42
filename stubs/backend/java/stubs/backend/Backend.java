// Stand-in for the platform's server: the one backend the driver app talks to (API, pages, files).
// JDK HTTP server on loopback, state in memory, seeded from stubs/backend/data.json (system
// property backend.data); port from system property backend.port (default 7002).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> HIDDEN = Arrays.asList("password", "auth", "refused", "points");
    private static final List<String> INTS = Arrays.asList("carType", "carAxleNumber", "carEmissionStandard", "carNumberColor");
    private static final List<String> NUMS = Arrays.asList("drivingAge", "carWeight", "carLoad");
    // driverAuth / addMyCar photo fields; the detail answers each one back as <field>Url
    private static final List<String> IMAGES = Arrays.asList("userCardimg", "userCardbackimg", "roadTransportPermit",
            "roadTransportOperationCertificate", "driverCertificate", "driverLicenseImg", "driverLicenseBackimg",
            "drivingLicenseImg", "drivingLicenseBackimg", "carSideImg", "carHeadImg", "carTailImg");
    private static final List<String> USER_URLS = Arrays.asList("userCardimgUrl", "userCardbackimgUrl",
            "driverLicenseImgUrl", "driverLicenseBackimgUrl", "driverCertificateUrl");
    private static final List<String> CAR_KEYS = Arrays.asList("carId", "carNumber", "carType", "carWeight", "carLoad",
            "carLong", "carWide", "carHigh", "carAxleNumber", "carEmissionStandard", "carNumberColor",
            "drivingLicenseImgUrl", "drivingLicenseBackimgUrl", "carSideImgUrl");

    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(), uuids = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int seq = 70000;
    private String base;

    /** Thrown by handlers: becomes {"statusCode":code,"message":text}. */
    static class Fail extends RuntimeException {
        final int code;
        private static final long serialVersionUID = 1L;
        Fail(int code, String text) { super(text); this.code = code; }
        Fail(String text) { this(1, text); }
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(Integer.getInteger("backend.port", 7002));
        System.out.println("Backend running at " + b.baseUrl());
    }

    public static Backend start(int port) throws IOException { return new Backend(port); }

    private Backend(int port) throws IOException {
        File data = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
        db = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), UTF_8)).getAsJsonObject();
        File[] seedFiles = new File(data.getParentFile(), "files").listFiles();
        for (File f : seedFiles == null ? new File[0] : seedFiles) files.put(f.getName(), Files.readAllBytes(f.toPath()));
        // The offered update is served as 16 KiB of zero bytes rather than a real package, so a
        // downloaded update can be fetched and measured but not installed.
        files.put(db.getAsJsonObject("newVersion").get("file").getAsString(), new byte[16 * 1024]);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The last SMS code sent to this phone (null if none is pending). */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** Whether /systems/getVersion offers the seed's newVersion (default: the seed's "available"). */
    public synchronized void setNewerVersion(boolean available) {
        db.getAsJsonObject("newVersion").addProperty("available", available);
    }

    /** The platform's review: the driver becomes verified (2), his cars under audit are approved (3). */
    public synchronized void approve(String phone) {
        JsonObject u = find("users", x -> phone.equals(s(x, "userPhone")));
        u.addProperty("userAuth", 2);
        JsonObject a = u.getAsJsonObject("auth");
        if (!s(a, "carNumber").isEmpty() && myCars(u).stream().noneMatch(c -> s(c, "carNumber").equals(s(a, "carNumber")))) {
            JsonObject c = newCar(u);
            for (String k : CAR_KEYS) if (a.has(k) && !k.equals("carId")) c.add(k, a.get(k));
            c.addProperty("allWeight", s(a, "carWeight"));
            for (String k : Arrays.asList("drivingLicenseImg", "drivingLicenseBackimg", "carSideImg")) c.addProperty(k, s(a, k + "Url"));
            record(c);
        }
        for (JsonElement e : db.getAsJsonArray("cars")) if (s(e, "driverId").equals(s(u, "userId")) && i(e, "carState") == 2) ((JsonObject) e).addProperty("carState", 3);
        for (JsonElement e : db.getAsJsonArray("carRecords")) if (s(e, "driverId").equals(s(u, "userId")) && i(e, "carState") == 2) ((JsonObject) e).addProperty("carState", 3);
        if (currentCar(u) == null) myCars(u).stream().filter(c -> i(c, "carState") == 3).findFirst().ifPresent(c -> switchTo(u, c));
    }

    /** The live state (users, cars, carRecords, orders, driverOrders, newVersion, pages). */
    public synchronized JsonObject state() { return db; }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) p.putAll(params(new String(body, ISO_8859_1)));
            if (path.startsWith("/files/") || path.startsWith("/file/")) {
                String name = path.substring(path.indexOf('/', 1) + 1);
                JsonElement page = path.startsWith("/file/") ? db.getAsJsonObject("pages").get(name) : null;
                byte[] bytes = page != null ? page.getAsString().getBytes(UTF_8) : path.startsWith("/files/") ? files.get(name) : null;
                String mime = page != null ? "text/html;charset=utf-8" : URLConnection.guessContentTypeFromName(name);
                if (bytes == null) send(ex, 404, "text/plain", ("Not found: " + path).getBytes(UTF_8));
                else send(ex, 200, mime == null ? "application/octet-stream" : mime, bytes);
                return;
            }
            JsonObject answer = new JsonObject();
            synchronized (this) {
                String host = ex.getRequestHeaders().getFirst("Host");
                base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
                try {
                    Object message = route(ex.getRequestMethod() + " " + path, p, type, body, ex.getRequestHeaders().getFirst("userToken"));
                    if (message == null) {
                        send(ex, 404, "text/plain", ("No such endpoint: " + path).getBytes(UTF_8));
                        return;
                    }
                    answer.addProperty("statusCode", 0);
                    answer.add("message", message instanceof String ? new JsonPrimitive((String) message) : out((JsonElement) message));
                } catch (Fail f) {
                    answer.addProperty("statusCode", f.code);
                    answer.addProperty("message", f.getMessage());
                }
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + p.keySet() + " -> " + answer.get("statusCode"));
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            m.put(dec(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : dec(kv.substring(eq + 1)));
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    // ---------------------------------------------------------------- endpoints

    private Object route(String call, Map<String, String> p, String type, byte[] body, String token) {
        if (call.equals("GET /systems/getVersion")) return version(p);
        if (call.startsWith("POST /external/") || call.startsWith("GET /external/")) return external(call, p);
        JsonObject u = token != null && tokens.containsKey(token)
                ? find("users", x -> s(x, "userId").equals(tokens.get(token))) : null;
        if (u == null) throw new Fail(1001, "登录凭证过期，请重新登录");
        switch (call) {
            case "POST /users/logout": tokens.remove(token); return "退出成功";
            case "GET /users/userDetailById": return u;
            case "POST /fileupload": case "POST /users/photoupload": {
                String url = upload(type, body);
                if (call.endsWith("photoupload")) u.addProperty("userPhoto", url);
                JsonArray list = new JsonArray();
                list.add(url);
                return list;
            }
            case "POST /users/realNameAuth": return profile(u, p);
            case "POST /users/verifyCode": {
                if (!req(p, "phone").equals(s(u, "userPhone"))) throw new Fail("请使用当前绑定的手机号");
                checkCode(p.get("phone"), p.get("code"));
                String uuid = UUID.randomUUID().toString();
                uuids.put(uuid, s(u, "userId"));
                return uuid;
            }
            case "PUT /users/updatePhone": {
                String phone = req(p, "newPhone");
                if (!s(u, "userId").equals(uuids.get(p.get("uuid")))) throw new Fail("请先验证原手机号");
                if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                if (userByPhone(phone) != null) throw new Fail("该手机号已注册");
                checkCode(phone, p.get("verifyCode"));
                uuids.remove(p.get("uuid"));
                u.addProperty("userPhone", phone);
                u.addProperty("userAccount", phone);
                return "手机号修改成功";
            }
            case "POST /users/driverAuth": return driverAuth(u, p);
            case "GET /driverLogistics/getDriverAuthenticationDetail": {
                JsonObject a = u.getAsJsonObject("auth").deepCopy();
                a.add("userID", u.get("userId"));
                for (String k : Arrays.asList("userAccount", "userPhone", "userNickname")) a.add(k, u.get(k));
                return a;
            }
            default:
                Object car = cars(call, u, p);
                return car != null ? car : orders(call, u, p);
        }
    }

    private Object external(String call, Map<String, String> p) {
        switch (call) {
            case "POST /external/appLogin": {
                JsonObject u = userByPhone(req(p, "userName"));
                if (u == null) throw new Fail("该账号未注册");
                if (!s(u, "password").equals(p.get("passWord"))) throw new Fail("账号或密码错误");
                u.addProperty("userCID", p.getOrDefault("userCID", ""));
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, s(u, "userId"));
                JsonObject m = new JsonObject();
                m.addProperty("userToken", token);
                for (String k : Arrays.asList("userName", "userAccount")) m.add(k, u.get(k));
                m.addProperty("userType", s(u, "userType"));
                m.add("userID", u.get("userId"));
                return m;
            }
            case "GET /external/getCode": {
                String phone = req(p, "phone");
                if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                // No SMS is sent here: the code is only printed and kept in codes, where lastCode
                // reads it back. A new getCode for the same phone replaces the pending code, and
                // checkCode removes it once it matches.
                System.out.println("SMS to " + phone + ": " + code);
                return "验证码已发送";
            }
            case "POST /external/driverLogOn": {
                String phone = req(p, "phone");
                if (userByPhone(phone) != null) throw new Fail("该手机号已注册");
                String password = req(p, "password");
                checkCode(phone, p.get("phoneCode"));
                JsonObject u = new JsonObject();
                u.addProperty("userId", id());
                u.addProperty("userAccount", phone);
                u.addProperty("userPhone", phone);
                u.addProperty("password", password);
                u.addProperty("userName", "");
                u.addProperty("userNickname", "司机" + phone.substring(phone.length() - 4));
                u.addProperty("userSex", 1);
                u.addProperty("userType", 2);
                u.addProperty("userAuth", 1);
                u.addProperty("orderSuccess", 0);
                u.addProperty("userPhoto", "");
                u.add("auth", new JsonObject());
                u.add("refused", new JsonArray());
                db.getAsJsonArray("users").add(u);
                return "注册成功";
            }
            case "POST /external/updatePassword": {
                JsonObject u = userByPhone(req(p, "account"));
                if (u == null) throw new Fail("该账号未注册");
                String password = req(p, "inputPassword");
                checkCode(p.get("account"), p.get("verifyCode"));
                u.addProperty("password", password);
                return "密码重置成功";
            }
        }
        return null;
    }

    private JsonObject version(Map<String, String> p) {
        JsonObject n = db.getAsJsonObject("newVersion"), m = new JsonObject();
        int current = p.getOrDefault("versionNumber", "").matches("\\d+") ? Integer.parseInt(p.get("versionNumber")) : 0;
        boolean newer = n.get("available").getAsBoolean() && i(n, "versionCode") > current;
        m.addProperty("update", newer ? "Yes" : "No");
        m.addProperty("versionCode", newer ? i(n, "versionCode") : current);
        m.addProperty("versionName", newer ? s(n, "versionName") : s(db.getAsJsonObject("version"), "versionName"));
        m.addProperty("versionText", newer ? s(n, "versionText") : "已是最新版本");
        m.addProperty("update_log", newer ? s(n, "versionText") : "");
        m.addProperty("versionUrl", newer ? "/files/" + s(n, "file") : "");
        return m;
    }

    private String profile(JsonObject u, Map<String, String> p) {
        if (p.containsKey("oldPassword")) {
            if (!s(u, "password").equals(p.get("oldPassword"))) throw new Fail("原密码错误");
            u.addProperty("password", req(p, "userPassword"));
        }
        if (p.containsKey("userSex")) u.addProperty("userSex", "2".equals(p.get("userSex")) ? 2 : 1);
        if (p.containsKey("userNickname")) u.addProperty("userNickname", req(p, "userNickname"));
        return "修改成功";
    }

    private String driverAuth(JsonObject u, Map<String, String> p) {
        req(p, "userName");
        req(p, "userCardid");
        JsonObject a = u.getAsJsonObject("auth");
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (k.equals("change")) continue;
            if (IMAGES.contains(k)) a.addProperty(k += "Url", v);
            else if (INTS.contains(k) || NUMS.contains(k)) { if (v.matches("\\d+(\\.\\d+)?")) a.add(k, num(k, v)); }
            else a.addProperty(k, v);
            if (USER_URLS.contains(k) || k.equals("userName") || k.equals("userCardid") || k.equals("userPhoto")) u.addProperty(k, v);
        }
        u.addProperty("drivingAgeS", p.getOrDefault("drivingAge", ""));
        u.addProperty("userAuth", "1".equals(p.get("change")) && i(u, "userAuth") == 2 ? 5 : 4);
        u.addProperty("userVerifyremark", "");
        return "提交成功，请等待审核";
    }

    private Object cars(String call, JsonObject u, Map<String, String> p) {
        switch (call) {
            case "GET /driverLogistics/getMyCarList": return page(new ArrayList<>(myCars(u)), Map.of("pageSize", "100"));
            case "GET /driverLogistics/getMyCarRecordList": {
                List<JsonObject> list = all("carRecords", c -> s(c, "driverId").equals(s(u, "userId")));
                java.util.Collections.reverse(list);
                return page(list, Map.of("pageSize", "100"));
            }
            case "GET /driverLogistics/getMyCarDetail": return myCar(u, p.get("carId"));
            case "POST /driverLogistics/addMyCar": {
                String plate = req(p, "carNumber");
                JsonObject c;
                if ("1".equals(p.get("carPOType"))) {
                    c = myCars(u).stream().filter(x -> s(x, "carNumber").equals(plate)).findFirst().orElseThrow(() -> new Fail("未找到该车辆"));
                } else {
                    if (find("cars", x -> s(x, "carNumber").equals(plate) && i(x, "isdel") == 0) != null) throw new Fail("该车牌号已存在");
                    c = newCar(u);
                }
                for (Map.Entry<String, String> e : p.entrySet()) {
                    String k = e.getKey(), v = e.getValue();
                    if (k.equals("carPOType")) continue;
                    if (IMAGES.contains(k)) c.addProperty(k + "Url", v);
                    if (k.equals("carWeight")) c.addProperty("allWeight", v);
                    if (INTS.contains(k) || NUMS.contains(k)) { if (v.matches("\\d+(\\.\\d+)?")) c.add(k, num(k, v)); }
                    else c.addProperty(k, v);
                }
                c.addProperty("carState", 2);
                c.addProperty("auditRemark", "");
                c.addProperty("lmdtime", now());
                record(c);
                return "提交成功，请等待审核";
            }
            case "POST /driverLogistics/updateMyCar": {
                JsonObject c = myCar(u, p.get("carId"));
                c.addProperty("isdel", 1);
                c.addProperty("carStatus", 0);
                return "删除成功";
            }
            case "POST /driverLogistics/switchMyCar": {
                JsonObject c = myCar(u, p.get("carId"));
                if (i(c, "carState") != 3) throw new Fail("该车辆未通过审核，不能切换");
                switchTo(u, c);
                return "切换成功";
            }
        }
        return null;
    }

    private Object orders(String call, JsonObject u, Map<String, String> p) {
        String uid = s(u, "userId");
        switch (call) {
            case "POST /driverLogistics/pushDriver":
                u.addProperty("pushAddress", p.getOrDefault("address", ""));
                return "设置成功";
            case "POST /driverLogistics/inspect":
                return myOrders(u, 2).isEmpty() ? "0" : "1";
            case "POST /driverLogistics/trajectory": {
                String ll = req(p, "longitudeAndLatitude");
                for (JsonObject d : myOrders(u, 2)) point(d, ll, p.getOrDefault("address", ""));
                return "上传成功";
            }
            case "GET /driverLogistics/getOrderList": {
                String city = p.getOrDefault("startAddress", ""), kw = p.getOrDefault("keyword", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : all("orders", o -> o.get("surplusWeight").getAsBigDecimal().signum() > 0
                        && s(o, "startAddress").contains(city) && matches(o, kw) && !u.getAsJsonArray("refused").contains(o.get("orderId"))
                        && find("driverOrders", d -> s(d, "mydriverId").equals(uid) && s(d, "orderId").equals(s(o, "orderId")) && i(d, "mystatus") <= 2) == null))
                    list.add(hall(o, u));
                return page(list, p);
            }
            case "GET /driverLogistics/getOrderListDetail": {
                JsonObject d = find("driverOrders", x -> s(x, "driverOrderId").equals(p.get("driverOrderId")) && s(x, "mydriverId").equals(uid));
                return d != null ? mine(d) : hall(order(p.get("orderId")), u);
            }
            case "POST /driverLogistics/refuseOrder": {
                JsonObject o = order(req(p, "driverOrderId").split("_")[0]);
                if (!u.getAsJsonArray("refused").contains(o.get("orderId"))) u.getAsJsonArray("refused").add(o.get("orderId"));
                return "已拒绝该订单";
            }
            case "POST /driverLogistics/agreeMyOrder": return agree(u, p);
            case "GET /driverLogistics/getMyOrderList":
            case "GET /driverLogistics/getHistoryMyOrder": {
                boolean history = call.endsWith("getHistoryMyOrder");
                String kw = p.getOrDefault("keyword", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject d : all("driverOrders", d -> s(d, "mydriverId").equals(uid) && (history || i(d, "mystatus") <= 2)))
                    if (matches(order(s(d, "orderId")), kw)) list.add(0, mine(d));
                return page(list, p);
            }
            case "GET /driverLogistics/getMyOrderListDetail": return mine(myOrder(u, p.get("driverOrderId")));
            case "POST /driverLogistics/cancelMyOrder": {
                JsonObject d = move(myOrder(u, p.get("driverOrderId")), 1, 5, "运单已启运，无法取消");
                JsonObject o = order(s(d, "orderId"));
                BigDecimal back = d.get("myreceivingCapacity").getAsBigDecimal();
                o.addProperty("surplusWeight", o.get("surplusWeight").getAsBigDecimal().add(back));
                o.addProperty("residualWeight", o.get("residualWeight").getAsBigDecimal().add(back));
                return "运单已取消";
            }
            case "POST /driverLogistics/confirmStartCar": {
                JsonObject d = myOrder(u, p.get("driverOrderId")), o = order(s(d, "orderId"));
                move(d, 1, 2, "运单当前状态不能启运");
                String goods = p.getOrDefault("carryingCapacity", ""), ll = p.getOrDefault("longitudeAndLatitude", "");
                String address = p.getOrDefault("address", "");
                d.addProperty("mycarWeight", p.getOrDefault("carWeight", ""));
                d.add("mycarryingCapacity", goods.matches("\\d+(\\.\\d+)?") ? new JsonPrimitive(new BigDecimal(goods)) : d.get("myreceivingCapacity"));
                if (!p.getOrDefault("logisticsQuotation", "").isEmpty()) d.addProperty("mylogisticsQuotation", p.get("logisticsQuotation"));
                d.addProperty("mylongitudeAndLatitude", ll.contains(",") ? ll : s(o, "startLongitudeAndLatitude"));
                d.addProperty("myaddress", address.isEmpty() ? s(o, "startDetailAddress") : address);
                point(d, s(d, "mylongitudeAndLatitude"), s(d, "myaddress"));
                return "已确认启运";
            }
            case "GET /userLogistics/logisticsInformation": {
                JsonObject d = myOrder(u, p.get("driverOrderId")), o = order(s(d, "orderId")), m = new JsonObject();
                m.add("start", path(d, s(o, "startLongitudeAndLatitude"), s(o, "startDetailAddress")));
                m.add("end", path(d, s(o, "endLongitudeAndLatitude"), s(o, "endDetailAddress")));
                JsonArray list = d.getAsJsonArray("points").deepCopy();
                if (list.size() == 0) list.add(m.get("start"));
                m.add("list", list);
                return m;
            }
            case "POST /driverLogistics/confirmArrive":
                move(myOrder(u, p.get("driverOrderId")), 2, 3, "运单不在运输中");
                u.addProperty("orderSuccess", i(u, "orderSuccess") + 1);
                return "已确认到达";
        }
        return null;
    }

    private String agree(JsonObject u, Map<String, String> p) {
        JsonObject o = order(req(p, "orderId"));
        if (i(u, "userAuth") != 2 && i(u, "userAuth") != 5) throw new Fail("请先完成司机认证");
        JsonObject car = currentCar(u);
        if (car == null) throw new Fail("请先选择当前使用的车辆");
        if (u.getAsJsonArray("refused").contains(o.get("orderId"))) throw new Fail("您已拒绝该订单");
        if (find("driverOrders", d -> s(d, "mydriverId").equals(s(u, "userId")) && s(d, "orderId").equals(s(o, "orderId")) && i(d, "mystatus") <= 2) != null)
            throw new Fail("您已承接该订单");
        String w = req(p, "receivingCapacity"), price = req(p, "logisticsQuotation");
        if (!w.matches("\\d+(\\.\\d+)?") || !price.matches("\\d+(\\.\\d+)?")) throw new Fail("请输入正确的吨数和价格");
        BigDecimal weight = new BigDecimal(w), surplus = o.get("surplusWeight").getAsBigDecimal();
        if (weight.signum() <= 0 || weight.compareTo(surplus) > 0) throw new Fail("承运吨数超出剩余可运量" + surplus.stripTrailingZeros().toPlainString() + "吨");
        if (weight.compareTo(o.get("minTransportNumber").getAsBigDecimal().min(surplus)) < 0) throw new Fail("承运吨数不能小于最小运输量");
        o.addProperty("surplusWeight", surplus.subtract(weight));
        o.addProperty("residualWeight", o.get("residualWeight").getAsBigDecimal().subtract(weight));
        JsonObject d = new JsonObject();
        String id = id();
        d.addProperty("driverOrderId", id);
        d.add("orderId", o.get("orderId"));
        d.add("mydriverId", u.get("userId"));
        d.addProperty("type", p.getOrDefault("type", "").matches("\\d") ? Integer.parseInt(p.get("type")) : i(o, "type"));
        d.addProperty("mystatus", 1);
        d.addProperty("myreceivingCapacity", weight);
        d.addProperty("mycarryingCapacity", 0);
        d.addProperty("mylogisticsQuotation", new BigDecimal(price).toPlainString());
        d.addProperty("myorderTime", now());
        d.addProperty("mylogisticsNumber", "WL" + now().replaceAll("\\D", "").substring(0, 8) + id);
        d.addProperty("mycarWeight", "");
        d.addProperty("mylongitudeAndLatitude", "");
        d.addProperty("myaddress", "");
        d.add("carNumber", car.get("carNumber"));
        d.addProperty("isBind", "2");
        d.add("points", new JsonArray());
        db.getAsJsonArray("driverOrders").add(d);
        return "接单成功";
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject hall(JsonObject o, JsonObject u) {
        JsonObject v = o.deepCopy();
        v.addProperty("driverOrderId", s(o, "orderId") + "_" + s(u, "userId"));
        v.addProperty("isBind", "2");
        return v;
    }

    private JsonObject mine(JsonObject d) {
        JsonObject o = order(s(d, "orderId")), v = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) v.add(e.getKey(), e.getValue().deepCopy());
        v.add("mydriverOrderId", d.get("driverOrderId"));
        v.add("myorderId", d.get("orderId"));
        v.add("mycompleteRange", o.get("completeRange"));
        return v;
    }

    private JsonObject myOrder(JsonObject u, String driverOrderId) {
        JsonObject d = find("driverOrders", x -> s(x, "driverOrderId").equals(driverOrderId) && s(x, "mydriverId").equals(s(u, "userId")));
        if (d == null) throw new Fail("运单不存在");
        return d;
    }

    private List<JsonObject> myOrders(JsonObject u, int status) {
        return all("driverOrders", d -> s(d, "mydriverId").equals(s(u, "userId")) && i(d, "mystatus") == status);
    }

    private static JsonObject move(JsonObject d, int from, int to, String refusal) {
        if (i(d, "mystatus") != from) throw new Fail(refusal);
        d.addProperty("mystatus", to);
        return d;
    }

    private void point(JsonObject d, String ll, String address) {
        JsonObject pt = path(d, ll, address);
        pt.addProperty("carTrajectoryId", id());
        d.getAsJsonArray("points").add(pt);
    }

    private static JsonObject path(JsonObject d, String ll, String address) {
        JsonObject pt = new JsonObject();
        pt.add("driverOrderId", d.get("driverOrderId"));
        pt.addProperty("longitudeAndLatitude", ll);
        pt.addProperty("address", address);
        pt.addProperty("crttime", now());
        pt.addProperty("lmdtime", now());
        return pt;
    }

    private JsonObject order(String orderId) {
        JsonObject o = find("orders", x -> s(x, "orderId").equals(orderId));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static boolean matches(JsonObject o, String kw) {
        if (kw.isEmpty()) return true;
        for (String k : Arrays.asList("transportGoods", "orderNumber", "startAddress", "endAddress", "startDetailAddress", "endDetailAddress", "userName"))
            if (s(o, k).contains(kw)) return true;
        return false;
    }

    private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        int size = p.getOrDefault("pageSize", "").matches("\\d+") ? Integer.parseInt(p.get("pageSize")) : 10;
        int no = p.getOrDefault("currentPage", "").matches("\\d+") ? Math.max(1, Integer.parseInt(p.get("currentPage"))) : 1;
        JsonArray records = new JsonArray();
        for (int k = (no - 1) * size; k < Math.min(no * size, rows.size()); k++) records.add(rows.get(k));
        JsonObject m = new JsonObject();
        m.add("records", records);
        m.addProperty("pageSize", String.valueOf(size));
        m.addProperty("pageNo", String.valueOf(no));
        m.addProperty("totalRecords", String.valueOf(rows.size()));
        return m;
    }

    private List<JsonObject> myCars(JsonObject u) {
        return all("cars", c -> s(c, "driverId").equals(s(u, "userId")) && i(c, "isdel") == 0);
    }

    private JsonObject myCar(JsonObject u, String carId) {
        return myCars(u).stream().filter(c -> s(c, "carId").equals(carId)).findFirst().orElseThrow(() -> new Fail("车辆不存在"));
    }

    private JsonObject currentCar(JsonObject u) {
        return myCars(u).stream().filter(c -> i(c, "carStatus") == 1).findFirst().orElse(null);
    }

    private JsonObject newCar(JsonObject u) {
        JsonObject c = new JsonObject();
        c.addProperty("carId", id());
        c.add("driverId", u.get("userId"));
        c.addProperty("carStatus", 0);
        c.addProperty("carState", 3);
        c.addProperty("isdel", 0);
        c.addProperty("crttime", now());
        c.addProperty("lmdtime", now());
        db.getAsJsonArray("cars").add(c);
        return c;
    }

    private void record(JsonObject c) {
        db.getAsJsonArray("carRecords").add(c.deepCopy());
    }

    private void switchTo(JsonObject u, JsonObject car) {
        for (JsonObject c : myCars(u)) c.addProperty("carStatus", c == car ? 1 : 0);
        JsonObject a = u.getAsJsonObject("auth");
        for (String k : CAR_KEYS) if (car.has(k)) a.add(k, car.get(k));
    }

    private String upload(String type, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) throw new Fail("请上传文件");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            Matcher f = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, h));
            String name = "f" + id() + (f.find() && f.group(1) != null ? f.group(1).toLowerCase() : ".bin");
            files.put(name, part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
            return base + "files/" + name;
        }
        throw new Fail("请上传文件");
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private JsonObject userByPhone(String phone) {
        return find("users", x -> s(x, "userPhone").equals(phone) || s(x, "userAccount").equals(phone));
    }

    private JsonObject find(String table, Predicate<JsonObject> test) {
        List<JsonObject> l = all(table, test);
        return l.isEmpty() ? null : l.get(0);
    }

    private List<JsonObject> all(String table, Predicate<JsonObject> test) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) if (test.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    /** A deep copy for the wire: internal fields left out, "/files/x" made a URL on this server. */
    private JsonElement out(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (!HIDDEN.contains(x.getKey())) o.add(x.getKey(), out(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/"))
            return new JsonPrimitive(base + e.getAsString().substring(1));
        return e;
    }

    private static JsonPrimitive num(String key, String v) {
        return INTS.contains(key) ? new JsonPrimitive((int) Double.parseDouble(v)) : new JsonPrimitive(new BigDecimal(v));
    }

    private static String req(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "").trim();
        if (v.isEmpty()) throw new Fail("缺少参数 " + key);
        return v;
    }

    private static String s(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int i(JsonElement o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private String id() { return String.valueOf(++seq); }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
}
