package com.alnelio.testing;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * The stand-in server (stubs/server) for tests: one per JVM, with the JVM's HTTP proxy pointed
 * at it, so the app's requests to its own hosts reach it unchanged. Usage:
 * <pre>
 *   TestServer.reset();                                       // empty data, no calls
 *   TestServer.put("/flyHandApp/api/user/login", "{\"errno\":0, ...}");
 *   ... start the screen, click ...
 *   TestServer.await(() -> activity.isFinishing());           // idles the main looper meanwhile
 *   Map&lt;String, String&gt; fields = TestServer.fields("/flyHandApp/api/user/login");
 * </pre>
 * A path with no file answers 404, which the app takes as a failure.
 */
public final class TestServer {
    private static final String KEY = "standin.data";

    private TestServer() {
    }

    private static synchronized Path data() {
        // Kept in the system properties, which all of Robolectric's class loaders share, so
        // one server serves every test class.
        Object data = System.getProperties().get(KEY);
        if (data == null) {
            try {
                Path dir = Files.createTempDirectory("standin");
                List<Map<String, Object>> calls = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
                StandInServer server = new StandInServer(dir, 0, calls).start();
                System.getProperties().put("standin.calls", calls);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(server.port()));
                System.setProperty(KEY, dir.toString());
                data = dir.toString();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return java.nio.file.Paths.get(data.toString());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> calls() {
        data();
        return (List<Map<String, Object>>) System.getProperties().get("standin.calls");
    }

    /** Removes every answer and forgets every call. */
    public static void reset() {
        Path dir = data();
        try (java.util.stream.Stream<Path> files = Files.walk(dir)) {
            files.sorted(Collections.reverseOrder()).filter(p -> !p.equals(dir)).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        calls().clear();
    }

    /** The server answers path (e.g. "/flyHandApp/api/user/login") with json. */
    public static void put(String path, String json) {
        Path file = data().resolve(path.replaceAll("^/+", "") + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields of the last request to path, or null if none came. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> fields(String path) {
        List<Map<String, Object>> calls = calls();
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (path.equals(calls.get(i).get("path"))) {
                    return (Map<String, String>) calls.get(i).get("fields");
                }
            }
        }
        return null;
    }

    /** How many requests reached path. */
    public static int count(String path) {
        int n = 0;
        List<Map<String, Object>> calls = calls();
        synchronized (calls) {
            for (Map<String, Object> call : calls) {
                if (path.equals(call.get("path"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Runs the main looper, its clock going on with real time, until condition holds; fails after 10 seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
