// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Personal centre endpoints: my info, messages, feedback, sharing, my questions and answers,
 * adopting an answer, collections, fans and follows, points bill and withdrawal, my equipment, and
 * the profile save of the maintainer form; my points (app/my/score) for the paying screen.
 *
 * Shared tables (see InquiryRoutes, HomeRoutes, RoomRoutes) read and changed here by the field
 * names the app's beans use: "questions", "answers" (+ qid), "follows" (uid follows fuid),
 * "collects" (uid, type "inquiry" question / "repository" / "lession", target), "bills" (the
 * points bill: IntegralItem + uid), "messages" (uid, title, content, ctime, read "1" once listed),
 * "equip_types", "repository", "lessons". Points are the user field "integral". Own tables: "cash"
 * (withdrawals: uid, num, money, content, ctime), "feedbacks" (uid, content, ctime) and "equipments"
 * (uid + MyEquimentBean fields). Demo accounts come with seed-mine.json under "expert_users", which
 * InquiryRoutes turns into users.
 */
final class MineRoutes {
    static final String QUESTION = InquiryRoutes.QUESTION;
    static final String REPOSITORY = HomeRoutes.COLLECT_TYPE;
    static final String LESSON = RoomRoutes.COLLECT_TYPE;
    /** The least amount of points one withdrawal takes. */
    static final int CASH_MIN = 100;
    static final int ADOPT_POINTS = 10;

    private MineRoutes() {
    }

    static void install(final StubServer server) {
        final Store store = server.store;

        server.route("app/my/my_info", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            String uid = u.get("uid");
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            int unread = 0;
            for (Map<String, String> m : store.where("messages", "uid", uid)) {
                unread += "1".equals(m.get("read")) ? 0 : 1;
            }
            data.put("message", unread);
            data.put("sign", 0);
            data.put("collect", store.where("collects", "uid", uid).size());
            data.put("follow", String.valueOf(store.where("follows", "uid", uid).size()));
            data.put("fans", String.valueOf(store.where("follows", "fuid", uid).size()));
            data.put("info", info(store, u));
            return Reply.ok("成功", data);
        });

