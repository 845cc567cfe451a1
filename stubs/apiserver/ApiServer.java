/*
 * Serves JSON from the data.json resource and raw resource files over a JDK HttpServer on
 * 127.0.0.1. /works lists series; /works/{id} and /mechas/{id} return the entry with that id;
 * /works/{id}/mechas filters mechas by ws_id; /files/{name} returns the file. Each {host} in the
 * JSON becomes the request's Host, and anything else gets 404.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Stand-in for the app's API server behind Constants.API_HOSTNAME, which can't be had: a small
 * JDK HTTP server on 127.0.0.1 serving the series and mobile suits of data.json, and the files
 * beside it under /files/.
 *
 * GET /works, /works/{id}, /works/{id}/mechas, /mechas/{id}, /files/{name}; 404 for the rest.
 */
public class ApiServer implements HttpHandler {
    private final JSONObject data = JSON.parseObject(new String(read("data.json"), "UTF-8"));
    private HttpServer server;

    public ApiServer() throws IOException {
    }

    /** Starts on the port (0: a free one) and returns it. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        JSONArray works = data.getJSONArray("works");
        Object result = null;
        byte[] body = null;
        if (path.length == 2 && path[0].equals("files")) {
            body = read(path[1]);
        } else if (path.length == 1 && path[0].equals("works")) {
            result = works;
        } else if (path.length == 2 && (path[0].equals("works") || path[0].equals("mechas"))) {
            result = find(data.getJSONArray(path[0]), path[1]);
        } else if (path.length == 3 && path[0].equals("works") && path[2].equals("mechas")
                && find(works, path[1]) != null) {
            result = filter(data.getJSONArray("mechas"), "ws_id", path[1]);
        }
        if (result != null) {
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            body = JSON.toJSONString(result).replace("{host}", host).getBytes("UTF-8");
        }
        int status = body == null ? 404 : 200;
        if (body == null) {
            body = "not found".getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static JSONObject find(JSONArray items, String id) {
        JSONArray found = filter(items, "id", id);
        return found.isEmpty() ? null : found.getJSONObject(0);
    }

    private static JSONArray filter(JSONArray items, String key, String value) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            if (value.equals(items.getJSONObject(i).getString(key))) {
                found.add(items.get(i));
            }
        }
        return found;
    }

    private static byte[] read(String name) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
