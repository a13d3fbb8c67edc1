// Stands in for the app's back-end servers (galletecServer, mall API, door service) in tests, on 127.0.0.1
package com.galletec.club.server;

import com.galletec.club.module_base.util.AESUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-process replacement of the club server, the mall API and the door service.
 * State lives in memory, seeded from club-data.json next to this class.
 */
public class ClubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String DATA = "stubs/server/com/galletec/club/server/club-data.json";

    final JsonObject db;
    final MallApi mall;
    private final Map<String, String[]> sessions = new HashMap<>();   // token -> {userId, mallToken}
    private final Map<String, String> mallSessions = new HashMap<>(); // mallToken -> userId
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<JsonObject> doorLogs = new ArrayList<>();
    private final List<JsonObject> doorOpens = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;
    private int fileSeq;

    public ClubServer() {
        this(dataFile());
    }

    public ClubServer(File data) {
        try (Reader in = new InputStreamReader(Files.newInputStream(data.toPath()), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + data, e);
        }
        mall = new MallApi(this, db.getAsJsonObject("mall"));
    }

    private static File dataFile() {
        File f = new File(DATA);
        if (f.exists()) return f;
        try {
            File classes = new File(ClubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return new File(classes.getParentFile().getParentFile(), DATA);
        } catch (Exception e) {
            return f;
        }
    }

    /** Starts on 127.0.0.1 with a free port, sets "galletec.server" and returns the base URL. */
    public String start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        System.setProperty("galletec.server", baseUrl());
        return baseUrl();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---- hooks for tests ----

    /** The last SMS code sent to this phone (what the phone would receive), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Signs the user in as a login would; returns {token, mallToken}. */
    public synchronized String[] signIn(String phone) {
        JsonObject u = userByPhone(phone);
        return u == null ? null : issue(u);
    }

    /** The live user record (password, avatar, ...). */
    public synchronized JsonObject user(String phone) {
        return userByPhone(phone);
    }

    /** The live list of published app versions. */
    public synchronized JsonArray versions() {
        return db.getAsJsonArray("versions");
    }

    public synchronized List<JsonObject> doorLogs() {
        return new ArrayList<>(doorLogs);
    }

    public synchronized List<JsonObject> doorOpens() {
        return new ArrayList<>(doorOpens);
    }

    /** Takes the phone off the area's door permissions, as the property office would. */
    public synchronized void revokeDoor(String areaCode, String phone) {
        for (JsonObject a : areasOf(phone)) {
            if (str(a, "areaCode").equals(areaCode)) a.getAsJsonArray("phones").remove(new JsonPrimitive(phone));
        }
    }

    public synchronized byte[] file(String fileId) {
        return files.get(fileId);
    }

    /** "METHOD host path" of every request served, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public MallApi mall() {
        return mall;
    }

    // ---- plumbing ----

    static final class Req {
        String method, path, host;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        byte[] body;
        private JsonElement json;

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        String q(String name) {
            return query.get(name);
        }

        /** Body as JSON; an {"CryptoXData": ...} body is decrypted first. Never null. */
        JsonElement json() {
            if (json != null) return json;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement e = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
            if (e.isJsonObject() && e.getAsJsonObject().has("CryptoXData")) {
                String plain = AESUtils.decrypt(e.getAsJsonObject().get("CryptoXData").getAsString());
                if (plain == null) throw new IllegalArgumentException("CryptoXData");
                e = new JsonParser().parse(plain);
            }
            return json = e == null || e.isJsonNull() ? new JsonObject() : e;
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    static final class Reply {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] bytes;

        static Reply json(JsonElement e) {
            Reply r = new Reply();
            r.bytes = GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
            return r;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            r.host = r.header("X-Original-Host");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
            r.body = readAll(ex.getRequestBody());
            Reply rep;
            try {
                rep = route(r);
            } catch (IllegalArgumentException | IllegalStateException | com.google.gson.JsonParseException e) {
                rep = result(404, 502, "参数错误");
            }
            ex.getResponseHeaders().set("Content-Type", rep.type);
            ex.sendResponseHeaders(rep.status, rep.bytes.length == 0 ? -1 : rep.bytes.length);
            if (rep.bytes.length > 0) ex.getResponseBody().write(rep.bytes);
        } finally {
            ex.close();
        }
    }

    private synchronized Reply route(Req r) {
        String host = r.host == null ? "" : r.host.toLowerCase();
        requests.add(r.method + " " + host + r.path);
        if (host.startsWith("door-api") || r.path.startsWith("/door-service/")) return door(r);
        boolean clubPath = r.path.startsWith("/galletecServer/") || r.path.startsWith("/appServer/")
                || r.path.startsWith("/server/") || r.path.startsWith("/eip/");
        if (host.contains("mall") || (host.isEmpty() && !clubPath)) return mall.handle(r);
        return club(r);
    }

    // ---- galletecServer ----

    private Reply club(Req r) {
        String p = r.path;
        switch (p) {
            case "/galletecServer/phone/auth/login": return login(r.obj());
            case "/galletecServer/phone/common/sendVerifyCode": return sendVerifyCode(r.obj());
            case "/galletecServer/phone/agent/reset": return reset(r.obj());
            case "/galletecServer/phone/agent/update": return update(r);
            case "/galletecServer/phone/agent/loginOut": return loginOut(r);
            case "/galletecServer/phone/agent/detail": return detail(r);
            case "/galletecServer/phone/materialLibrary/list/new": return materials(str(r.obj(), "materialCode"));
            case "/galletecServer/phone/materialLibrary/list/group": return materialGroups(r.obj());
            case "/galletecServer/phone/application/getLast": return getLast(r.obj());
            case "/mobile/juhe/apiauth.jhtml": return getLast(latestQuery());
            case "/galletecServer/phone/Mingyuanyunke/memberInfo": return memberInfo(r);
            case "/galletecServer/phone/message/unRead": return unRead(r);
            case "/galletecServer/phone/property/notice/list": return notices(r);
            case "/galletecServer/phone/activityCrowd/": return activityCrowd(r.obj());
            case "/galletecServer/phone/openDoor/jieshun/log/": return doorLog(r);
            case "/eip/global/file/upload": return upload(r);
            default:
        }
        if (p.matches("/(appServer|server)/phone/openDoor/jieshun/area/[^/]+")) return areas(r, p.substring(p.lastIndexOf('/') + 1));
        if (p.matches("/(appServer|server)/phone/openDoor/jieshun/openDoor/[^/]+")) return doorKey(r, p.substring(p.lastIndexOf('/') + 1));
        if (p.contains("/phone/AppMgrController/") && p.endsWith("/url")) return redirect(r);
        if (p.startsWith("/eip/global/file/preview/")) return preview(p.substring(p.lastIndexOf('/') + 1));
        Reply rep = result(404, 404, "接口不存在: " + p);
        rep.status = 404;
        return rep;
    }

    private Reply login(JsonObject b) {
        String type = str(b, "loginType") != null ? str(b, "loginType") : str(b, "type");
        if (type == null) {
            type = str(b, "flashToken") != null ? "FLASH" : str(b, "verifyCode") != null ? "SMS"
                    : str(b, "password") != null ? "PASSWORD" : "TOKEN";
        }
        String phone = str(b, "phone");
        switch (type) {
            case "PASSWORD": {
                JsonObject u = userByPhone(phone);
                if (u == null) return result(404, 502, "用户不存在");
                if (!str(u, "password").equals(str(b, "password"))) return result(404, 401, "登陆密码错误");
                return ok(userJson(u, issue(u)));
            }
            case "SMS": {
                JsonObject u = userByPhone(phone);
                if (u == null) return result(404, 502, "用户不存在");
                if (!takeCode(phone, str(b, "verifyCode"))) return result(404, 502, "验证码错误");
                return ok(userJson(u, issue(u)));
            }
            case "TOKEN": {
                String token = str(b, "token");
                String[] s = token == null ? null : sessions.get(token);
                if (s == null) return needLogin();
                return ok(userJson(userById(s[0]), new String[]{token, s[1]}));
            }
            default:
                return result(404, 502, "一键登录校验失败，请使用其他方式登录");
        }
    }

    private Reply sendVerifyCode(JsonObject b) {
        String phone = str(b, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) return result(404, 502, "手机号格式错误");
        smsCodes.put(phone, String.format("%04d", random.nextInt(10000))); // the app takes 4-digit codes
        return ok(JsonNull.INSTANCE);
    }

    private Reply reset(JsonObject b) {
        String phone = str(b, "phone"), pwd = str(b, "password");
        JsonObject u = userByPhone(phone);
        if (u == null) return result(404, 502, "用户不存在");
        if (pwd == null || pwd.length() < 5) return result(404, 502, "密码长度不能少于5位");
        if (!takeCode(phone, str(b, "verifyCode"))) return result(404, 502, "验证码错误");
        u.addProperty("password", pwd);
        return ok(JsonNull.INSTANCE);
    }

    private Reply update(Req r) {
        JsonObject u = sessionUser(r);
        if (u == null) return needLogin();
        JsonObject b = r.obj();
        if (str(b, "id") != null && !str(b, "id").equals(str(u, "id"))) return result(404, 502, "无权修改该用户");
        for (String k : new String[]{"avatar", "nickName", "name"}) {
            if (str(b, k) != null) u.addProperty(k, str(b, k));
        }
        return ok(JsonNull.INSTANCE);
    }

    private Reply loginOut(Req r) {
        String token = str(r.obj(), "token");
        if (token == null) token = token(r);
        String[] s = token == null ? null : sessions.remove(token);
        if (s == null) return needLogin();
        mallSessions.remove(s[1]);
        return ok(JsonNull.INSTANCE);
    }

    private Reply detail(Req r) {
        JsonObject u = sessionUser(r);
        if (u == null) return needLogin();
        String token = token(r);
        return ok(userJson(u, new String[]{token, sessions.get(token)[1]}));
    }

    private Reply materials(String code) {
        JsonArray out = new JsonArray();
        for (JsonObject m : sortedMaterials()) {
            if (code != null && code.equals(str(m, "materialCode"))) out.add(m);
        }
        return ok(out);
    }

    private Reply materialGroups(JsonObject keys) {
        JsonObject out = new JsonObject();
        for (String key : keys.keySet()) {
            JsonArray list = new JsonArray();
            for (JsonObject m : sortedMaterials()) {
                if (key.equals(str(m, "group"))) list.add(m);
            }
            out.add(key, list);
        }
        return ok(out);
    }

    private List<JsonObject> sortedMaterials() {
        List<JsonObject> list = objects(db.getAsJsonArray("materials"));
        list.sort((a, b) -> Integer.compare(num(a, "sort"), num(b, "sort")));
        return list;
    }

    private Reply getLast(JsonObject b) {
        String app = str(b, "app"), type = str(b, "type");
        JsonObject last = null;
        for (JsonObject v : objects(db.getAsJsonArray("versions"))) {
            if (app != null && !app.equals(str(v, "app")) || type != null && !type.equals(str(v, "type"))) continue;
            if (last == null || num(v, "versionCode") > num(last, "versionCode")) last = v;
        }
        return last == null ? result(400, 501, "暂无版本信息") : ok(last);
    }

    /** The update dialog's own check (GET, no body) asks about the Android app. */
    private static JsonObject latestQuery() {
        JsonObject q = new JsonObject();
        q.addProperty("app", "junkeclub");
        q.addProperty("type", "android");
        return q;
    }

    private Reply memberInfo(Req r) {
        JsonObject u = sessionUser(r);
        if (u == null) return needLogin();
        JsonObject m = new JsonObject();
        m.addProperty("memberId", str(u, "memberId"));
        m.addProperty("memberName", str(u, "name"));
        m.addProperty("memberPhone", str(u, "phone"));
        m.addProperty("memberPoints", str(u, "memberPoints"));
        m.addProperty("memberLeave", str(u, "memberLeave"));
        m.addProperty("memberLeaveName", str(u, "memberLeaveName"));
        m.addProperty("leave", num(u, "leave"));
        m.addProperty("sumDecimal", num(u, "growth"));
        return ok(m);
    }

    private Reply unRead(Req r) {
        if (token(r) == null) return ok(new com.google.gson.JsonPrimitive(0));
        JsonObject u = sessionUser(r);
        if (u == null) return needLogin();
        int n = 0;
        for (JsonObject m : objects(db.getAsJsonArray("messages"))) {
            if (str(u, "phone").equals(str(m, "phone")) && !m.get("read").getAsBoolean()) n++;
        }
        return ok(new com.google.gson.JsonPrimitive(n));
    }

    private Reply notices(Req r) {
        int pageNo = Math.max(1, parseInt(r.q("pageNo"), 1)), pageSize = Math.max(1, parseInt(r.q("pageSize"), 10));
        List<JsonObject> list = objects(db.getAsJsonArray("notices"));
        list.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(list.size(), pageNo * pageSize); i++) out.add(list.get(i));
        return ok(out);
    }

    private Reply activityCrowd(JsonObject b) {
        String id = str(b, "id") != null ? str(b, "id") : str(b, "materialId");
        for (JsonObject m : objects(db.getAsJsonArray("materials"))) {
            if (str(m, "id").equals(id)) {
                m.addProperty("activityCrowdNum", num(m, "activityCrowdNum") + 1);
                return ok(m.get("activityCrowdNum"));
            }
        }
        return result(404, 501, "活动不存在");
    }

    private Reply doorLog(Req r) {
        JsonObject log = r.obj().deepCopy();
        log.addProperty("receivedAt", now());
        doorLogs.add(log);
        return ok(JsonNull.INSTANCE);
    }

    private Reply areas(Req r, String phone) {
        JsonObject u = sessionUser(r);
        if (u == null) return needLogin();
        if (!phone.equals(str(u, "phone"))) return result(404, 502, "手机号与登录用户不符");
        JsonArray out = new JsonArray();
        for (JsonObject a : areasOf(phone)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"areaCode", "areaName", "areaId", "batchId", "flag"}) o.add(k, a.get(k));
            out.add(o);
        }
        return ok(out);
    }

    private Reply doorKey(Req r, String phone) {
        JsonObject u = sessionUser(r);
        if (u == null) return needLogin();
        JsonObject area = null;
        for (JsonObject a : areasOf(phone)) {
            if (a.get("areaCode").getAsString().equals(r.q("areaCode"))) area = a;
        }
        if (area == null || !phone.equals(str(u, "phone"))) return result(0, -100, "您在该小区暂无开门权限");
        JsonObject key = new JsonObject();
        key.addProperty("secretKey", str(area, "secretKey"));
        key.addProperty("physicalNo", str(area, "physicalNo"));
        key.addProperty("operateMode", num(area, "operateMode"));
        JsonArray result = new JsonArray();
        result.add(key);
        JsonObject k = new JsonObject();
        k.addProperty("subCode", 0);
        k.addProperty("errMsg", "");
        k.add("result", result);
        // QR pass: physical number, phone and an expiry five minutes ahead
        k.addProperty("passPopedom", str(area, "physicalNo") + "|" + phone + "|" + (new Date().getTime() / 1000 + 300));
        JsonArray out = new JsonArray();
        out.add(k);
        return ok(out);
    }

    private Reply redirect(Req r) {
        JsonObject u = sessionUser(r);
        if (u == null) return needLogin();
        String p = r.path.substring(0, r.path.length() - "/url".length());
        String name = p.substring(p.lastIndexOf('/') + 1);
        String target = r.q("url");
        if (target == null && db.getAsJsonObject("dispatch").has(name)) target = db.getAsJsonObject("dispatch").get(name).getAsString();
        if (target == null) return result(404, 502, "页面不存在");
        return ok(new com.google.gson.JsonPrimitive(target + (target.contains("?") ? "&" : "?") + "token=" + token(r)));
    }

    private Reply upload(Req r) {
        if (sessionUser(r) == null) return needLogin();
        String ct = r.header("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) return result(404, 502, "缺少文件");
        byte[] delim = ("--" + ct.substring(bi + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(r.body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(r.body, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String id = "F" + (++fileSeq) + UUID.randomUUID().toString().substring(0, 8);
                byte[] data = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(r.body, headEnd + 4, data, 0, data.length);
                files.put(id, data);
                int ti = head.toLowerCase().indexOf("content-type:");
                fileTypes.put(id, ti < 0 ? "application/octet-stream" : head.substring(ti + 13).split("\r\n")[0].trim());
                JsonObject d = new JsonObject();
                d.addProperty("fileId", id);
                d.addProperty("size", data.length);
                JsonObject o = resultJson(200, 200, "上传成功");
                o.add("data", d);
                return Reply.json(o);
            }
            pos = next;
        }
        return result(404, 502, "缺少文件");
    }

    private Reply preview(String id) {
        if (!files.containsKey(id)) {
            Reply rep = result(404, 501, "文件不存在");
            rep.status = 404;
            return rep;
        }
        Reply rep = new Reply();
        rep.type = fileTypes.get(id);
        rep.bytes = files.get(id);
        return rep;
    }

    // ---- door service (js.ble.service), plain JSON ----

    private Reply door(Req r) {
        JsonObject b = r.obj();
        JsonObject area = null;
        for (JsonObject a : objects(db.getAsJsonArray("areas"))) {
            if (str(a, "areaId").equals(str(b, "areaId"))) area = a;
        }
        if (r.path.endsWith("/user/getEquipInfo")) {
            String phone = str(b, "telephone"), mac = str(b, "macAddr");
            if (area == null || phone == null || !strings(area.getAsJsonArray("phones")).contains(phone)) return doorReply(false, "无该小区通行权限", null);
            for (JsonObject d : objects(area.getAsJsonArray("devices"))) {
                if (mac != null && str(d, "macAddr").replaceAll("[:-]", "").equalsIgnoreCase(mac.replaceAll("[:-]", ""))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("deviceId", str(d, "deviceId"));
                    o.addProperty("personId", str(area, "areaId") + "-" + phone);
                    o.addProperty("subsystemCode", str(d, "subsystemCode"));
                    return doorReply(true, "成功", o);
                }
            }
            return doorReply(false, "设备不存在", null);
        }
        if (r.path.endsWith("/community/outOpenDoor")) {
            String person = str(b, "personId");
            if (area == null || person == null || !person.startsWith(str(area, "areaId") + "-")
                    || !strings(area.getAsJsonArray("phones")).contains(person.substring(person.indexOf('-') + 1))) {
                return doorReply(false, "无开门权限", null);
            }
            for (JsonObject d : objects(area.getAsJsonArray("devices"))) {
                if (str(d, "deviceId").equals(str(b, "deviceId")) && str(d, "subsystemCode").equals(str(b, "subsystemCode"))) {
                    JsonObject open = b.deepCopy();
                    open.addProperty("time", now());
                    doorOpens.add(open);
                    return doorReply(true, "开门成功", null);
                }
            }
            return doorReply(false, "设备不存在", null);
        }
        Reply rep = doorReply(false, "接口不存在", null);
        rep.status = 404;
        return rep;
    }

    private static Reply doorReply(boolean success, String message, JsonObject obj) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("resultCode", success ? 0 : 1);
        o.addProperty("message", message);
        if (obj != null) o.add("obj", obj);
        return Reply.json(o);
    }

    // ---- users and sessions ----

    JsonObject userByPhone(String phone) {
        for (JsonObject u : objects(db.getAsJsonArray("users"))) {
            if (str(u, "phone").equals(phone)) return u;
        }
        return null;
    }

    JsonObject userById(String id) {
        for (JsonObject u : objects(db.getAsJsonArray("users"))) {
            if (str(u, "id").equals(id)) return u;
        }
        return null;
    }

    private String[] issue(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String mallToken = "M" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new String[]{str(u, "id"), mallToken});
        mallSessions.put(mallToken, str(u, "id"));
        return new String[]{token, mallToken};
    }

    private boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    static String token(Req r) {
        for (String t : new String[]{r.header("token"), r.header("galletec-token"), r.q("token")}) {
            if (t != null && !t.isEmpty()) return t;
        }
        return null;
    }

    JsonObject sessionUser(Req r) {
        String t = token(r);
        String[] s = t == null ? null : sessions.get(t);
        return s == null ? null : userById(s[0]);
    }

    /** User of the mall token in "Authorization: Bearer ...", or null. */
    JsonObject mallUser(Req r) {
        String a = r.header("Authorization");
        if (a == null || !a.startsWith("Bearer ")) return null;
        String id = mallSessions.get(a.substring(7).trim());
        return id == null ? null : userById(id);
    }

    private List<JsonObject> areasOf(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(db.getAsJsonArray("areas"))) {
            if (strings(a.getAsJsonArray("phones")).contains(phone)) out.add(a);
        }
        return out;
    }

    private static JsonObject userJson(JsonObject u, String[] tokens) {
        JsonObject detail = new JsonObject();
        for (String k : new String[]{"name", "phone", "idNum", "spreadCode", "nickName", "typeName"}) detail.add(k, u.get(k));
        JsonObject award = new JsonObject();
        award.addProperty("total", num(u, "awardCount"));
        JsonObject money = new JsonObject();
        money.add("sumDecimal", u.get("commission"));
        money.addProperty("issuedDecimal", 0);
        JsonObject info = new JsonObject();
        info.add("detail", detail);
        info.add("queryMyAwardCount", award);
        info.add("sumAgentMoney", money);
        info.addProperty("reportCount", num(u, "reportCount"));
        JsonObject add = new JsonObject();
        add.addProperty("token", tokens[0]);
        add.addProperty("mallToken", tokens[1]);
        add.add("userInfo", info);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "avatar", "idNum", "name", "phone"}) o.add(k, u.get(k));
        o.add("account", u.get("phone"));
        o.add("additionalProperties", add);
        return o;
    }

    // ---- small JSON helpers ----

    static JsonObject resultJson(int code, int subCode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("subCode", subCode);
        o.addProperty("msg", msg);
        return o;
    }

    static Reply result(int code, int subCode, String msg) {
        return Reply.json(resultJson(code, subCode, msg));
    }

    static Reply ok(JsonElement data) {
        JsonObject o = resultJson(200, 200, "成功");
        if (data != null && !data.isJsonNull()) o.add("data", data);
        return Reply.json(o);
    }

    static Reply needLogin() {
        return result(404, 401, "登录已失效，请重新登录");
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.isJsonArray() || e.isJsonObject() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        return parseInt(str(o, k), 0);
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int parseInt(String s, int def) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonElement a) {
        if (a == null || !a.isJsonArray()) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray()) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
