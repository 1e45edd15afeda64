/*
 * StubServer: a small stand-in for the app's server, NOT the real one (that server can't be had).
 * It speaks the app's protocol on http://127.0.0.1:8765/ with its state in memory, seeded from stubs/seed.json.
 * By hand, from the project root (Ctrl-C stops it):
 *     mvn -q test-compile exec:java -Dexec.mainClass=stubs.StubServer -Dexec.classpathScope=test
 * From tests and the start command: StubServer s = StubServer.start(); ... s.stop();
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the app's POST calls from memory. start reads a seed file, from the stubs.seed property
 * or else stubs/seed.json, and copies its institutes and students. One synchronized handler serves
 * every path, so requests run one at a time. route picks an endpoint by path. On success its data
 * goes out as responseData with status and message "Success". A Refusal, or any RuntimeException,
 * becomes status "Error" with a reason, and replies are sent as HTTP 200. Student and admin logins
 * record the caller's device_id under "student:id" or "institute:id". profile refuses a different
 * device_id, except for a guest with none recorded. Guest ids continue from the highest seeded
 * student id. Student and institute records are sent without Password.
 */
public class StubServer {

    public static final int PORT = 8765;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject seed;
    private final List<JsonObject> institutes = new ArrayList<>();
    private final List<JsonObject> students = new ArrayList<>();
    private final List<JsonObject> results = new ArrayList<>();       // oldest first
    private final List<JsonObject> notifications = new ArrayList<>(); // oldest first
    private final Map<String, String> devices = new HashMap<>();      // "student:id" / "institute:id" -> device_id
    private int nextStudentId = 1;

