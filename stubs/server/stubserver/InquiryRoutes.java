// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Consult endpoints: boards, questions, answers, experts, search, posting and paying.
 *
 * Tables (all fields strings; seeded from seed-inquiry.json, the rest made by requests):
 * - "equip_types": equipment categories, which are also the question boards: id, bid (parent id,
 *   "0" for the top level), name, img (file name), rid, del. The counts count and today_count are
 *   worked out from "questions" when listed (a top-level row counts its children's questions).
 * - "questions" (IssueBean): id, uid (asker), bid (second-level equip_types id), type, title,
 *   content, img (file names joined by ';', "" for none), thumb, nickname, ctime (epoch seconds),
 *   answer (number of answers), read, collect (number of followers). type, thumb and nickname are
 *   the asker's, refreshed from the user when sent; collected is worked out per viewer.
 * - "answers" (AdoptReplyBean + qid): id, qid (question id), uid, type, thumb, nickname, ctime,
 *   content, img, zan (number of likes), adopt ("1" adopted), thank (the asker's thanks). iszan is
 *   worked out per viewer.
 * - "follows": uid follows fuid.
 * - "collects": uid follows a question: type "inquiry" (as the mine screens read it), target =
 *   question id.
 * - "likes": uid likes an answer: target = answer id.
 * - "purchases": what a user paid for with points: uid, type ("answer": target = question id,
 *   "consult": target = expert uid), ctime. A paid consultation also sets "paid" = "1" on the
 *   chat's "consultations" row (uid, euid). (Papers are paid through RoomRoutes.)
 * - "bills" (the points bill the mine screens show; IntegralItem + uid): uid, num ("1" = points
 *   spent), content, ctime.
 * Users: experts are users of type "2" (seeded under "expert_users" with the other demo accounts);
 * a user's points are the user field "integral", the VIP end (epoch seconds) "vip" and its plan
 * "vip_type" (1 month, 2 quarter, 3 year; prices in the "vip_plans" table).
 */
final class InquiryRoutes {
    /** The collects type of a question. */
    static final String QUESTION = "inquiry";
    /** Points per yuan: the app shows a price of N yuan as N x 100 points. */
    static final int POINTS_PER_YUAN = 100;
    /** Price in yuan of one question's answers and of a consultation. */
    static final int ONE_PAYMENT_YUAN = 1;
    /** Replies shown on the question page (the rest on the "all answers" page). */
    private static final int TOP_REPLIES = 4;
    private static final int[] VIP_DAYS = {0, 31, 92, 365};

    private InquiryRoutes() {
    }

    static void install(StubServer server) {
        final Store store = server.store;
        for (Map<String, String> seeded : store.table("expert_users")) {
            Map<String, String> u = store.newUser();
            u.putAll(seeded);
            store.addUser(u);
        }
        store.tables.remove("expert_users");
        for (String table : new String[]{"questions", "answers"}) {
            for (Map<String, String> row : store.table(table)) {
                for (String name : f(row, "img").split(";")) {
                    if (!name.isEmpty() && !store.files.containsKey(name)) {
                        store.files.put(name, picture(store.files.size()));
                    }
                }
            }
        }

        server.route("app/equip/types", req -> {
            String bid = req.str("bid").isEmpty() ? "0" : req.str("bid");
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> t : store.where("equip_types", "bid", bid)) {
                Map<String, String> row = new LinkedHashMap<String, String>(t);
                Set<String> boards = new LinkedHashSet<String>();
                boards.add(t.get("id"));
                for (Map<String, String> child : store.where("equip_types", "bid", t.get("id"))) {
                    boards.add(child.get("id"));
                }
                int count = 0;
                int today = 0;
                long midnight = midnight();
                for (Map<String, String> q : store.table("questions")) {
                    if (boards.contains(q.get("bid"))) {
                        count++;
                        if (number(q.get("ctime")) >= midnight) {
                            today++;
                        }
                    }
                }
                row.put("count", String.valueOf(count));
                row.put("today_count", String.valueOf(today));
                list.add(row);
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/inquiry/lists", req -> {
            Map<String, String> viewer = viewer(store, req);
            return Reply.ok("成功", Reply.list(questions(store, page(req, newest(store.where("questions", "bid",
                    req.str("bid")))), viewer)));
        });

        server.route("app/inquiry/search", req -> {
            String search = req.str("search");
            List<Map<String, String>> found = new ArrayList<Map<String, String>>();
            for (Map<String, String> q : store.table("questions")) {
                if (search.isEmpty() || q.get("title").contains(search) || q.get("content").contains(search)) {
                    found.add(q);
                }
            }
            return Reply.ok("成功", Reply.list(questions(store, page(req, newest(found)), viewer(store, req))));
        });

        server.route("app/inquiry/info", req -> {
            Map<String, String> viewer = viewer(store, req);
            Map<String, String> q = requireQuestion(store, req.str("id"));
            q.put("read", String.valueOf(number(q.get("read")) + 1));
            List<Map<String, String>> adopt = new ArrayList<Map<String, String>>();
            List<Map<String, String>> reply = new ArrayList<Map<String, String>>();
            for (Map<String, String> a : topAnswers(store, q.get("id"))) {
                if ("1".equals(a.get("adopt"))) {
                    adopt.add(answer(store, a, viewer));
                } else if (reply.size() < TOP_REPLIES) {
                    reply.add(answer(store, a, viewer));
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("paid", mayReadAll(store, viewer, q) ? "1" : "0");
            data.put("info", question(store, q, viewer));
            data.put("follow", viewer != null
                    && store.find("follows", "uid", viewer.get("uid"), "fuid", q.get("uid")) != null ? "1" : "0");
            data.put("collect", collected(store, viewer, q) ? "1" : "0");
            data.put("adopt", adopt);
            data.put("reply", reply);
            return Reply.ok("成功", data);
        });

        // All the answers, adopted first, then by likes.
        server.route("app/inquiry/reply", req -> {
            Map<String, String> viewer = viewer(store, req);
            Map<String, String> q = requireQuestion(store, req.str("id"));
            List<Map<String, String>> reply = new ArrayList<Map<String, String>>();
            for (Map<String, String> a : page(req, topAnswers(store, q.get("id")))) {
                reply.add(answer(store, a, viewer));
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("reply", reply);
            return Reply.ok("成功", data);
        });

        server.route("app/inquiry/collect", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> q = requireQuestion(store, req.str("id"));
            boolean now = toggle(store, "collects", u, "type", QUESTION, "target", q.get("id"));
            q.put("collect", String.valueOf(store.where("collects", "type", QUESTION, "target", q.get("id")).size()));
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("collected", now ? "1" : "0");
            return Reply.ok(now ? "关注成功" : "已取消关注", data);
        });

        server.route("app/inquiry/zan", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> a = store.find("answers", "id", req.str("id"));
            if (a == null) {
                throw Failure.failed("回答不存在");
            }
            boolean now = toggle(store, "likes", u, "target", a.get("id"));
            a.put("zan", String.valueOf(Math.max(0, number(a.get("zan")) + (now ? 1 : -1))));
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("collected", now ? "1" : "0");
            return Reply.ok(now ? "点赞成功" : "已取消点赞", data);
        });

        server.route("app/user/collect", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> other = requireUserById(store, req.str("uid"));
            if (other == u) {
                throw Failure.failed("不能关注自己哦");
            }
            boolean now = toggle(store, "follows", u, "fuid", other.get("uid"));
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("followed", now ? "1" : "0");
            return Reply.ok(now ? "关注成功" : "已取消关注", data);
        });

        server.route("app/inquiry/expert_search", req -> {
            Map<String, String> viewer = viewer(store, req);
            String search = req.str("search");
            List<Map<String, String>> found = new ArrayList<Map<String, String>>();
            for (Map<String, String> u : store.users.values()) {
                if ("2".equals(u.get("type")) && !Store.frozen(u) && (search.isEmpty()
                        || f(u, "nametrue").contains(search) || f(u, "nickname").contains(search)
                        || f(u, "label").contains(search))) {
                    found.add(u);
                }
            }
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> u : page(req, found)) {
                list.add(expert(store, u, viewer));
            }
            return Reply.ok("成功", Reply.list(list));
        });

        Handler profile = req -> {
            Map<String, String> viewer = viewer(store, req);
            Map<String, String> u = requireUserById(store, req.str("uid"));
            Map<String, String> info = new LinkedHashMap<String, String>();
            for (String k : new String[]{"thumb", "nametrue", "type", "sex", "label", "experience", "content"}) {
                info.put(k, f(u, k));
            }
            if (info.get("nametrue").isEmpty()) {
                info.put("nametrue", f(u, "nickname"));
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("info", info);
            data.put("fans", String.valueOf(store.where("follows", "fuid", u.get("uid")).size()));
            data.put("follow", String.valueOf(store.where("follows", "uid", u.get("uid")).size()));
            data.put("followed", viewer != null
                    && store.find("follows", "uid", viewer.get("uid"), "fuid", u.get("uid")) != null ? "1" : "0");
            List<Map<String, String>> asked = newest(store.where("questions", "uid", u.get("uid")));
            data.put("inquiry", String.valueOf(asked.size()));
            data.put("answer", String.valueOf(store.where("answers", "uid", u.get("uid")).size()));
            data.put("list", questions(store, asked, viewer));
            return Reply.ok("成功", data);
        };
        server.route("app/user/info_0", profile);
        server.route("app/user/info_1", profile);
        server.route("app/user/info_2", profile);

        server.route("app/user/fans", req -> {
            Map<String, String> viewer = viewer(store, req);
            Map<String, String> u = requireUserById(store, req.str("uid"));
            return Reply.ok("成功", people(store, "fans", u, viewer));
        });

        server.route("app/user/follow", req -> {
            Map<String, String> viewer = viewer(store, req);
            Map<String, String> u = requireUserById(store, req.str("uid"));
            return Reply.ok("成功", people(store, "follow", u, viewer));
        });

        server.route("app/user/publish", req -> {
            Map<String, String> u = requireUserById(store, req.str("uid"));
            return Reply.ok("成功", Reply.list(questions(store, page(req, newest(store.where("questions", "uid",
                    u.get("uid")))), viewer(store, req))));
        });

        server.route("app/user/answer", req -> {
            Map<String, String> u = requireUserById(store, req.str("uid"));
            Set<String> ids = new LinkedHashSet<String>();
            for (Map<String, String> a : store.where("answers", "uid", u.get("uid"))) {
                ids.add(a.get("qid"));
            }
            List<Map<String, String>> answered = new ArrayList<Map<String, String>>();
            for (String id : ids) {
                Map<String, String> q = store.find("questions", "id", id);
                if (q != null) {
                    answered.add(q);
                }
            }
            return Reply.ok("成功", Reply.list(questions(store, page(req, newest(answered)), viewer(store, req))));
        });

        // Posting (type "1") or editing one's own question (type "2", id; img_url keeps old pictures).
        server.route("Upload/ReleseInquiry", req -> {
            Map<String, String> u = uploader(store, req);
            if (store.find("equip_types", "id", req.str("bid")) == null) {
                throw Failure.failed("请选择设备类型");
            }
            if (req.str("title").isEmpty()) {
                throw Failure.failed("请输入标题");
            }
            if (req.str("content").isEmpty()) {
                throw Failure.failed("请输入描述的内容哦！");
            }
            Map<String, String> q;
            List<String> img = new ArrayList<String>();
            if ("2".equals(req.str("type"))) {
                q = requireQuestion(store, req.str("id"));
                if (!q.get("uid").equals(u.get("uid"))) {
                    throw Failure.failed("只能编辑自己的问题");
                }
                for (String name : req.str("img_url").split(";")) {
                    if (!name.trim().isEmpty()) {
                        img.add(name.trim());
                    }
                }
            } else {
                q = new LinkedHashMap<String, String>();
                q.put("uid", u.get("uid"));
                q.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
                q.put("answer", "0");
                q.put("read", "0");
                q.put("collect", "0");
                store.insert("questions", q);
            }
            img.addAll(storeFiles(store, req, "inquiry"));
            while (img.size() > 3) {
                img.remove(0);
            }
            q.put("bid", req.str("bid"));
            q.put("title", req.str("title"));
            q.put("content", req.str("content"));
            q.put("img", String.join(";", img));
            asker(store, q);
            return Reply.upload("200", "发布成功", q.get("id"));
        });

        // An answer to the question "bid", by a maintainer or an expert, with pictures.
        server.route("Upload/Answer", req -> {
            Map<String, String> u = uploader(store, req);
            Map<String, String> q = requireQuestion(store, req.str("bid"));
            if (!"1".equals(u.get("type")) && !"2".equals(u.get("type"))) {
                throw Failure.failed("只有运维人员和专家可以回答问题");
            }
            if (q.get("uid").equals(u.get("uid"))) {
                throw Failure.failed("不可以给自己写答案哦！");
            }
            if (req.str("content").isEmpty()) {
                throw Failure.failed("请输入答案哦！");
            }
            Map<String, String> a = new LinkedHashMap<String, String>();
            a.put("qid", q.get("id"));
            a.put("uid", u.get("uid"));
            a.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
            a.put("content", req.str("content"));
            a.put("img", String.join(";", storeFiles(store, req, "answer")));
            a.put("zan", "0");
            a.put("adopt", "0");
            a.put("thank", "");
            store.insert("answers", a);
            q.put("answer", String.valueOf(store.where("answers", "qid", q.get("id")).size()));
            return Reply.upload("200", "回答成功", a.get("id"));
        });

        // Paying: type "0" points (done here), "1" Alipay, "2" WeChat. For the last two the server
        // only hands out the order to pay; nothing is unlocked until the payment service confirms,
        // which never happens here.
        server.route("app/inquiry/pay", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> q = requireQuestion(store, req.str("id"));
            if ("0".equals(req.str("type")) && !mayReadAll(store, u, q)) {
                spend(store, u, ONE_PAYMENT_YUAN, "付费查看答案：" + q.get("title"));
                purchase(store, u, "answer", q.get("id"));
            }
            return Reply.ok(paidDesc(req), order(store, u, req, "answer" + q.get("id"), ONE_PAYMENT_YUAN));
        });

        server.route("app/inquiry/ex_pay", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> expert = requireUserById(store, req.str("id"));
            if ("0".equals(req.str("type"))) {
                spend(store, u, ONE_PAYMENT_YUAN, "付费咨询：" + name(expert));
                purchase(store, u, "consult", expert.get("uid"));
                Map<String, String> c = store.find("consultations", "uid", u.get("uid"), "euid", expert.get("uid"));
                if (c == null) {
                    c = new LinkedHashMap<String, String>();
                    c.put("uid", u.get("uid"));
                    c.put("euid", expert.get("uid"));
                    c.put("free", "0");
                    store.insert("consultations", c);
                }
                c.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
                c.put("paid", "1");
            }
            return Reply.ok(paidDesc(req), order(store, u, req, "consult" + expert.get("uid"), ONE_PAYMENT_YUAN));
        });

        // VIP for time 1 (month), 2 (quarter) or 3 (year), at the price of that plan.
        server.route("app/my/pay", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            int time = (int) number(req.str("time"));
            List<Map<String, String>> plans = store.table("vip_plans");
            if (time < 1 || time > 3 || plans.size() < time) {
                throw Failure.failed("请选择VIP套餐");
            }
            Map<String, String> plan = plans.get(time - 1);
            int price = (int) number(plan.get("postage"));
            if ("0".equals(req.str("type"))) {
                spend(store, u, price, "开通VIP：" + f(plan, "title"));
                long now = System.currentTimeMillis() / 1000L;
                long from = Store.isVip(u) ? number(u.get("vip")) : now;
                u.put("vip", String.valueOf(from + VIP_DAYS[time] * 86400L));
                u.put("vip_type", String.valueOf(time));
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>(order(store, u, req, "vip" + time, price));
            data.put("vip", number(u.get("vip")));
            return Reply.ok(paidDesc(req), data);
        });
    }

    private static String paidDesc(Request req) {
        return "0".equals(req.str("type")) ? "支付成功" : "下单成功";
    }

    /** The user behind user_token, or null (guests may read). */
    private static Map<String, String> viewer(Store store, Request req) {
        return store.byToken(req.str("user_token"));
    }

    /** The posting user of an Upload/ form (they carry uid, not a token). */
    private static Map<String, String> uploader(Store store, Request req) {
        Map<String, String> u = store.users.get(req.str("uid"));
        if (u == null) {
            throw Failure.failed("请先登录");
        }
        AccountRoutes.requireNotFrozen(u);
        return u;
    }

    private static Map<String, String> requireUserById(Store store, String uid) {
        Map<String, String> u = store.users.get(uid);
        if (u == null) {
            throw Failure.failed("用户不存在");
        }
        return u;
    }

    private static Map<String, String> requireQuestion(Store store, String id) {
        Map<String, String> q = store.find("questions", "id", id);
        if (q == null || id.isEmpty()) {
            throw Failure.failed("问题不存在");
        }
        return q;
    }

    /** Whether the viewer may see all the answers: the asker, a VIP, or one who paid for them. */
    private static boolean mayReadAll(Store store, Map<String, String> viewer, Map<String, String> q) {
        return viewer != null && (viewer.get("uid").equals(q.get("uid")) || Store.isVip(viewer)
                || store.find("purchases", "uid", viewer.get("uid"), "type", "answer", "target", q.get("id")) != null);
    }

    private static boolean collected(Store store, Map<String, String> viewer, Map<String, String> q) {
        return viewer != null && store.find("collects", "uid", viewer.get("uid"), "type", QUESTION, "target",
                q.get("id")) != null;
    }

    /** Adds or removes the row (uid + the pairs); true when it is now there. */
    private static boolean toggle(Store store, String table, Map<String, String> u, String... pairs) {
        String[] keys = new String[pairs.length + 2];
        keys[0] = "uid";
        keys[1] = u.get("uid");
        System.arraycopy(pairs, 0, keys, 2, pairs.length);
        Map<String, String> row = store.find(table, keys);
        if (row != null) {
            store.table(table).remove(row);
            return false;
        }
        row = new LinkedHashMap<String, String>();
        for (int i = 0; i + 1 < keys.length; i += 2) {
            row.put(keys[i], keys[i + 1]);
        }
        row.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
        store.insert(table, row);
        return true;
    }

    /** Takes the price in points from the user, or refuses with the server's reason. */
    private static void spend(Store store, Map<String, String> u, int yuan, String what) {
        BigDecimal points = BigDecimal.valueOf((long) yuan * POINTS_PER_YUAN);
        BigDecimal score;
        try {
            score = new BigDecimal(u.get("integral"));
        } catch (RuntimeException e) {
            score = BigDecimal.ZERO;
        }
        if (score.compareTo(points) < 0) {
            throw Failure.failed("积分不足，需要" + points + "积分，您当前有" + score.stripTrailingZeros().toPlainString()
                    + "积分");
        }
        BigDecimal left = score.subtract(points);
        u.put("integral", left.signum() == 0 ? "0" : left.stripTrailingZeros().toPlainString());
        Map<String, String> log = new LinkedHashMap<String, String>();
        log.put("uid", u.get("uid"));
        log.put("num", "1");
        log.put("content", what + " -" + points + " 积分");
        log.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
        store.insert("bills", log);
    }

    private static void purchase(Store store, Map<String, String> u, String type, String target) {
        Map<String, String> row = new LinkedHashMap<String, String>();
        row.put("uid", u.get("uid"));
        row.put("type", type);
        row.put("target", target);
        row.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
        store.insert("purchases", row);
    }

    /** BaseData: the order for Alipay (s) and WeChat (prepay_id), made for this user and item. */
    private static Map<String, String> order(Store store, Map<String, String> u, Request req, String item, int yuan) {
        String no = u.get("uid") + "-" + item + "-" + System.currentTimeMillis();
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("s", "1".equals(req.str("type"))
                ? "out_trade_no=\"" + no + "\"&subject=\"" + item + "\"&total_fee=\"" + yuan + "\"" : "");
        data.put("prepay_id", "2".equals(req.str("type")) ? "wx" + Math.abs(no.hashCode()) + store.random.nextInt(1000)
                : "");
        return data;
    }

    /** Newest first. */
    private static List<Map<String, String>> newest(List<Map<String, String>> rows) {
        List<Map<String, String>> sorted = new ArrayList<Map<String, String>>(rows);
        Collections.sort(sorted, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                int byTime = Long.compare(number(b.get("ctime")), number(a.get("ctime")));
                return byTime != 0 ? byTime : Long.compare(number(b.get("id")), number(a.get("id")));
            }
        });
        return sorted;
    }

    /** A question's answers: adopted first, then most liked, then newest. */
    private static List<Map<String, String>> topAnswers(Store store, String qid) {
        List<Map<String, String>> sorted = newest(store.where("answers", "qid", qid));
        Collections.sort(sorted, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                int byAdopt = Boolean.compare("1".equals(b.get("adopt")), "1".equals(a.get("adopt")));
                return byAdopt != 0 ? byAdopt : Long.compare(number(b.get("zan")), number(a.get("zan")));
            }
        });
        return sorted;
    }

    /** The rows of page "page" (from 1) of "limit" rows (default 10). */
    static <T> List<T> page(Request req, List<T> rows) {
        int page = Math.max(1, (int) number(req.str("page")));
        int limit = req.str("limit").isEmpty() ? 10 : Math.max(1, (int) number(req.str("limit")));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    private static List<Map<String, String>> questions(Store store, List<Map<String, String>> rows,
                                                      Map<String, String> viewer) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> q : rows) {
            out.add(question(store, q, viewer));
        }
        return out;
    }

    /** An IssueBean as this viewer sees it. */
    static Map<String, String> question(Store store, Map<String, String> q, Map<String, String> viewer) {
        asker(store, q);
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (String k : new String[]{"id", "uid", "bid", "type", "title", "content", "img", "thumb", "nickname",
                "ctime", "answer", "read", "collect"}) {
            row.put(k, f(q, k));
        }
        row.put("collected", collected(store, viewer, q) ? "1" : "0");
        return row;
    }

    /** Copies the asker's role, avatar and name into the question row. */
    private static void asker(Store store, Map<String, String> q) {
        Map<String, String> u = store.users.get(q.get("uid"));
        if (u != null) {
            q.put("type", f(u, "type"));
            q.put("thumb", f(u, "thumb"));
            q.put("nickname", name(u));
        }
    }

    /** An AdoptReplyBean as this viewer sees it. */
    private static Map<String, String> answer(Store store, Map<String, String> a, Map<String, String> viewer) {
        Map<String, String> u = store.users.get(a.get("uid"));
        if (u != null) {
            a.put("type", f(u, "type"));
            a.put("thumb", f(u, "thumb"));
            a.put("nickname", name(u));
        }
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (String k : new String[]{"id", "qid", "uid", "type", "thumb", "nickname", "ctime", "content", "img", "zan",
                "thank", "adopt"}) {
            row.put(k, f(a, k));
        }
        row.put("zan", String.valueOf(number(row.get("zan"))));
        row.put("iszan", viewer != null && store.find("likes", "uid", viewer.get("uid"), "target", a.get("id")) != null
                ? "1" : "0");
        return row;
    }

    /** An ExpertBean as this viewer sees it. */
    private static Map<String, String> expert(Store store, Map<String, String> u, Map<String, String> viewer) {
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (String k : new String[]{"uid", "nametrue", "nickname", "thumb", "label", "type", "sex", "experience",
                "content"}) {
            row.put(k, f(u, k));
        }
        if (row.get("nametrue").isEmpty()) {
            row.put("nametrue", f(u, "nickname"));
        }
        row.put("follow", String.valueOf(store.where("follows", "uid", u.get("uid")).size()));
        row.put("fans", String.valueOf(store.where("follows", "fuid", u.get("uid")).size()));
        row.put("answer", String.valueOf(store.where("answers", "uid", u.get("uid")).size()));
        row.put("followed", viewer != null
                && store.find("follows", "uid", viewer.get("uid"), "fuid", u.get("uid")) != null ? "1" : "0");
        return row;
    }

    /** {"fans": who follows u} or {"follow": whom u follows}, each as the viewer sees them. */
    static Map<String, Object> people(Store store, String key, Map<String, String> u, Map<String, String> viewer) {
        boolean fans = "fans".equals(key);
        List<Map<String, String>> people = new ArrayList<Map<String, String>>();
        for (Map<String, String> f : store.where("follows", fans ? "fuid" : "uid", u.get("uid"))) {
            Map<String, String> other = store.users.get(f.get(fans ? "uid" : "fuid"));
            if (other != null) {
                people.add(person(store, other, viewer));
            }
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put(key, people);
        return data;
    }

    /** An AttentionUserBean: follow "1" when the viewer follows that person. */
    static Map<String, String> person(Store store, Map<String, String> u, Map<String, String> viewer) {
        Map<String, String> row = new LinkedHashMap<String, String>();
        row.put("fuid", u.get("uid"));
        row.put("nickname", name(u));
        row.put("nametrue", f(u, "nametrue"));
        row.put("thumb", f(u, "thumb"));
        row.put("label", f(u, "label"));
        row.put("type", f(u, "type"));
        row.put("follow", viewer != null && store.find("follows", "uid", viewer.get("uid"), "fuid", u.get("uid")) != null
                ? "1" : "0");
        return row;
    }

    /** Stores the request's uploaded pictures; returns their names. */
    private static List<String> storeFiles(Store store, Request req, String prefix) {
        List<String> names = new ArrayList<String>();
        for (Request.Part part : req.files.values()) {
            if (part.data.length > 0) {
                names.add(store.putFile(prefix, part.filename, part.data));
            }
        }
        return names;
    }

    /** The name shown for a user: the nickname, else the real name. */
    static String name(Map<String, String> u) {
        return !f(u, "nickname").isEmpty() ? f(u, "nickname") : f(u, "nametrue");
    }

    private static String f(Map<String, String> row, String key) {
        String v = row.get(key);
        return v == null ? "" : v;
    }

    static long number(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A small plain-coloured PNG standing in for a seeded picture. */
    private static byte[] picture(int n) {
        return HomeRoutes.png(160, 120, 0x005DAD + n * 0x203040 & 0xFFFFFF);
    }

    private static long midnight() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }
}
