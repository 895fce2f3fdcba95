// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Backend stand-in for the app's server, on one 127.0.0.1 listener serving both the API paths
 * (app/..., tool/..., Upload/..., also under "sbgl/e_gl/port/") and the uploaded files
 * (sbgl/upload_all/head/news_img/<name>). State lives in memory, seeded from seed.json.
 *
 * Endpoints are registered in a path -> handler map; each area adds its own routes (see
 * AccountRoutes.install).
 */
public class StubServer {
    static final String PORT_PREFIX = "sbgl/e_gl/port/";
    static final String FILE_PREFIX = "sbgl/upload_all/head/news_img/";

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<String, Handler>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<String, Handler>();

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        Store store = Store.load();
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8, new ThreadFactory() {
            private int n;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server-" + (++n));
                t.setDaemon(true);
                return t;
            }
        });
        final StubServer server = new StubServer(http, pool, store);
        server.installRoutes();
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.serve(ex);
            }
        });
        http.setExecutor(pool);
        http.start();
        return server;
    }

    private void installRoutes() {
        AccountRoutes.install(this);
        HomeRoutes.install(this);
        InquiryRoutes.install(this);
        ChatRoutes.install(this);
        MineRoutes.install(this);
        OperationRoutes.install(this);
        RoomRoutes.install(this);
        routePrefix(FILE_PREFIX, new Handler() {
            @Override
            public Reply handle(Request req) {
                byte[] data = store.files.get(req.rest);
                if (data == null) {
                    return Reply.status(404, "not found");
                }
                return Reply.bytes(contentTypeOf(req.rest), data);
            }
        });
    }

    /** Registers an endpoint by its exact path, e.g. "app/in/login" (no leading slash). */
    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Registers a handler for every path starting with prefix; Request.rest gets the remainder. */
    void routePrefix(String prefix, Handler h) {
        prefixRoutes.put(prefix, h);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last captcha generated for that phone (what an SMS gateway would send), or null. */
    public String captchaOf(String phone) {
        synchronized (store) {
            return store.captchas.get(phone);
        }
    }

    /** A copy of that user's stored fields, or null. */
    public Map<String, String> user(String phone) {
        synchronized (store) {
            Map<String, String> u = store.byPhone(phone);
            return u == null ? null : new LinkedHashMap<String, String>(u);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith(PORT_PREFIX)) {
                path = path.substring(PORT_PREFIX.length());
            }
            Request req = Request.parse(ex, path);
            Handler h = routes.get(path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        req.rest = path.substring(e.getKey().length());
                        h = e.getValue();
                        break;
                    }
                }
            }
            Reply reply;
            if (h == null) {
                reply = Reply.status(404, "no such path: /" + path);
            } else {
                try {
                    synchronized (store) {
                        reply = h.handle(req);
                    }
                } catch (Failure f) {
                    reply = path.startsWith("Upload/")
                            ? Reply.upload(String.valueOf(f.code), f.desc, null)
                            : Reply.fail(f.code, f.desc);
                }
            }
            reply.send(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Reply.status(500, String.valueOf(e)).send(ex);
        } finally {
            ex.close();
        }
    }

    static String contentTypeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    /**
     * Runs alone: port from args[0] (default 5000); prints the base URL, then each captcha as it is
     * sent (standing in for the SMS); runs until killed.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5000;
        StubServer s = start(port);
        s.store.printCaptchas = true;
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