    /** A refusal: becomes {"status":"Error","message":reason,"responseData":null}. */
    private static class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        Refusal(String reason) { super(reason); }
    }

    private StubServer(JsonObject seed) throws IOException {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("institutes")) institutes.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            students.add(s);
            nextStudentId = Math.max(nextStudentId, Integer.parseInt(s.get("id").getAsString()) + 1);
        }
        if (seed.has("results")) for (JsonElement e : seed.getAsJsonArray("results")) results.add(e.getAsJsonObject());
        if (seed.has("notifications")) for (JsonElement e : seed.getAsJsonArray("notifications")) notifications.add(e.getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start() {
        try {
            String path = System.getProperty("stubs.seed", "stubs/seed.json");
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            StubServer stub = new StubServer(JsonParser.parseString(text).getAsJsonObject());
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new RuntimeException("StubServer could not start: " + e, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("StubServer (stand-in for the app's server) listening on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            JsonObject body = readBody(ex);
            JsonElement data = route(path, body);
            reply.addProperty("status", "Success");
            reply.addProperty("message", "Success");
            reply.add("responseData", data);
        } catch (Refusal | RuntimeException r) {
            reply = new JsonObject();
            reply.addProperty("status", "Error");
            reply.addProperty("message", r instanceof Refusal ? r.getMessage() : "Invalid request: " + r);
            reply.add("responseData", null);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject readBody(HttpExchange ex) throws IOException, Refusal {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal("Invalid request body");
        }
    }

    private JsonElement route(String path, JsonObject b) throws Refusal {
        switch (path) {
            case "api/student/login": return studentLogin(b);
            case "api/admin/login": return adminLogin(b);
            case "api/guest/login": return guestLogin(b);
            case "api/version": return version(b);
            case "api/profile": return profile(b);
            case "api/results/save": return saveResult(b);
            case "api/results": return resultsOf(b);
            case "api/students": return studentsOf(b);
            case "api/notifications/send": return sendNotification(b);
            case "api/notifications/admin": return notificationsOfInstitute(b);
            case "api/notifications/student": return notificationsOfStudent(b);
            case "OnlineExam/Get/index.php": return examHistory();
            default: throw new Refusal("Unknown endpoint: /" + path);
        }
    }

    // ---- endpoints ----

    private JsonElement studentLogin(JsonObject b) throws Refusal {
        String user = str(b, "username"), pass = str(b, "password"), code = str(b, "institute_code");
        for (JsonObject s : students) {
            if (!isGuest(s) && user.equals(str(s, "UserName")) && pass.equals(str(s, "Password"))
                    && code.equals(str(s, "InstituteCode"))) {
                devices.put("student:" + str(s, "id"), str(b, "device_id"));
                return publicCopy(s);
            }
        }
        throw new Refusal("Invalid username or password");
    }

    private JsonElement adminLogin(JsonObject b) throws Refusal {
        String user = str(b, "username"), pass = str(b, "password"), code = str(b, "institute_code");
        for (JsonObject i : institutes) {
            if (user.equals(str(i, "Username")) && pass.equals(str(i, "Password"))
                    && code.equals(str(i, "InstituteCode"))) {
                devices.put("institute:" + str(i, "id"), str(b, "device_id"));
                return publicCopy(i);
            }
        }
        throw new Refusal("Invalid username or password");
    }

    private JsonElement guestLogin(JsonObject b) throws Refusal {
        String name = str(b, "fullname").trim(), mobile = str(b, "mobile").trim();
        if (name.isEmpty() || mobile.isEmpty()) throw new Refusal("Please fill information");
        JsonObject inst = instituteByCode(str(b, "institute_code"));
        String[] parts = name.split("\\s+", 2);
        JsonObject g = new JsonObject();
        String id = String.valueOf(nextStudentId++);
        g.addProperty("id", id);
        g.addProperty("UserName", "GUEST" + id);
        g.addProperty("FirstName", parts[0]);
        g.addProperty("LastName", parts.length > 1 ? parts[1] : "");
        g.addProperty("Mobileno", mobile);
        g.addProperty("DateofReg", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        g.addProperty("InstituteCode", str(inst, "InstituteCode"));
        g.addProperty("InstituteName", str(inst, "InstituteName"));
        g.addProperty("GetLang30WPM", "ENGLISH");
        g.addProperty("GetLang40WPM", "ENGLISH");
        g.addProperty("isGuest", true);
        students.add(g);
        if (b.has("device_id")) devices.put("student:" + id, str(b, "device_id"));
        return publicCopy(g);
    }

    private JsonElement version(JsonObject b) throws Refusal {
        checkToken(b);
        JsonObject v = seed.getAsJsonObject("version");
        JsonObject out = new JsonObject();
        out.addProperty("version_code", v.get("version_code").getAsInt());
        out.addProperty("message", str(v, "message"));
        out.addProperty("is_mandatory", v.get("is_mandatory").getAsBoolean());
        return out;
    }

    private JsonElement profile(JsonObject b) throws Refusal {
        String type = str(b, "type"), id = str(b, "user_id");
        JsonObject rec = null;
        if ("institute".equals(type)) {
            for (JsonObject i : institutes) if (id.equals(str(i, "id"))) rec = i;
        } else if ("student".equals(type)) {
            rec = studentById(id);
        } else {
            throw new Refusal("Unknown user type");
        }
        if (rec == null) throw new Refusal("User not found");
        String key = type + ":" + id;
        // A guest login carries no device id: a guest with none recorded is not tied to a device.
        boolean untied = isGuest(rec) && !devices.containsKey(key);
        if (!untied && !str(b, "device_id").equals(devices.get(key))) {
            throw new Refusal("Your session has expired. Please login again");
        }
        return publicCopy(rec);
    }

    private JsonElement saveResult(JsonObject b) throws Refusal {
        checkToken(b);
        String user = str(b, "user_name"), subject = str(b, "subject");
        if (user.isEmpty() || subject.isEmpty()) throw new Refusal("user_name and subject are required");
        JsonObject r = new JsonObject();
        r.addProperty("user_name", user);
        r.addProperty("subject", subject);
        r.addProperty("total_mark", str(b, "total_mark"));
        r.addProperty("mark_obtain", str(b, "mark_obtain"));
        r.addProperty("date", now());
        results.add(r);
        return r.deepCopy();
    }

    private JsonElement resultsOf(JsonObject b) throws Refusal {
        checkToken(b);
        String user = str(b, "user_name");
        JsonArray out = new JsonArray();
        for (int i = results.size() - 1; i >= 0; i--) {
            if (user.equals(str(results.get(i), "user_name"))) out.add(results.get(i).deepCopy());
        }
        return out;
    }

    private JsonElement studentsOf(JsonObject b) throws Refusal {
        String code = str(instituteByCode(str(b, "institute_code")), "InstituteCode");
        JsonArray out = new JsonArray();
        for (JsonObject s : students) {
            if (!isGuest(s) && code.equals(str(s, "InstituteCode"))) out.add(publicCopy(s));
        }
        return out;
    }

    private JsonElement sendNotification(JsonObject b) throws Refusal {
        JsonObject inst = instituteByCode(str(b, "institute_code"));
        String code = str(inst, "InstituteCode");
        String message = str(b, "message");
        if (message.isEmpty()) throw new Refusal("Notification message is empty");
        if (!b.has("users") || !b.get("users").isJsonArray() || b.getAsJsonArray("users").size() == 0) {
            throw new Refusal("No student selected");
        }
        JsonArray toIds = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("users")) {
            String to = str(e.getAsJsonObject(), "to_id");
            JsonObject s = studentById(to);
            if (s == null || !code.equals(str(s, "InstituteCode"))) throw new Refusal("Unknown student: " + to);
            toIds.add(to);
        }
        int balance = inst.get("notification").getAsInt();
        if (balance < toIds.size()) {
            throw new Refusal("You don't have enough messages. Please buy more messages");
        }
        inst.addProperty("notification", balance - toIds.size());
        JsonObject n = new JsonObject();
        n.addProperty("message", message);
        n.addProperty("date", now());
        n.addProperty("from_id", code);
        n.add("to_ids", toIds);
        notifications.add(n);
        JsonObject out = new JsonObject();
        out.addProperty("sent", toIds.size());
        out.addProperty("notification", balance - toIds.size());
        return out;
    }

    private JsonElement notificationsOfInstitute(JsonObject b) throws Refusal {
        String code = str(instituteByCode(str(b, "user_id")), "InstituteCode");
        JsonArray out = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            JsonObject n = notifications.get(i);
            if (code.equals(str(n, "from_id"))) out.add(row(n));
        }
        return out;
    }

    private JsonElement notificationsOfStudent(JsonObject b) throws Refusal {
        String id = str(b, "user_id");
        if (studentById(id) == null) throw new Refusal("User not found");
        JsonArray out = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            JsonObject n = notifications.get(i);
            for (JsonElement to : n.getAsJsonArray("to_ids")) {
                if (id.equals(to.getAsString())) { out.add(row(n)); break; }
            }
        }
        return out;
    }

    /** Exam history for HistoryFragment's GET: every saved result, newest first. */
    private JsonElement examHistory() {
        JsonArray out = new JsonArray();
        for (int i = results.size() - 1; i >= 0; i--) out.add(results.get(i).deepCopy());
        return out;
    }

    // ---- helpers ----

    private void checkToken(JsonObject b) throws Refusal {
        if (!str(seed, "api_token").equals(str(b, "api_token"))) throw new Refusal("Invalid api token");
    }

    private JsonObject instituteByCode(String code) throws Refusal {
        for (JsonObject i : institutes) if (code.equals(str(i, "InstituteCode"))) return i;
        throw new Refusal("Invalid institute code");
    }

    private JsonObject studentById(String id) {
        for (JsonObject s : students) if (id.equals(str(s, "id"))) return s;
        return null;
    }

    private static JsonObject row(JsonObject n) {
        JsonObject r = new JsonObject();
        r.addProperty("message", str(n, "message"));
        r.addProperty("date", str(n, "date"));
        return r;
    }

    /** The record as sent to the app: everything but the password. */
    private static JsonObject publicCopy(JsonObject rec) {
        JsonObject c = rec.deepCopy();
        c.remove("Password");
        return c;
    }

    private static boolean isGuest(JsonObject s) {
        return s.has("isGuest") && s.get("isGuest").getAsBoolean();
    }

    /** A member as text; "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
