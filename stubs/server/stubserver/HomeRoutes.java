// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Home tab and knowledge base endpoints: the home feed, knowledge articles by category and by
 * keyword, favouriting an article, VIP status and plans, the quick repair request, and the H5
 * pages the home screens open (articles, banners, VIP privileges). Seeded from seed-home.json:
 * banners, top_lines, repository (articles; bid = category rid), vip_plans, pages (H5 pages by path).
 * Favourites go to the shared "collects" table as (uid, type "repository", target rid); quick
 * repair requests to "short_calls".
 */
final class HomeRoutes {
    static final String COLLECT_TYPE = "repository";
    /** How many articles the home feed shows. */
    private static final int HOME_ARTICLES = 5;

    private HomeRoutes() {
    }

    static void install(final StubServer server) {
        final Store store = server.store;
        addPlaceholderImages(store);

        server.route("app/home/all", req -> {
            Map<String, String> u = viewer(store, req);
            Map<String, Object> home = new LinkedHashMap<String, Object>();
            home.put("message", u == null ? "0" : String.valueOf(unreadMessages(store, u)));
            List<Map<String, String>> banners = new ArrayList<Map<String, String>>();
            for (Map<String, String> b : store.table("banners")) {
                Map<String, String> row = new LinkedHashMap<String, String>();
                row.put("banner_img", b.get("banner_img"));
                row.put("url", b.get("url"));
                banners.add(row);
            }
            home.put("banner", banners);
            List<Map<String, String>> top = new ArrayList<Map<String, String>>();
            for (Map<String, String> t : store.table("top_lines")) {
                top.add(new LinkedHashMap<String, String>(t));
            }
            home.put("top_line", top);
            home.put("inquiry", inquiryCounts(store));
            List<Map<String, String>> articles = new ArrayList<Map<String, String>>();
            for (Map<String, String> a : store.table("repository")) {
                if (articles.size() == HOME_ARTICLES) {
                    break;
                }
                articles.add(article(server, store, a, u));
            }
            home.put("repository", articles);
            List<Map<String, String>> experts = new ArrayList<Map<String, String>>();
            for (Map<String, String> e : store.users.values()) {
                if ("2".equals(e.get("type")) && !Store.frozen(e)) {
                    experts.add(expert(store, e, u));
                }
            }
            home.put("expert", experts);
            return Reply.ok("成功", home);
        });

        server.route("app/home/repository_list", req -> {
            Map<String, String> u = viewer(store, req);
            String bid = req.str("bid");
            List<Map<String, String>> found = new ArrayList<Map<String, String>>();
            for (Map<String, String> a : store.table("repository")) {
                if (bid.equals(a.get("bid"))) {
                    found.add(a);
                }
            }
            return Reply.ok("成功", page(server, store, found, req, u));
        });

        server.route("app/home/repository_search", req -> {
            Map<String, String> u = viewer(store, req);
            String search = req.str("search").toLowerCase();
            List<Map<String, String>> found = new ArrayList<Map<String, String>>();
            for (Map<String, String> a : store.table("repository")) {
                if (a.get("title").toLowerCase().contains(search)
                        || a.get("describe").toLowerCase().contains(search)
                        || a.get("content").toLowerCase().contains(search)) {
                    found.add(a);
                }
            }
            return Reply.ok("成功", page(server, store, found, req, u));
        });

        server.route("app/home/collect", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> a = store.find("repository", "rid", req.str("id"));
            if (a == null) {
                throw Failure.failed("该知识不存在");
            }
            Map<String, String> mine = store.find("collects", "uid", u.get("uid"), "type", COLLECT_TYPE,
                    "target", a.get("rid"));
            int count = number(a.get("collection"));
            Map<String, String> data = new LinkedHashMap<String, String>();
            if (mine == null) {
                Map<String, String> row = new LinkedHashMap<String, String>();
                row.put("uid", u.get("uid"));
                row.put("type", COLLECT_TYPE);
                row.put("target", a.get("rid"));
                row.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
                store.insert("collects", row);
                a.put("collection", String.valueOf(count + 1));
                data.put("collected", "1");
                return Reply.ok("收藏成功", data);
            }
            store.table("collects").remove(mine);
            a.put("collection", String.valueOf(Math.max(0, count - 1)));
            data.put("collected", "0");
            return Reply.ok("已取消收藏", data);
        });

