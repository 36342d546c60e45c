// Part of the stand-in for the app's backend (stubs/server): the HTTP server and its router.
package com.cy18.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1
 * that answers every endpoint ApiConfig names (POST /api/&lt;constant name&gt;, JSON in, ASCII-only
 * JSON out, always HTTP 200) from its own state and the data files in stubs/server/data, and
 * serves the H5 pages and pictures the app opens. Tests start it with {@link #start(int)} and read
 * the SMS codes it would have sent with {@link #lastCode(String)}. As the app's HTTP proxy it also
 * answers the Taobao item endpoints the app fetches itself (see {@link TaobaoHosts}).
 */
public final class StubServer {

    private final HttpServer http;
    private final ExecutorService threads;
    private final Store store;
    private final Map<String, Api.Endpoint> routes = new HashMap<>();
    private final Pages pages;
    private final TaobaoHosts taobao;

    private StubServer(HttpServer http, ExecutorService threads, Store store) {
        this.http = http;
        this.threads = threads;
        this.store = store;
        AccountApi account = new AccountApi(store);
        account.register(routes);
        new GoodsApi(store).register(routes);
        new MoneyApi(store).register(routes);
        new TeamApi(store).register(routes);
        new MessageApi(store).register(routes);
        pages = new Pages(store, account);
        taobao = new TaobaoHosts(store);
    }

    /** Loads the data files and starts listening on 127.0.0.1:{@code port} (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        Store store = new Store();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService threads = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, threads, store);
        http.createContext("/", server::handle);
        http.setExecutor(threads);
        http.start();
        return server;
    }

    /** The port the server listens on. */
    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** The last SMS code the server issued for a phone (it has no SMS gateway), or null. */
    public static String lastCode(String phone) {
        return Store.LAST_CODES.get(phone);
    }

    /** Makes {@code appCode} / {@code appVersion} the latest version the server offers (for tests). */
    public void setLatestVersion(int appCode, String appVersion) {
        synchronized (store) {
            store.config.getAsJsonObject("version").addProperty("app_code", appCode);
            store.config.getAsJsonObject("version").addProperty("app_version", appVersion);
        }
    }

    /** Runs the server; the port is the first argument, else the port of appUrl in albc.properties. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : appUrlPort();
        StubServer server = start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + server.getPort());
    }

    private static int appUrlPort() throws IOException {
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "src/main/assets/albc.properties");
            if (f.isFile()) {
                Properties p = new Properties();
                try (InputStream in = new FileInputStream(f)) {
                    p.load(in);
                }
                return URI.create(p.getProperty("appUrl").trim()).getPort();
            }
        }
        throw new IOException("src/main/assets/albc.properties not found");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] raw = read(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5), raw, base);
                return;
            }
            Map<String, String> params = Pages.params(ex.getRequestURI().getRawQuery());
            if (host != null && TaobaoHosts.answers(host)) {
                Map<String, Object> reply;
                synchronized (store) {
                    reply = taobao.serve(path, params, "http://127.0.0.1:" + getPort());
                }
                System.out.println("[stub-server] " + host + path + " -> " + (reply == null ? 404 : 200));
                send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                        reply == null ? new byte[0] : Api.json(reply).getBytes(StandardCharsets.US_ASCII));
                return;
            }
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(Pages.params(new String(raw, StandardCharsets.UTF_8)));
            }
            Pages.Page page;
            synchronized (store) {
                page = pages.serve(path, params, base);
            }
            send(ex, page.status, page.type, page.body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, byte[] raw, String base) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Api.Req req = type != null && type.startsWith("multipart/")
                ? Api.Req.ofMultipart(raw, type, base) : Api.Req.ofJson(raw, base);
        Api.Endpoint endpoint = routes.get(name);
        Map<String, Object> reply;
        try {
            synchronized (store) {
                reply = endpoint == null ? Api.fail("未知接口 " + name) : endpoint.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Api.fail("请求参数有误");
        }
        String json = Api.json(reply);
        String shown = req.body.toString();
        System.out.println("[stub-server] " + name + " " + (shown.length() > 200 ? shown.substring(0, 200) + "…" : shown)
                + " -> " + reply.get("result_code"));
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
