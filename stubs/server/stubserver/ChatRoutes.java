// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat endpoints: the consultation partner and my consultations.
 *
 * Table "consultations": one row per user and expert consulted (uid, euid, ctime, free, paid). A
 * user who is neither VIP nor expert has FREE_CONSULTATIONS free ones; each new expert consulted
 * while some are left uses one ("free" = "1") and stays open afterwards. Paying for a consultation
 * (app/inquiry/ex_pay) sets its "paid" to "1".
 */
final class ChatRoutes {
    static final int FREE_CONSULTATIONS = 3;

    private ChatRoutes() {
    }

    static void install(StubServer server) {
        final Store store = server.store;

        // With another user's uid: that user as the chat partner, the caller's free consultations
        // left and whether the chat is open ("paid"). With the caller's own uid or none: the
        // caller's consultations, newest first.
        server.route("app/user/get_cloud_token", req -> {
            Map<String, String> me = AccountRoutes.requireUser(store, req);
            String uid = req.str("uid");
            if (uid.isEmpty() || uid.equals(me.get("uid"))) {
                List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                for (Map<String, String> c : store.where("consultations", "uid", me.get("uid"))) {
                    Map<String, String> expert = store.users.get(c.get("euid"));
                    if (expert != null) {
                        Map<String, String> row = partner(expert);
                        row.put("ctime", c.get("ctime"));
                        list.add(0, row);
                    }
                }
                return Reply.ok("成功", Reply.list(list));
            }
            Map<String, String> partner = store.users.get(uid);
            if (partner == null) {
                throw Failure.failed("用户不存在");
            }
            boolean consult = "2".equals(partner.get("type")) && !"2".equals(me.get("type"));
            boolean gated = consult && !Store.isVip(me);
            int left = freeLeft(store, me);
            Map<String, String> c = store.find("consultations", "uid", me.get("uid"), "euid", uid);
            boolean started = false;
            if (consult && c == null) {
                c = new LinkedHashMap<String, String>();
                c.put("uid", me.get("uid"));
                c.put("euid", uid);
                c.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
                c.put("free", gated && left > 0 ? "1" : "0");
                c.put("paid", "0");
                store.insert("consultations", c);
                me.put("qust", String.valueOf(freeLeft(store, me)));
                started = true;
            }
            boolean open = !gated || "1".equals(c.get("paid")) || ("1".equals(c.get("free")) && !started);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("info", partner(partner));
            data.put("uuid", "a" + uid);
            data.put("qust", String.valueOf(left));
            data.put("paid", open ? "1" : "0");
            return Reply.ok("成功", data);
        });
    }

    /** Free consultations the user has not used yet. */
    static int freeLeft(Store store, Map<String, String> u) {
        return Math.max(0, FREE_CONSULTATIONS - store.where("consultations", "uid", u.get("uid"), "free", "1").size());
    }

    /** The ExpertBean fields of a user. */
    private static Map<String, String> partner(Map<String, String> u) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (String f : new String[]{"uid", "nametrue", "nickname", "thumb", "label", "type", "sex", "experience",
                "content"}) {
            String v = u.get(f);
            m.put(f, v == null ? "" : v);
        }
        return m;
    }
}
