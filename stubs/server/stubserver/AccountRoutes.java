// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Account endpoints: captcha, register, login, forget, third-party login and bind, role choice,
 * profile, avatar upload, plus the lookups the profile screens use (provinces/cities, equipment
 * categories) and the user agreement page.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void install(StubServer server) {
        final Store store = server.store;

        server.route("tool/captcha/get_captcha", req -> {
            String phone = req.str("usercode");
            if (phone.isEmpty()) {
                throw Failure.failed("请输入手机号");
            }
            store.newCaptcha(phone);
            return Reply.ok("发送成功", null);
        });

        server.route("app/in/register", req -> {
            String phone = req.str("usercode");
            String password = req.str("password");
            requirePhoneAndPassword(phone, password);
            checkCaptcha(store, phone, req.str("captcha"));
            if (store.byPhone(phone) != null) {
                throw Failure.failed("该手机号已注册");
            }
            Map<String, String> u = store.newUser();
            u.put("phone", phone);
            u.put("password", password);
            u.put("type", "-1");
            u.put("nickname", phone);
            store.addUser(u);
            store.issueToken(u);
            return Reply.ok("注册成功", Store.loginBean(u));
        });

        server.route("app/in/login", req -> {
            Map<String, String> u = store.byPhone(req.str("usercode"));
            if (u == null) {
                throw Failure.failed("用户不存在");
            }
            if (!u.get("password").equals(req.str("password"))) {
                throw Failure.failed("密码错误");
            }
            requireNotFrozen(u);
            store.issueToken(u);
            return Reply.ok("登录成功", Store.loginBean(u));
        });

        server.route("app/in/forget", req -> {
            String phone = req.str("usercode");
            String password = req.str("password");
            requirePhoneAndPassword(phone, password);
            checkCaptcha(store, phone, req.str("captcha"));
            Map<String, String> u = store.byPhone(phone);
            if (u == null) {
                throw Failure.failed("用户不存在");
            }
            u.put("password", password);
            return Reply.ok("密码修改成功", null);
        });

        server.route("app/in/login_third", req -> {
            String platform = req.str("platform");
            String key = req.str("key");
            if (!"wx".equals(platform) && !"qq".equals(platform)) {
                throw Failure.failed("不支持的登录方式");
            }
            if (key.isEmpty()) {
                throw Failure.failed("授权信息缺失");
            }
            Map<String, String> u = store.byThird(platform, key);
            if (u == null) {
                u = store.newUser();
                u.put("type", "-2");
                u.put(platform, key);
                String nickname = req.str("nickname");
                u.put("nickname", nickname.isEmpty() ? "用户" + u.get("uid") : nickname);
                u.put("thumb", req.str("thumb"));
                store.addUser(u);
            }
            requireNotFrozen(u);
            store.issueToken(u);
            return Reply.ok("登录成功", Store.loginBean(u));
        });

        // The app sends the phone number in the field named "platform".
        server.route("app/in/bind", req -> {
            Map<String, String> u = requireUser(store, req);
            String phone = req.str("platform");
            String password = req.str("password");
            requirePhoneAndPassword(phone, password);
            checkCaptcha(store, phone, req.str("captcha"));
            if (!u.get("phone").isEmpty()) {
                if (u.get("phone").equals(phone)) {
                    return Reply.ok("绑定成功", Store.loginBean(u));
                }
                throw Failure.failed("该账号已绑定其他手机号");
            }
            Map<String, String> existing = store.byPhone(phone);
            if (existing == null) {
                // The third-party account takes the phone and must now choose a role.
                u.put("phone", phone);
                u.put("password", password);
                u.put("type", "-1");
                store.uidByPhone.put(phone, u.get("uid"));
                return Reply.ok("绑定成功", Store.loginBean(u));
            }
            // Merge: the third-party keys move to the phone account, which is returned.
            requireNotFrozen(existing);
            for (String p : Store.THIRD_PLATFORMS) {
                String key = u.get(p);
                if (key != null && !key.isEmpty()) {
                    existing.put(p, key);
                    store.uidByThird.put(p + ":" + key, existing.get("uid"));
                }
            }
            store.removeUser(u);
            store.issueToken(existing);
            return Reply.ok("绑定成功", Store.loginBean(existing));
        });

        server.route("app/my/choose_char", req -> {
            Map<String, String> u = requireUser(store, req);
            u.put("type", "0");
            return Reply.ok("成功", null);
        });

        server.route("app/my/change_u_info", req -> {
            Map<String, String> u = requireUser(store, req);
            copyFields(req, u, "nickname", "sex", "city", "plant", "thumb");
            u.put("type", "0");
            u.put("complete", "1");
            return Reply.ok("修改成功", null);
        });

        server.route("app/my/change_o_info", req -> {
            Map<String, String> u = requireUser(store, req);
            copyFields(req, u, "nickname", "nametrue", "sex", "city", "plant", "thumb", "company", "post", "at_start",
                    "at_end", "experience", "generator", "label", "field");
            if (!"2".equals(u.get("type"))) {
                u.put("type", "1");
            }
            u.put("complete", "1");
            return Reply.ok("修改成功", null);
        });

        server.route("Upload/Upload_head", req -> {
            Request.Part file = req.files.get("file");
            if (file == null || file.data.length == 0) {
                throw Failure.failed("请选择图片");
            }
            Map<String, String> u = store.users.get(req.str("uid"));
            if (u == null) {
                throw Failure.failed("用户不存在");
            }
            String name = store.putFile("head", file.filename, file.data);
            u.put("thumb", name);
            return Reply.upload("200", "上传成功", name);
        });

        server.route("app/other/organ", req -> {
            String bid = req.str("bid");
            if (bid.isEmpty()) {
                bid = "0";
            }
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> o : store.organs) {
                if (bid.equals(o.get("bid"))) {
                    list.add(new LinkedHashMap<String, String>(o));
                }
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/home/repository_type", req -> {
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> c : store.categories) {
                list.add(new LinkedHashMap<String, String>(c));
            }
            return Reply.ok("成功", Reply.list(list));
        });

        server.route("app/h5/user", req -> Reply.html("用户协议",
                "欢迎使用本应用。注册即表示您同意遵守本协议：请妥善保管账号和密码，"
                        + "不得发布违法或侵权内容；我们仅在提供服务所需的范围内使用您的手机号等信息。"));
    }

    /** The user behind user_token; "请先登录" when unknown, code 600 when frozen. */
    static Map<String, String> requireUser(Store store, Request req) {
        Map<String, String> u = store.byToken(req.str("user_token"));
        if (u == null) {
            throw new Failure(Failure.NOT_LOGGED_IN, "请先登录");
        }
        requireNotFrozen(u);
        return u;
    }

    static void requireNotFrozen(Map<String, String> u) {
        if (Store.frozen(u)) {
            throw new Failure(Failure.FROZEN, "账号已冻结");
        }
    }

    private static void requirePhoneAndPassword(String phone, String password) {
        if (phone.isEmpty()) {
            throw Failure.failed("请输入手机号");
        }
        if (password.isEmpty()) {
            throw Failure.failed("请输入密码");
        }
    }

    private static void checkCaptcha(Store store, String phone, String captcha) {
        String sent = store.captchas.get(phone);
        if (sent == null || !sent.equals(captcha)) {
            throw Failure.failed("验证码错误");
        }
    }

    /** Copies the named fields that the request carries; absent ones keep their old value. */
    private static void copyFields(Request req, Map<String, String> u, String... names) {
        for (String n : names) {
            if (req.has(n)) {
                u.put(n, req.str(n));
            }
        }
    }
}