        // The maintainer form sends nametrue and post as well; an expert stays an expert.
        server.route("app/my/message", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            List<Map<String, String>> rows = newestFirst(store.where("messages", "uid", u.get("uid")));
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> m : InquiryRoutes.page(req, rows)) {
                m.put("read", "1");
                list.add(pick(m, "id", "title", "content", "ctime"));
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/feedback", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            if (req.str("content").isEmpty()) {
                throw Failure.failed("请输入您的意见内容");
            }
            store.insert("feedbacks", row("uid", u.get("uid"), "content", req.str("content"), "ctime", now()));
            return Reply.ok("提交成功", null);
        });

        server.route("app/my/share", req -> {
            AccountRoutes.requireUser(store, req);
            return Reply.ok("分享成功", null);
        });

        server.route("app/my/score", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("score", plain(points(u)));
            data.put("wx", 0);
            return Reply.ok("成功", data);
        });

        server.route("app/my/score_log", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            return Reply.ok("成功", Reply.list(items(InquiryRoutes.page(req, newestFirst(store.where("bills", "uid", u.get("uid")))))));
        });

        server.route("app/my/cash_log", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            return Reply.ok("成功", Reply.list(items(InquiryRoutes.page(req, newestFirst(store.where("cash", "uid", u.get("uid")))))));
        });

        server.route("app/my/cash_apply", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            BigDecimal money;
            try {
                money = new BigDecimal(req.str("money"));
            } catch (NumberFormatException e) {
                throw Failure.failed("请输入提现金额");
            }
            if (money.compareTo(BigDecimal.valueOf(CASH_MIN)) < 0) {
                throw Failure.failed("提现积分不能小于" + CASH_MIN);
            }
            if (money.compareTo(points(u)) > 0) {
                throw Failure.failed("积分不足");
            }
            String amount = plain(money);
            u.put("integral", plain(points(u).subtract(money)));
            store.insert("cash", row("uid", u.get("uid"), "num", "1", "money", amount,
                    "content", "申请提现 " + amount + " 积分", "ctime", now()));
            store.insert("bills", row("uid", u.get("uid"), "num", "1", "content", "提现 " + amount + " 积分", "ctime", now()));
            message(store, u.get("uid"), "提现申请", "您申请提现 " + amount + " 积分，请等待审核。");
            return Reply.ok("申请成功", null);
        });

        server.route("app/my/my_inquiry", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> q : InquiryRoutes.page(req, newestFirst(store.where("questions", "uid", u.get("uid"))))) {
                list.add(InquiryRoutes.question(store, q, u));
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/del_inquiry", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> q = myQuestion(store, u, req.str("id"));
            store.table("questions").remove(q);
            store.table("answers").removeAll(store.where("answers", "qid", q.get("id")));
            store.table("collects").removeAll(store.where("collects", "type", QUESTION, "target", q.get("id")));
            return Reply.ok("删除成功", null);
        });

        server.route("app/my/take_reply", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> a = store.find("answers", "id", req.str("id"));
            if (a == null) {
                throw Failure.failed("该回答不存在");
            }
            Map<String, String> q = myQuestion(store, u, a.get("qid"));
            if (!store.where("answers", "qid", q.get("id"), "adopt", "1").isEmpty()) {
                throw Failure.failed("该问题已经采纳过答案了");
            }
            a.put("adopt", "1");
            a.put("thank", req.str("thank"));
            Map<String, String> answerer = store.users.get(a.get("uid"));
            if (answerer != null) {
                addPoints(store, answerer, ADOPT_POINTS, "回答被采纳");
                message(store, answerer.get("uid"), "回答被采纳", "您对“" + q.get("title") + "”的回答被采纳了。"
                        + (req.str("thank").isEmpty() ? "" : "感谢语：" + req.str("thank")));
            }
            return Reply.ok("采纳成功", null);
        });

        // The experts who answered the question.
        server.route("app/inquiry/expert_list", req -> {
            AccountRoutes.requireUser(store, req);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            List<String> seen = new ArrayList<String>();
            for (Map<String, String> a : store.where("answers", "qid", req.str("id"))) {
                Map<String, String> e = store.users.get(a.get("uid"));
                if (e != null && "2".equals(e.get("type")) && !seen.contains(e.get("uid"))) {
                    seen.add(e.get("uid"));
                    Map<String, String> row = pick(e, "uid", "nametrue", "nickname", "thumb", "label", "type", "experience");
                    if (row.get("nametrue").isEmpty()) {
                        row.put("nametrue", row.get("nickname"));
                    }
                    list.add(row);
                }
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/my_reply", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> a : InquiryRoutes.page(req, newestFirst(store.where("answers", "uid", u.get("uid"))))) {
                Map<String, String> q = store.find("questions", "id", a.get("qid"));
                if (q == null) {
                    continue;
                }
                Map<String, String> asker = InquiryRoutes.question(store, q, u);
                Map<String, String> row = new LinkedHashMap<String, String>();
                row.put("bid", q.get("id"));
                row.put("title", asker.get("title"));
                row.put("ithumb", asker.get("thumb"));
                row.put("inickname", asker.get("nickname"));
                row.put("icontent", asker.get("content"));
                row.put("iimg", asker.get("img"));
                row.put("thumb", u.get("thumb"));
                row.put("nickname", InquiryRoutes.name(u));
                row.putAll(pick(a, "ctime", "content", "img"));
                list.add(row);
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/collect_inquiry", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> q : collected(store, u, QUESTION, "questions", "id", req)) {
                list.add(InquiryRoutes.question(store, q, u));
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/collect_repository", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> a : collected(store, u, REPOSITORY, "repository", "rid", req)) {
                Map<String, String> row = pick(a, "rid", "url", "title", "describe", "name", "collection", "reading",
                        "content", "type");
                StringBuilder thumb = new StringBuilder();
                for (String f : pick(a, "thumb").get("thumb").split(";")) {
                    if (!f.isEmpty()) {
                        thumb.append(thumb.length() == 0 ? "" : ";").append(server.baseUrl()).append(StubServer.FILE_PREFIX).append(f);
                    }
                }
                row.put("thumb", thumb.toString());
                row.put("collected", "1");
                list.add(row);
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/collect_lession", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, String> l : collected(store, u, LESSON, "lessons", "cid", req)) {
                Map<String, Object> row = new LinkedHashMap<String, Object>(l);
                row.put("now", System.currentTimeMillis() / 1000L);
                list.add(row);
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/my_fans", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            return Reply.ok("成功", InquiryRoutes.people(store, "fans", u, u));
        });

        server.route("app/my/my_follow", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            return Reply.ok("成功", InquiryRoutes.people(store, "follow", u, u));
        });

        server.route("app/my/my_equip", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> e : store.where("equipments", "uid", u.get("uid"))) {
                list.add(pick(e, "id", "bid", "ename1", "ename2", "img_url", "content"));
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/my_equip_remove", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> e = store.find("equipments", "id", req.str("id"), "uid", u.get("uid"));
            if (e == null) {
                throw Failure.failed("该设备不存在");
            }
            store.table("equipments").remove(e);
            return Reply.ok("删除成功", null);
        });

        // type "1" adds (a photo is required), "2" edits row id (a new photo or the old img_url).
        server.route("Upload/MineEquipment", req -> {
            Map<String, String> u = store.users.get(req.str("uid"));
            if (u == null) {
                throw Failure.failed("用户不存在");
            }
            AccountRoutes.requireNotFrozen(u);
            Map<String, String> kind = equipmentType(store, req.str("bid"));
            if (kind == null) {
                throw Failure.failed("请选择设备类型");
            }
            if (req.str("content").isEmpty()) {
                throw Failure.failed("请输入设备情况");
            }
            Request.Part file = req.files.get("file");
            Map<String, String> e;
            if ("2".equals(req.str("type"))) {
                e = store.find("equipments", "id", req.str("id"), "uid", u.get("uid"));
                if (e == null) {
                    throw Failure.failed("该设备不存在");
                }
            } else {
                if (file == null || file.data.length == 0) {
                    throw Failure.failed("请上传设备图片");
                }
                e = store.insert("equipments", row("uid", u.get("uid"), "img_url", ""));
            }
            e.put("bid", kind.get("id"));
            Map<String, String> parent = equipmentType(store, kind.get("bid"));
            e.put("ename1", parent == null ? "" : parent.get("name"));
            e.put("ename2", kind.get("name"));
            e.put("content", req.str("content"));
            if (file != null && file.data.length > 0) {
                e.put("img_url", store.putFile("equip", file.filename, file.data));
            }
            return Reply.upload("200", "保存成功", e.get("id"));
        });
    }

    /** MyInfoBean.Info of a user: every field a string, as the profile screens read them. */
    private static Map<String, String> info(Store store, Map<String, String> u) {
        Map<String, String> info = pick(u, "uid", "label", "plant", "nickname", "sex", "generator", "thumb", "nametrue",
                "field", "post", "type", "company", "experience", "vip", "wx_pay", "city", "apply", "at_start",
                "at_end", "complete");
        info.put("plant_name", nameOf(store.categories, "id", u.get("plant"), "name"));
        info.put("city_name", nameOf(store.organs, "id", u.get("city"), "jgmc"));
        StringBuilder fieldNames = new StringBuilder();
        for (String id : info.get("field").split(";")) {
            if (!id.isEmpty()) {
                fieldNames.append(nameOf(store.categories, "id", id, "name")).append(';');
            }
        }
        info.put("field_name", fieldNames.toString());
        info.put("usercode", pick(u, "phone").get("phone"));
        info.put("score", plain(points(u)));
        info.put("isvip", Store.isVip(u) ? "1" : "0");
        info.put("answer", String.valueOf(store.where("answers", "uid", u.get("uid")).size()));
        info.put("follow", String.valueOf(store.where("follows", "uid", u.get("uid")).size()));
        info.put("fans", String.valueOf(store.where("follows", "fuid", u.get("uid")).size()));
        return info;
    }

    private static Map<String, String> myQuestion(Store store, Map<String, String> u, String id) {
        Map<String, String> q = store.find("questions", "id", id);
        if (q == null) {
            throw Failure.failed("该问题不存在");
        }
        if (!u.get("uid").equals(q.get("uid"))) {
            throw Failure.failed("这不是您发布的问题");
        }
        return q;
    }

    /** The rows of table that the user collected with this type, newest collection first, paged. */
    private static List<Map<String, String>> collected(Store store, Map<String, String> u, String type, String table,
                                                       String key, Request req) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> c : newestFirst(store.where("collects", "uid", u.get("uid"), "type", type))) {
            Map<String, String> r = store.find(table, key, c.get("target"));
            if (r != null) {
                rows.add(r);
            }
        }
        return InquiryRoutes.page(req, rows);
    }

    /** An equipment kind of app/equip/types by id (bid "0" or empty for the top level). */
    private static Map<String, String> equipmentType(Store store, String id) {
        return id == null || id.isEmpty() ? null : store.find("equip_types", "id", id);
    }

    private static void addPoints(Store store, Map<String, String> u, int points, String why) {
        u.put("integral", plain(points(u).add(BigDecimal.valueOf(points))));
        store.insert("bills", row("uid", u.get("uid"), "num", "0", "content", why + " +" + points + " 积分", "ctime", now()));
    }

    private static void message(Store store, String uid, String title, String content) {
        store.insert("messages", row("uid", uid, "title", title, "content", content, "ctime", now(), "read", "0"));
    }

    private static BigDecimal points(Map<String, String> u) {
        try {
            return new BigDecimal(u.get("integral"));
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /** IntegralItem rows. */
    private static List<Map<String, String>> items(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> r : rows) {
            out.add(pick(r, "num", "content", "ctime"));
        }
        return out;
    }

    private static String nameOf(List<Map<String, String>> rows, String key, String value, String field) {
        for (Map<String, String> r : rows) {
            if (value != null && value.equals(r.get(key))) {
                return r.get(field);
            }
        }
        return "";
    }

    /** The given fields of a row, "" for the missing ones. */
    private static Map<String, String> pick(Map<String, String> from, String... keys) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        for (String k : keys) {
            String v = from.get(k);
            out.put(k, v == null ? "" : v);
        }
        return out;
    }

    private static Map<String, String> row(String... keyValues) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** Later rows first (rows are kept in insertion order). */
    private static List<Map<String, String>> newestFirst(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>(rows);
        Collections.reverse(out);
        return out;
    }

}
