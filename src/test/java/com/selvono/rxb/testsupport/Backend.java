package com.selvono.rxb.testsupport;

import com.selvono.stub.StubServer;

import java.util.List;

/**
 * The backend stand-in (stubs/com/selvono/stub/StubServer) for tests: started once (per Robolectric
 * sandbox, which loads its own copy of this class and of the app) on a free port of 127.0.0.1, with the setting rxb.server pointed at it. The app reads its base URLs when
 * their classes initialise, so call {@link #start()} before any app class loads (a static block or
 * {@code @BeforeClass}), and never change the setting afterwards. When the JVM starts with the setting
 * already given (-Drxb.server=http://127.0.0.1:PORT, e.g. from Surefire's argLine), the server takes
 * that port, so that classes loaded before any test asked for the backend point at it too.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {}

    public static synchronized StubServer start() {
        if (server == null) {
            java.util.regex.Matcher preset = java.util.regex.Pattern.compile("^http://127\\.0\\.0\\.1:(\\d+)/?$")
                    .matcher(System.getProperty("rxb.server", ""));
            try {
                server = StubServer.start(preset.matches() ? Integer.parseInt(preset.group(1)) : 0, null, null);
            } catch (java.io.UncheckedIOException taken) { // another Robolectric sandbox of this JVM holds it
                server = StubServer.start(0, null, null);
            }
            System.setProperty("rxb.server", server.url());
        }
        return server;
    }

    /** The reply for a path ("api/login/loginNewPower"; any base path before it matches too). */
    public static void put(String path, String json) {
        start().put(path, json);
    }

    public static void putBytes(String path, byte[] bytes, String contentType) {
        start().putBytes(path, bytes, contentType);
    }

    /** Everything the app sent since the last reset, in order. */
    public static List<StubServer.Request> requests() {
        return start().requests();
    }

    /**
     * The first request to a path ending in pathSuffix, waiting up to 15 s while the main looper runs (the app
     * often sends from a task it posted there); null when none came.
     */
    public static StubServer.Request await(String pathSuffix) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            StubServer.Request request = start().awaitRequest(pathSuffix, 100);
            if (request != null || System.currentTimeMillis() > end) return request;
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Forgets the record and the replies (call between tests). */
    public static void reset() {
        start().reset();
    }
}
