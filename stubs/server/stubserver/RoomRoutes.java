// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Classroom and exam endpoints: lessons and papers.
 *
 * Tables (seed-room.json): "lessons" (CLassInfo fields; look_nums = viewers now, nums = seats; the
 * state comes from the clock), "paper_groups" (id, states, name, img), "papers" (pid, bid, states,
 * name, img, content), "paper_questions" (pid + ExamItem fields). Made by requests: "lesson_viewers"
 * (uid, cid), "collects" (uid, type "lession", target cid), "paper_paid" (uid, pid) and
 * "exam_results" (uid, pid, result, time, ctime; the latest attempt per user and paper); paying
 * with points takes the user field "integral" and adds to "bills" (the points log).
 */
final class RoomRoutes {
    /** The collects type of a lesson. */
    static final String COLLECT_TYPE = "lession";
    /** A paid paper costs 1 yuan, i.e. 100 points. */
    static final int PAPER_POINTS = 100;
    /** The file every lesson's movie_url names: a short generated clip. */
    static final String LESSON_FILE = "lesson_demo.wav";

    private RoomRoutes() {
    }

    static void install(StubServer server) {
        final Store store = server.store;
        store.files.put(LESSON_FILE, clip());

        // type: 1 upcoming, 2 live, 3 replay.
        server.route("app/lession/lists", req -> {
            AccountRoutes.requireUser(store, req);
            String type = req.str("type");
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, String> l : store.table("lessons")) {
                if (type.equals(state(l))) {
                    list.add(lesson(l));
                }
            }
            return Reply.ok("成功", Reply.list(list));
        });

        // Opening a live lesson takes a seat until the viewer leaves.
        server.route("app/lession/info", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> l = requireLesson(store, req.str("id"));
            String uid = u.get("uid");
            String cid = l.get("cid");
            if ("2".equals(state(l)) && store.find("lesson_viewers", "uid", uid, "cid", cid) == null) {
                Map<String, String> v = new LinkedHashMap<String, String>();
                v.put("uid", uid);
                v.put("cid", cid);
                store.insert("lesson_viewers", v);
                l.put("look_nums", String.valueOf(number(l.get("look_nums")) + 1));
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("info", lesson(l));
            data.put("collect", collected(store, uid, cid) ? "1" : "0");
            return Reply.ok("成功", data);
        });

