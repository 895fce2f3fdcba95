// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Operations tab endpoints: installers, sale items (and their detail pages), maintenance service.
 * Tables: "companies" and "sale_items" (seeded: name, content, thumb, calling / tel, url) and
 * "protects" (the equipment users register for maintenance).
 */
final class OperationRoutes {
    static final String SALE_DETAIL = "app/maintenance/sale_detail/";

    private OperationRoutes() {
    }

    static void install(StubServer server) {
        final Store store = server.store;

        server.route("app/maintenance/company", req -> Reply.ok("成功", Reply.list(InquiryRoutes.page(req, store.table("companies")))));

        server.route("app/maintenance/sale", req -> Reply.ok("成功", Reply.list(InquiryRoutes.page(req, store.table("sale_items")))));

        // The page an item's url opens (InformationContentActivity).
        server.routePrefix(SALE_DETAIL, req -> {
            Map<String, String> item = store.find("sale_items", "id", req.rest);
            if (item == null) {
                return Reply.status(404, "not found");
            }
            return Reply.html(item.get("name"), item.get("content") + " 联系电话：" + item.get("tel"));
        });

        server.route("app/equip/protect", req -> {
            Map<String, String> u = AccountRoutes.requireUser(store, req);
            Map<String, String> row = new LinkedHashMap<String, String>();
            row.put("uid", u.get("uid"));
            for (String f : new String[]{"equip", "eletype", "light", "content", "num"}) {
                if (req.str(f).isEmpty()) {
                    throw Failure.failed("请填写完整的设备信息");
                }
                row.put(f, req.str(f));
            }
            if (!req.str("num").matches("[1-9][0-9]*")) {
                throw Failure.failed("请输入正确的设备数量");
            }
            row.put("ctime", String.valueOf(System.currentTimeMillis() / 1000L));
            store.insert("protects", row);
            return Reply.ok("提交成功", null);
        });
    }

}
