// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All server state, in memory. Seeded from seed.json (what an admin would create); everything else
 * is made by requests. Callers hold the store's lock (StubServer does this around every handler).
 */
final class Store {
    static final String[] THIRD_PLATFORMS = {"wx", "qq"};

    /** Provinces (bid "0") and cities (bid = province id): id, bid, jgmc. */
    final List<Map<String, String>> organs = new ArrayList<Map<String, String>>();
    /** Equipment categories for app/home/repository_type. */
    final List<Map<String, String>> categories = new ArrayList<Map<String, String>>();

    /** uid -> user fields (all strings). */
    final Map<String, Map<String, String>> users = new LinkedHashMap<String, Map<String, String>>();
    final Map<String, String> uidByPhone = new HashMap<String, String>();
    final Map<String, String> uidByToken = new HashMap<String, String>();
    /** "wx:<key>" / "qq:<key>" -> uid. */
    final Map<String, String> uidByThird = new HashMap<String, String>();
    /** phone -> last captcha sent. */
    final Map<String, String> captchas = new HashMap<String, String>();
    /**
     * Every other kind of record, by table name ("questions", "answers", "follows", ...): rows of
     * string fields named as the app's beans name them. Seeded from each area's seed-AREA.json.
     */
    final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
    private final Map<String, Integer> lastIds = new HashMap<String, Integer>();
    /** uploaded file name -> bytes. */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();

    final SecureRandom random = new SecureRandom();
    /** When run alone (main), captchas are printed, standing in for the SMS. */
    volatile boolean printCaptchas;
    private int lastUid;
    private int lastFile;