        server.route("app/lession/leave", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> l = requireLesson(store, req.str("id"));
            Map<String, String> v = store.find("lesson_viewers", "uid", u.get("uid"), "cid", l.get("cid"));
            if (v != null) {
                store.table("lesson_viewers").remove(v);
                l.put("look_nums", String.valueOf(Math.max(0, number(l.get("look_nums")) - 1)));
            }
            return Reply.ok("已离开", null);
        });

        // Toggles; collected "1" = now collected, "0" = not.
        server.route("app/lession/collect", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> l = requireLesson(store, req.str("id"));
            Map<String, String> c = store.find("collects", "uid", u.get("uid"), "type", COLLECT_TYPE,
                    "target", l.get("cid"));
            Map<String, String> data = new LinkedHashMap<String, String>();
            if (c != null) {
                store.table("collects").remove(c);
                data.put("collected", "0");
                return Reply.ok("已取消收藏", data);
            }
            c = new LinkedHashMap<String, String>();
            c.put("uid", u.get("uid"));
            c.put("type", COLLECT_TYPE);
            c.put("target", l.get("cid"));
            c.put("ctime", String.valueOf(now()));
            store.insert("collects", c);
            data.put("collected", "1");
            return Reply.ok("收藏成功", data);
        });

        // The papers home: list_r recruitment (states 1), list_y operations (2), list_p paid (3).
        server.route("app/lession/test", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("list_y", papers(store, u, store.where("papers", "states", "2")));
            data.put("list_p", papers(store, u, store.where("papers", "states", "3")));
            data.put("list_r", papers(store, u, store.where("papers", "states", "1")));
            return Reply.ok("成功", data);
        });

        server.route("app/lession/test_type", req -> {
            AccountRoutes.requireUser(store, req);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> g : store.where("paper_groups", "states", req.str("states"))) {
                list.add(new LinkedHashMap<String, String>(g));
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/lession/test_list", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            return Reply.ok("成功", Reply.list(papers(store, u,
                    store.where("papers", "bid", req.str("bid"), "states", req.str("states")))));
        });

        // type: 0 points, 1 Alipay, 2 WeChat. Only points settle here; the others hand out an
        // order that a payment notice would settle, and no notice comes to the stand-in.
        server.route("app/lession/pay", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> p = requirePaper(store, req.str("id"));
            String type = req.str("type");
            if (!"3".equals(p.get("states"))) {
                throw Failure.failed("该考卷无需付费");
            }
            Map<String, String> data = new LinkedHashMap<String, String>();
            if ("0".equals(type)) {
                if (!paid(store, u, p)) {
                    int points = number(u.get("integral"));
                    if (points < PAPER_POINTS) {
                        throw Failure.failed("积分不足");
                    }
                    u.put("integral", String.valueOf(points - PAPER_POINTS));
                    Map<String, String> bill = new LinkedHashMap<String, String>();
                    bill.put("uid", u.get("uid"));
                    bill.put("num", "1");
                    bill.put("content", "付费考试 " + p.get("name") + " -" + PAPER_POINTS + " 积分");
                    bill.put("ctime", String.valueOf(now()));
                    store.insert("bills", bill);
                    Map<String, String> row = new LinkedHashMap<String, String>();
                    row.put("uid", u.get("uid"));
                    row.put("pid", p.get("pid"));
                    store.insert("paper_paid", row);
                }
                return Reply.ok("支付成功", data);
            }
            if ("1".equals(type) || "2".equals(type)) {
                data.put("s", "order_paper_" + p.get("pid") + "_" + u.get("uid"));
                data.put("prepay_id", "prepay_paper_" + p.get("pid") + "_" + u.get("uid"));
                return Reply.ok("下单成功", data);
            }
            throw Failure.failed("请选择支付方式");
        });

        // The questions, answers included: the app scores the paper itself.
        server.route("app/lession/paper", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> p = requirePaper(store, req.str("id"));
            requireAccess(store, u, p);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> q : store.where("paper_questions", "pid", p.get("pid"))) {
                Map<String, String> item = new LinkedHashMap<String, String>();
                for (String f : new String[]{"title", "question_one", "question_two", "question_three",
                        "question_four", "question_true"}) {
                    item.put(f, q.get(f));
                }
                item.put("states", p.get("states"));
                list.add(item);
            }
            return Reply.ok("成功", Reply.list(list));
        });

        // Keeps the latest attempt and ranks it among everyone's latest attempts at that paper.
        server.route("app/lession/submit", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> p = requirePaper(store, req.str("pid"));
            requireAccess(store, u, p);
            int result;
            try {
                result = Integer.parseInt(req.str("result"));
            } catch (NumberFormatException e) {
                throw Failure.failed("成绩不正确");
            }
            if (result < 0 || result > 100) {
                throw Failure.failed("成绩不正确");
            }
            Map<String, String> r = store.find("exam_results", "uid", u.get("uid"), "pid", p.get("pid"));
            if (r == null) {
                r = new LinkedHashMap<String, String>();
                r.put("uid", u.get("uid"));
                r.put("pid", p.get("pid"));
                store.insert("exam_results", r);
            }
            r.put("result", String.valueOf(result));
            r.put("time", req.str("time"));
            r.put("ctime", String.valueOf(now()));
            return Reply.ok("提交成功", examBean(store, r));
        });

        server.route("app/my/paper_list", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            List<Map<String, String>> mine = new ArrayList<Map<String, String>>(
                    store.where("exam_results", "uid", u.get("uid")));
            Collections.reverse(mine);
            mine.sort((a, b) -> Long.compare(Long.parseLong(b.get("ctime")), Long.parseLong(a.get("ctime"))));
            int page = Math.max(1, number(req.str("page")));
            int limit = number(req.str("limit"));
            if (limit <= 0) {
                limit = 10;
            }
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (int i = (page - 1) * limit; i < mine.size() && i < page * limit; i++) {
                Map<String, String> r = mine.get(i);
                Map<String, String> p = store.find("papers", "pid", r.get("pid"));
                Map<String, String> item = new LinkedHashMap<String, String>();
                item.put("id", r.get("pid"));
                item.put("name", p == null ? "" : p.get("name"));
                item.put("score", r.get("result"));
                item.put("ctime", r.get("ctime"));
                list.add(item);
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/my/paper_info", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> r = store.find("exam_results", "uid", u.get("uid"), "pid", req.str("id"));
            if (r == null) {
                throw Failure.failed("没有这份考卷的成绩");
            }
            return Reply.ok("成功", examBean(store, r));
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** "1" upcoming, "2" live, "3" replay, by the clock. */
    static String state(Map<String, String> lesson) {
        long t = now();
        if (t < Long.parseLong(lesson.get("open_time"))) {
            return "1";
        }
        return t > Long.parseLong(lesson.get("etime")) ? "3" : "2";
    }

    /** A lesson as CLassInfo reads it; now is the server's clock, compared with open_time/etime. */
    private static Map<String, Object> lesson(Map<String, String> l) {
        Map<String, Object> m = new LinkedHashMap<String, Object>(l);
        m.put("now", now());
        return m;
    }

    private static boolean collected(Store store, String uid, String cid) {
        return store.find("collects", "uid", uid, "type", COLLECT_TYPE, "target", cid) != null;
    }

    private static Map<String, String> requireLesson(Store store, String cid) {
        Map<String, String> l = store.find("lessons", "cid", cid);
        if (l == null) {
            throw Failure.failed("课程不存在");
        }
        return l;
    }

    private static Map<String, String> requirePaper(Store store, String pid) {
        Map<String, String> p = store.find("papers", "pid", pid);
        if (p == null) {
            throw Failure.failed("考卷不存在");
        }
        return p;
    }

    private static boolean paid(Store store, Map<String, String> u, Map<String, String> p) {
        return store.find("paper_paid", "uid", u.get("uid"), "pid", p.get("pid")) != null;
    }

    /** A paid paper (states 3) is for VIPs and for those who bought it. */
    private static void requireAccess(Store store, Map<String, String> u, Map<String, String> p) {
        if ("3".equals(p.get("states")) && !Store.isVip(u) && !paid(store, u, p)) {
            throw Failure.failed("很抱歉 只有vip才能考试");
        }
    }

    /** PaperBeans with paid "1" where this user bought the paper. */
    private static List<Map<String, String>> papers(Store store, Map<String, String> u, List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> p : rows) {
            Map<String, String> m = new LinkedHashMap<String, String>();
            for (String f : new String[]{"pid", "name", "img", "content", "states"}) {
                m.put(f, p.get(f));
            }
            m.put("paid", paid(store, u, p) ? "1" : "0");
            out.add(m);
        }
        return out;
    }

    /** ExamBean: rank among the latest results at that paper, percent of the others scoring lower. */
    private static Map<String, Object> examBean(Store store, Map<String, String> r) {
        int result = number(r.get("result"));
        int higher = 0;
        int lower = 0;
        List<Map<String, String>> all = store.where("exam_results", "pid", r.get("pid"));
        for (Map<String, String> o : all) {
            int s = number(o.get("result"));
            if (s > result) {
                higher++;
            } else if (s < result) {
                lower++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("rank", higher + 1);
        m.put("result", result);
        m.put("all", 100);
        m.put("time", r.get("time"));
        m.put("percent", all.size() > 1 ? lower * 100 / (all.size() - 1) : 100);
        return m;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Ten seconds of a 440 Hz tone, 8 kHz 8-bit mono WAV: the stand-in's lesson clip. */
    private static byte[] clip() {
        int rate = 8000;
        int samples = rate * 10;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        header.put("data".getBytes()).putInt(samples);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.write(header.array(), 0, 44);
        for (int i = 0; i < samples; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return out.toByteArray();
    }
}