        server.route("app/my/vip_info", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            boolean vip = Store.isVip(u);
            Map<String, Object> info = new LinkedHashMap<String, Object>();
            info.put("date", u.get("vip"));
            info.put("thumb", u.get("thumb"));
            info.put("vip", vip ? "1" : "0");
            String vipType = u.get("vip_type");
            info.put("vip_type", vip && vipType != null && !vipType.isEmpty() ? vipType : "0");
            List<Map<String, String>> plans = new ArrayList<Map<String, String>>();
            for (Map<String, String> p : store.table("vip_plans")) {
                Map<String, String> row = new LinkedHashMap<String, String>();
                row.put("title", p.get("title"));
                row.put("postage", p.get("postage"));
                plans.add(row);
            }
            info.put("list", plans);
            return Reply.ok("成功", info);
        });

        server.route("Upload/ShortCalling", req -> {
            Map<String, String> u = store.users.get(req.str("uid"));
            if (u == null) {
                throw Failure.failed("请先登录");
            }
            AccountRoutes.requireNotFrozen(u);
            String content = req.str("content");
            if (content.isEmpty()) {
                throw Failure.failed("请描述设备的故障情况");
            }
            StringBuilder img = new StringBuilder();
            for (Request.Part part : req.files.values()) {
                if (part.data.length > 0) {
                    img.append(img.length() == 0 ? "" : ";").append(store.putFile("call", part.filename, part.data));
                }
            }
            Map<String, String> row = new LinkedHashMap<String, String>();
            row.put("uid", u.get("uid"));
            row.put("bid", req.str("bid"));
            row.put("content", content);
            row.put("img", img.toString());
            row.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
            row = store.insert("short_calls", row);
            return Reply.upload("200", "报修已提交，客服将尽快与您联系", row.get("id"));
        });

        // Article pages: each view counts one reading.
        server.routePrefix("app/h5/repository/", req -> {
            Map<String, String> a = store.find("repository", "rid", req.rest);
            if (a == null) {
                return Reply.status(404, "not found");
            }
            a.put("reading", String.valueOf(number(a.get("reading")) + 1));
            return Reply.html(a.get("title"), a.get("content"));
        });
        // Seeded H5 pages: banners, VIP plans, role notes and privileges.
        for (String pages : new String[]{"app/h5/banner/", "app/h5/vip/", "app/h5/shuoming/", "app/h5/tequan/"}) {
            server.routePrefix(pages, req -> page(store, pages + req.rest));
        }
    }

    /** The user behind user_token, or null for a visitor; code 600 when frozen. */
    private static Map<String, String> viewer(Store store, Request req) {
        Map<String, String> u = store.byToken(req.str("user_token"));
        if (u != null) {
            AccountRoutes.requireNotFrozen(u);
        }
        return u;
    }

    /** RepositoryList {list, count}: one page (1-based, page below 1 is the first) of the rows. */
    private static Map<String, Object> page(StubServer server, Store store, List<Map<String, String>> rows,
                                            Request req, Map<String, String> u) {
        int limit = Math.max(1, number(req.str("limit")) == 0 ? 10 : number(req.str("limit")));
        int page = Math.max(1, number(req.str("page")));
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) {
            list.add(article(server, store, rows.get(i), u));
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", list);
        data.put("count", String.valueOf(rows.size()));
        return data;
    }

    /** A RepositoryBean: thumb as full image URLs, collected for this viewer. */
    private static Map<String, String> article(StubServer server, Store store, Map<String, String> a,
                                               Map<String, String> u) {
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (String k : new String[]{"rid", "url", "title", "describe", "name", "collection", "reading",
                "content", "type"}) {
            row.put(k, a.get(k) == null ? "" : a.get(k));
        }
        StringBuilder thumb = new StringBuilder();
        for (String f : (a.get("thumb") == null ? "" : a.get("thumb")).split(";")) {
            if (!f.isEmpty()) {
                thumb.append(thumb.length() == 0 ? "" : ";").append(server.baseUrl()).append(StubServer.FILE_PREFIX).append(f);
            }
        }
        row.put("thumb", thumb.toString());
        boolean collected = u != null && store.find("collects", "uid", u.get("uid"), "type", COLLECT_TYPE,
                "target", a.get("rid")) != null;
        row.put("collected", collected ? "1" : "0");
        return row;
    }

    /** An ExpertBean from a user of type "2". */
    private static Map<String, String> expert(Store store, Map<String, String> e, Map<String, String> viewer) {
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (String k : new String[]{"uid", "nametrue", "nickname", "thumb", "label", "type", "sex",
                "experience", "content", "follow", "fans", "answer"}) {
            row.put(k, e.get(k) == null ? "" : e.get(k));
        }
        if (row.get("nametrue").isEmpty()) {
            row.put("nametrue", row.get("nickname"));
        }
        boolean followed = viewer != null
                && store.find("follows", "uid", viewer.get("uid"), "fuid", e.get("uid")) != null;
        row.put("followed", followed ? "1" : "0");
        return row;
    }

    /** InquiryBean: questions with an adopted answer are resolved, the others unresolved. */
    private static Map<String, String> inquiryCounts(Store store) {
        Set<String> resolved = new HashSet<String>();
        for (Map<String, String> answer : store.table("answers")) {
            if ("1".equals(answer.get("adopt"))) {
                resolved.add(String.valueOf(questionOf(answer)));
            }
        }
        int total = store.table("questions").size();
        int finish = Math.min(total, resolved.size());
        Map<String, String> counts = new LinkedHashMap<String, String>();
        counts.put("finish", String.valueOf(finish));
        counts.put("unfinish", String.valueOf(total - finish));
        return counts;
    }

    private static String questionOf(Map<String, String> answer) {
        for (String k : new String[]{"qid", "iid", "question_id", "inquiry_id", "pid"}) {
            String v = answer.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return answer.get("id");
    }

    /** Unread rows of the "messages" table addressed to the user. */
    private static int unreadMessages(Store store, Map<String, String> u) {
        int n = 0;
        for (Map<String, String> m : store.where("messages", "uid", u.get("uid"))) {
            if (!"1".equals(m.get("read"))) {
                n++;
            }
        }
        return n;
    }

    private static Reply page(Store store, String path) {
        Map<String, String> p = store.find("pages", "path", path);
        if (p == null) {
            return Reply.status(404, "not found");
        }
        return Reply.html(p.get("title"), p.get("body"));
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Banner and article images named in the seed are served as plain coloured PNGs. */
    private static void addPlaceholderImages(Store store) {
        List<String> names = new ArrayList<String>();
        for (Map<String, String> b : store.table("banners")) {
            names.add(b.get("banner_img"));
        }
        for (Map<String, String> a : store.table("repository")) {
            for (String f : (a.get("thumb") == null ? "" : a.get("thumb")).split(";")) {
                names.add(f);
            }
        }
        int i = 0;
        for (String name : names) {
            if (name != null && !name.isEmpty() && !store.files.containsKey(name)) {
                int[] colours = {0x2F80ED, 0x27AE60, 0xF2994A, 0x9B51E0};
                store.files.put(name, png(120, 60, colours[i++ % colours.length]));
            }
        }
    }

    /** A w x h PNG of one colour. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write((rgb >> 16) & 0xff);
                    z.write((rgb >> 8) & 0xff);
                    z.write(rgb & 0xff);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