    static Store load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            File f = new File("stubs/server/seed.json");
            if (!f.isFile()) {
                throw new IOException("seed.json not found on the classpath or at " + f.getAbsolutePath());
            }
            in = new FileInputStream(f);
        }
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        try {
            JsonObject seed = Reply.GSON.fromJson(reader, JsonObject.class);
            Store s = new Store();
            s.organs.addAll(objects(seed, "organs"));
            s.categories.addAll(objects(seed, "categories"));
            for (Map<String, String> u : objects(seed, "users")) {
                Map<String, String> user = s.newUser();
                user.putAll(u);
                s.addUser(user);
            }
            for (String area : SEED_AREAS) {
                s.seedTables("/seed-" + area + ".json");
            }
            return s;
        } finally {
            reader.close();
        }
    }

    static final String[] SEED_AREAS = {"home", "inquiry", "chat", "mine", "operation", "room"};

    /** Adds each array of the resource (if present) to the table of the same name; "_comment" is skipped. */
    private void seedTables(String resource) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(resource);
        if (in == null) {
            File f = new File("stubs/server" + resource);
            if (!f.isFile()) {
                return;
            }
            in = new FileInputStream(f);
        }
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        try {
            JsonObject seed = Reply.GSON.fromJson(reader, JsonObject.class);
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                String key = e.getKey();
                if (e.getValue().isJsonArray()) {
                    for (Map<String, String> row : objects(seed, key)) {
                        insert(key, row);
                    }
                }
            }
        } finally {
            reader.close();
        }
    }

    /** The rows of a table (created empty when first named). */
    List<Map<String, String>> table(String name) {
        List<Map<String, String>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<Map<String, String>>();
            tables.put(name, t);
        }
        return t;
    }

    /** Adds a row; gives it the table's next "id" unless it has one. Returns the row. */
    Map<String, String> insert(String table, Map<String, String> row) {
        int last = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        String id = row.get("id");
        if (id == null || id.isEmpty()) {
            row.put("id", String.valueOf(++last));
        } else {
            try {
                last = Math.max(last, Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
                // non-numeric id: leave the counter alone
            }
        }
        lastIds.put(table, last);
        table(table).add(row);
        return row;
    }

    /** The rows whose fields equal the given key/value pairs (k1, v1, k2, v2, ...). */
    List<Map<String, String>> where(String table, String... keyValues) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : table(table)) {
            boolean match = true;
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (!keyValues[i + 1].equals(row.get(keyValues[i]))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row matching, or null. */
    Map<String, String> find(String table, String... keyValues) {
        List<Map<String, String>> rows = where(table, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<Map<String, String>> objects(JsonObject seed, String key) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        if (seed == null || !seed.has(key)) {
            return out;
        }
        for (JsonElement e : seed.getAsJsonArray(key)) {
            Map<String, String> m = new LinkedHashMap<String, String>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                m.put(f.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            out.add(m);
        }
        return out;
    }

    /** A new user with every field set to its default and the next uid; not yet indexed. */
    Map<String, String> newUser() {
        Map<String, String> u = new LinkedHashMap<String, String>();
        u.put("uid", String.valueOf(++lastUid));
        u.put("phone", "");
        u.put("password", "");
        u.put("type", "-1");
        u.put("nickname", "");
        u.put("sex", "");
        u.put("city", "");
        u.put("plant", "");
        u.put("thumb", "");
        u.put("complete", "0");
        u.put("vip", "0");
        u.put("apply", "0");
        u.put("news", "0");
        u.put("qust", "0");
        u.put("frozen", "false");
        u.put("user_token", "");
        return u;
    }

    /** Stores a user and indexes its uid, phone and third-party keys. */
    void addUser(Map<String, String> u) {
        String uid = u.get("uid");
        users.put(uid, u);
        try {
            lastUid = Math.max(lastUid, Integer.parseInt(uid));
        } catch (NumberFormatException ignored) {
            // non-numeric seeded uid: leave the counter alone
        }
        if (!u.get("phone").isEmpty()) {
            uidByPhone.put(u.get("phone"), uid);
        }
        for (String p : THIRD_PLATFORMS) {
            String key = u.get(p);
            if (key != null && !key.isEmpty()) {
                uidByThird.put(p + ":" + key, uid);
            }
        }
    }

    void removeUser(Map<String, String> u) {
        users.remove(u.get("uid"));
        uidByToken.remove(u.get("user_token"));
        if (!u.get("phone").isEmpty()) {
            uidByPhone.remove(u.get("phone"));
        }
    }

    Map<String, String> byPhone(String phone) {
        String uid = uidByPhone.get(phone);
        return uid == null ? null : users.get(uid);
    }

    Map<String, String> byToken(String token) {
        String uid = uidByToken.get(token);
        return uid == null ? null : users.get(uid);
    }

    Map<String, String> byThird(String platform, String key) {
        String uid = uidByThird.get(platform + ":" + key);
        return uid == null ? null : users.get(uid);
    }

    static boolean frozen(Map<String, String> u) {
        return "true".equals(u.get("frozen"));
    }

    /** Replaces the user's token with a fresh random one (the old one stops working). */
    String issueToken(Map<String, String> u) {
        uidByToken.remove(u.get("user_token"));
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        String token = sb.toString();
        u.put("user_token", token);
        uidByToken.put(token, u.get("uid"));
        return token;
    }

    String newCaptcha(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        if (printCaptchas) {
            System.out.println("captcha for " + phone + ": " + code);
            System.out.flush();
        }
        return code;
    }

    /** Stores uploaded bytes under a new name "<prefix>_<n><ext>" and returns the name. */
    String putFile(String prefix, String originalName, byte[] data) {
        String ext = ".png";
        if (originalName != null) {
            int dot = originalName.lastIndexOf('.');
            if (dot >= 0 && originalName.length() - dot <= 6) {
                ext = originalName.substring(dot).toLowerCase();
            }
        }
        String name = prefix + "_" + (++lastFile) + ext;
        files.put(name, data);
        return name;
    }

    /** The LoginBean the app saves after login, register, third-party login and bind. */
    static Map<String, String> loginBean(Map<String, String> u) {
        Map<String, String> b = new LinkedHashMap<String, String>();
        b.put("apply", u.get("apply"));
        b.put("complete", u.get("complete"));
        b.put("isvip", isVip(u) ? "1" : "0");
        b.put("news", u.get("news"));
        b.put("nickname", u.get("nickname"));
        b.put("qust", u.get("qust"));
        b.put("type", u.get("type"));
        b.put("uid", u.get("uid"));
        b.put("user_token", u.get("user_token"));
        b.put("vip", u.get("vip"));
        return b;
    }

    /** vip holds the expiry in epoch seconds; "0" means none. */
    static boolean isVip(Map<String, String> u) {
        try {
            return Long.parseLong(u.get("vip")) > System.currentTimeMillis() / 1000L;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
