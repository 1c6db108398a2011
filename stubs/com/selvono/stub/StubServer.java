// Stand-in for the maker's backend (out of reach): a plain HTTP server on 127.0.0.1 (JDK
// com.sun.net.httpserver) that answers each request with what a test or a try put in place for its path,
// and records each request so that a test can read what the app sent.
//   Replies: put(path, json[, status]) / putBytes(path, bytes, contentType) in the process, or files in a
//   fixtures folder: <dir>/<path>.<METHOD>.json, <dir>/<path>.json, or <dir>/<path> as a file (downloads).
//   A file <dir>/<path>@name=value[&name=value...].json answers only the requests whose parameters (form,
//   query or text part) have those values, before the plain file: one reply per user for the same path.
//   A request path is matched by its suffixes, longest first, with doubled and trailing slashes folded,
//   so the base path (/app/, /<product>/) does not matter. Else <dir>/_default.json, else 404.
//   "${STUB}" in a text reply becomes this server's URL.
//   Control: GET /__stub/requests (the record as JSON), POST /__stub/reset, PUT /__stub/fixture/<path>.
// Run by itself: java stubs/com/selvono/stub/StubServer.java [--port N] [--dir FIXTURES] [--log FILE.jsonl]
package com.selvono.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** One part of a multipart body: a text value, or a file (fileName set). */
    public static final class Part {
        public final String name, fileName, contentType, disposition;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, String disposition, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.disposition = disposition;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** What the app sent. */
    public static final class Request {
        public volatile int seq;
        public final String method, path, contentType;
        public final Map<String, String> headers;
        public final Map<String, List<String>> query, form;
        public final List<Part> parts;
        public final byte[] body;
        /** The body when it is JSON, else null. */
        public final String json;
        volatile String fixture;
        volatile int status;

        Request(String method, String path, String contentType, Map<String, String> headers,
                Map<String, List<String>> query, Map<String, List<String>> form, List<Part> parts, byte[] body, String json) {
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.headers = headers;
            this.query = query;
            this.form = form;
            this.parts = parts;
            this.body = body;
            this.json = json;
        }

        /** A parameter by name, from the form, the query or a text part; null when absent. */
        public String param(String name) {
            if (form.containsKey(name)) return form.get(name).get(0);
            if (query.containsKey(name)) return query.get(name).get(0);
            Part p = part(name);
            return p == null || p.fileName != null ? null : p.text();
        }

        public Part part(String name) {
            for (Part p : parts) if (name.equals(p.name)) return p;
            return null;
        }

        /** Which reply answered it (a path put in place or a file), null for 404. */
        public String fixture() { return fixture; }

        public int status() { return status; }

        String toJson() {
            StringBuilder b = new StringBuilder("{\"seq\":").append(seq);
            b.append(",\"method\":").append(q(method)).append(",\"path\":").append(q(path));
            b.append(",\"query\":").append(map(query)).append(",\"contentType\":").append(q(contentType));
            b.append(",\"headers\":{");
            int i = 0;
            for (Map.Entry<String, String> e : headers.entrySet()) b.append(i++ > 0 ? "," : "").append(q(e.getKey())).append(':').append(q(e.getValue()));
            b.append("},\"form\":").append(map(form)).append(",\"parts\":[");
            i = 0;
            for (Part p : parts) {
                b.append(i++ > 0 ? "," : "").append("{\"name\":").append(q(p.name)).append(",\"filename\":").append(q(p.fileName))
                        .append(",\"contentType\":").append(q(p.contentType)).append(",\"size\":").append(p.bytes.length)
                        .append(",\"value\":").append(p.fileName == null || String.valueOf(p.contentType).contains("json") ? q(p.text()) : "null")
                        .append(",\"disposition\":").append(q(p.disposition)).append('}');
            }
            b.append("],\"json\":").append(json == null ? "null" : json).append(",\"bodySize\":").append(body.length);
            return b.append(",\"fixture\":").append(q(fixture)).append(",\"status\":").append(status).append('}').toString();
        }
    }

    private static final class Reply {
        final byte[] body;
        final String contentType;
        final int status;

        Reply(byte[] body, String contentType, int status) {
            this.body = body;
            this.contentType = contentType;
            this.status = status;
        }
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\";]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\";]*)\"");
    private final HttpServer http;
    private final Path dir, log;
    private final Map<String, Reply> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();

    private StubServer(int port, Path dir, Path log) throws IOException {
        this.dir = dir;
        this.log = log;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on port (0: a free one), replying from the folder dir (may be null), recording to log (may be null). */
    public static StubServer start(int port, Path dir, Path log) {
        try {
            return new StubServer(port, dir == null ? null : dir.toAbsolutePath().normalize(), log);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the rxb.server setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void put(String path, String json) {
        put(path, json, HttpURLConnection.HTTP_OK);
    }

    public void put(String path, String json, int status) {
        replies.put(normalize(path), new Reply(json.getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8", status));
    }

    /** A file to download (an image, an APK, an XML...). */
    public void putBytes(String path, byte[] bytes, String contentType) {
        replies.put(normalize(path), new Reply(bytes, contentType, HttpURLConnection.HTTP_OK));
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The first recorded request whose path ends with pathSuffix, waiting up to ms for it; null if none came. */
    public Request awaitRequest(String pathSuffix, long ms) throws InterruptedException {
        String want = normalize(pathSuffix);
        long end = System.currentTimeMillis() + ms;
        synchronized (requests) {
            while (true) {
                for (Request r : requests) {
                    String p = normalize(r.path);
                    if (p.equals(want) || p.endsWith("/" + want)) return r;
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                requests.wait(left);
            }
        }
    }

    /** Forgets the record and the replies put in place (the folder stays). */
    public void reset() {
        replies.clear();
        synchronized (requests) {
            requests.clear();
        }
    }

    public void stop() {
        http.stop(0);
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String path = ex.getRequestURI().getPath();
            byte[] body = in.readAllBytes();
            if (normalize(path).startsWith("__stub/")) {
                control(ex, normalize(path).substring(7), body);
                return;
            }
            Request r = record(ex, path, body);
            Reply reply = find(ex.getRequestMethod(), r);
            r.status = reply.status;
            synchronized (requests) {
                r.seq = requests.size() + 1;
                requests.add(r);
                requests.notifyAll();
            }
            if (log != null) {
                Files.write(log, (r.toJson() + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            send(ex, reply);
        } catch (RuntimeException e) {
            send(ex, new Reply(("{\"status\":0,\"code\":500,\"msg\":" + q("stub: " + e) + "}").getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=UTF-8", HttpURLConnection.HTTP_INTERNAL_ERROR));
        }
    }

    private void control(HttpExchange ex, String what, byte[] body) throws IOException {
        if (what.equals("requests")) {
            StringBuilder b = new StringBuilder("[");
            for (Request r : requests()) b.append(b.length() > 1 ? ",\n" : "").append(r.toJson());
            send(ex, new Reply(b.append("]").toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8", HttpURLConnection.HTTP_OK));
            return;
        }
        if (what.equals("reset")) reset();
        else if (what.startsWith("fixture/")) replies.put(normalize(what.substring(8)), new Reply(body, type(what), HttpURLConnection.HTTP_OK));
        else {
            send(ex, new Reply(new byte[0], "text/plain", HttpURLConnection.HTTP_NOT_FOUND));
            return;
        }
        send(ex, new Reply("{\"status\":1}".getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8", HttpURLConnection.HTTP_OK));
    }

    private Reply find(String method, Request r) throws IOException {
        String[] seg = normalize(r.path).split("/");
        for (int i = 0; i < seg.length; i++) {
            String suffix = String.join("/", java.util.Arrays.asList(seg).subList(i, seg.length));
            Reply put = replies.get(suffix);
            if (put != null) {
                r.fixture = suffix;
                return put;
            }
            if (dir == null || suffix.isEmpty()) continue;
            Path chosen = byParams(suffix, r);
            if (chosen != null) {
                r.fixture = dir.relativize(chosen).toString();
                return new Reply(Files.readAllBytes(chosen), type(chosen.toString()), HttpURLConnection.HTTP_OK);
            }
            for (String name : new String[]{suffix + "." + method + ".json", suffix + ".json", suffix}) {
                Path f = dir.resolve(name).normalize();
                if (f.startsWith(dir) && Files.isRegularFile(f)) {
                    r.fixture = dir.relativize(f).toString();
                    return new Reply(Files.readAllBytes(f), type(name), HttpURLConnection.HTTP_OK);
                }
            }
        }
        if (dir != null && Files.isRegularFile(dir.resolve("_default.json"))) {
            r.fixture = "_default.json";
            return new Reply(Files.readAllBytes(dir.resolve("_default.json")), type("_default.json"), HttpURLConnection.HTTP_OK);
        }
        return new Reply(("{\"status\":0,\"code\":404,\"msg\":" + q("stub: no fixture for " + r.path) + "}").getBytes(StandardCharsets.UTF_8),
                "application/json;charset=UTF-8", HttpURLConnection.HTTP_NOT_FOUND);
    }

    /** The first file (by name) <suffix>@k=v[&k=v...].json beside <dir>/<suffix> whose values all match the request's. */
    private Path byParams(String suffix, Request r) throws IOException {
        Path plain = dir.resolve(suffix).normalize(), folder = plain.getParent();
        if (!plain.startsWith(dir) || folder == null || !Files.isDirectory(folder)) return null;
        String prefix = plain.getFileName() + "@";
        List<Path> files = new ArrayList<>();
        try (java.util.stream.Stream<Path> list = Files.list(folder)) {
            list.filter(f -> f.getFileName().toString().startsWith(prefix) && f.toString().endsWith(".json")).sorted().forEach(files::add);
        }
        next:
        for (Path f : files) {
            String name = f.getFileName().toString();
            for (String cond : name.substring(prefix.length(), name.length() - 5).split("&")) {
                int eq = cond.indexOf('=');
                if (eq < 0 || !cond.substring(eq + 1).equals(r.param(cond.substring(0, eq)))) continue next;
            }
            return f;
        }
        return null;
    }

    private void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] body = reply.body;
        if (reply.contentType.startsWith("application/json") || reply.contentType.startsWith("text/")
                || reply.contentType.contains("xml")) {
            body = new String(body, StandardCharsets.UTF_8).replace("${STUB}", url()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    private static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.substring(n.lastIndexOf('.') + 1);
        switch (ext) {
            case "json": return "application/json;charset=UTF-8";
            case "xml": return "text/xml;charset=UTF-8";
            case "html": case "htm": return "text/html;charset=UTF-8";
            case "txt": return "text/plain;charset=UTF-8";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "pdf": return "application/pdf";
            case "apk": return "application/vnd.android.package-archive";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    private Request record(HttpExchange ex, String path, byte[] body) {
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(",", v)));
        String type = headers.getOrDefault("content-type", "");
        String lower = type.toLowerCase(Locale.ROOT);
        Map<String, List<String>> form = lower.startsWith("application/x-www-form-urlencoded")
                ? decodeForm(new String(body, StandardCharsets.UTF_8)) : Collections.emptyMap();
        List<Part> parts = lower.startsWith("multipart/") ? multipart(type, body) : Collections.emptyList();
        String json = lower.contains("json") && body.length > 0 ? new String(body, StandardCharsets.UTF_8) : null;
        return new Request(ex.getRequestMethod(), path, type, headers,
                decodeForm(ex.getRequestURI().getRawQuery()), form, parts, body, json);
    }

    private static Map<String, List<String>> decodeForm(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** The parts between the boundary lines; a part's name and file name tolerate nested quotes. */
    private static List<Part> multipart(String contentType, byte[] body) {
        List<Part> out = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return out;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start < body.length && body[start] == '\r') start++;
            if (start < body.length && body[start] == '\n') start++;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end > start && body[end - 1] == '\n') end--;
            if (end > start && body[end - 1] == '\r') end--;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd <= end) {
                String disposition = "", type = null;
                for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    int c = line.indexOf(':');
                    if (c < 0) continue;
                    String k = line.substring(0, c).trim().toLowerCase(Locale.ROOT), v = line.substring(c + 1).trim();
                    if (k.equals("content-disposition")) disposition = v;
                    else if (k.equals("content-type")) type = v;
                }
                Matcher n = NAME.matcher(disposition), f = FILE_NAME.matcher(disposition);
                int from = Math.min(headEnd + 4, end);
                byte[] content = java.util.Arrays.copyOfRange(body, from, end);
                out.add(new Part(n.find() ? n.group(1) : null, f.find() ? f.group(1) : null, type, disposition, content));
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String q(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static String map(Map<String, List<String>> m) {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, List<String>> e : m.entrySet()) {
            b.append(b.length() > 1 ? "," : "").append(q(e.getKey())).append(":[");
            for (int i = 0; i < e.getValue().size(); i++) b.append(i > 0 ? "," : "").append(q(e.getValue().get(i)));
            b.append(']');
        }
        return b.append('}').toString();
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        Path dir = null, log = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--dir": dir = Paths.get(args[i + 1]).toAbsolutePath().normalize(); break;
                case "--log": log = Paths.get(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StubServer s = start(port, dir, log);
        System.out.println("stub server on " + s.url() + (dir == null ? "" : " serving " + dir) + "  (-Drxb.server=" + s.url() + ")");
        Thread.currentThread().join();
    }
}
