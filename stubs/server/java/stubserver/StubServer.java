/*
 * Every request runs through handle on a cached pool of daemon threads: the path is resolved
 * canonically against the data folder, and anything outside it, not a plain file, or asked with a
 * method other than GET or HEAD gets 404. The whole file is read into memory, filtered when it is
 * a JSON array with a query, typed by its extension, then cut to the asked range before send
 * writes it; HEAD gets the same headers with no body. The server starts in the constructor, and
 * close stops it at once and shuts down the pool.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's content servers (trending clips, assets API and the image hosts): serves
 * the files of a data folder on 127.0.0.1, each server under its own folder (/trending/, /api/,
 * /cdn/, ...). A JSON list asked with query parameters keeps only the items whose field of that
 * name has that value, e.g. stickers_items.json?categoryId=x. Single byte ranges are honoured.
 */
public final class StubServer implements Closeable {

    private final HttpServer server;
    private final ExecutorService pool;
    private final File root;

    private StubServer(File dataDir, int port) throws IOException {
        root = dataDir.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port, see {@link #port()}). */
    public static StubServer start(File dataDir, int port) throws IOException {
        return new StubServer(dataDir, port);
    }

    /** The port actually bound. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ : prefix of every base URL (trending/, api/, cdn/, ...). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            File file = new File(root, ex.getRequestURI().getPath()).getCanonicalFile();
            boolean head = "HEAD".equals(ex.getRequestMethod());
            if (!file.isFile() || !file.getPath().startsWith(root.getPath() + File.separator)
                    || !(head || "GET".equals(ex.getRequestMethod()))) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), head);
                return;
            }
            String name = file.getName();
            byte[] body = Files.readAllBytes(file.toPath());
            String query = ex.getRequestURI().getRawQuery();
            if (name.endsWith(".json") && query != null && new String(body, StandardCharsets.UTF_8).trim().startsWith("[")) {
                body = filter(new String(body, StandardCharsets.UTF_8), query).getBytes(StandardCharsets.UTF_8);
            }
            String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                    : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".mp4") ? "video/mp4"
                    : name.endsWith(".ttf") ? "font/ttf" : "application/octet-stream";
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
            if (range.matches() && Long.parseLong(range.group(1)) < body.length) {
                int from = Integer.parseInt(range.group(1));
                int to = range.group(2).isEmpty() ? body.length - 1 : (int) Math.min(Long.parseLong(range.group(2)), body.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                byte[] part = new byte[to - from + 1];
                System.arraycopy(body, from, part, 0, part.length);
                send(ex, 206, type, part, head);
            } else {
                send(ex, 200, type, body, head);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Keeps the objects of a top-level JSON array whose top-level field equals every query value. */
    static String filter(String json, String query) {
        List<String> kept = new ArrayList<>();
        int depth = 0;
        int start = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                if (depth++ == 1) start = i;
            } else if ((c == '}' || c == ']') && --depth == 1) {
                String item = json.substring(start, i + 1);
                if (matches(item, query)) kept.add(item);
            }
        }
        return "[" + String.join(",", kept) + "]\n";
    }

    private static boolean matches(String item, String query) {
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("[{,]\\s*\"" + Pattern.quote(key) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)").matcher(item);
            if (!m.find() || !value.equals(m.group(2) != null ? m.group(2) : m.group(1))) return false;
        }
        return true;
    }

    /** Manual run: {@code java stubserver.StubServer <dataDir> [port]} (default port 8080). */
    public static void main(String[] args) throws IOException {
        StubServer s = start(new File(args.length > 0 ? args[0] : "stubs/server/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + s.root + " at " + s.baseUrl());
    }
}
