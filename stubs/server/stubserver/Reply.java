// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP reply, plus builders for the envelopes the app's beans read. */
final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** BaseResult {code:200, desc, data}. */
    static Reply ok(String desc, Object data) {
        return result(200, desc, data);
    }

    /** BaseResult with a failure code and a Chinese desc, data null. */
    static Reply fail(int code, String desc) {
        return result(code, desc, null);
    }

    static Reply result(int code, String desc, Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("desc", desc);
        m.put("data", data);
        return json(m);
    }

    /** Base2Result {response:"200", desc, data:"<string>"} used by Upload/ paths. */
    static Reply upload(String response, String desc, String data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("response", response);
        m.put("desc", desc);
        m.put("data", data);
        return json(m);
    }

    /** {"list": items}, the shape BaseBean reads from data. */
    static Map<String, Object> list(Object items) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", items);
        return m;
    }

    static Reply json(Object o) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(String title, String paragraph) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + paragraph
                + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, contentType, data);
    }

    static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
