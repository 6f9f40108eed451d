// Server stand-in (not app code): an HTTPS stand-in for the app's server, www.payportal.example
// (AppConfig.DOMAIN), for the tests. It runs in its own process on 127.0.0.1:443 and answers each
// path from the handlers of the *Routes classes beside it, in JSON computed from the request and
// the in-memory State; an unknown path gets 404.
// Usage: java -cp <classes>:<ZXing core jar> standin.StandInServer <work dir holding server.p12> <data.json>
// It logs to <work dir>/server.log. When port 443 is already served (a stand-in started by
// another build) it leaves that one serving and exits. <work dir>/starters holds one empty file
// per process that asked for it (named by its pid, see stubs/server/start.sh). It stops itself
// after 20 idle minutes, after a minute without requests once none of those processes is alive,
// or when its classes or data file change (so the next build's stand-in takes over).
package standin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    static final long IDLE_MS = 20 * 60_000, ORPHAN_IDLE_MS = 60_000;
    static volatile long last = System.currentTimeMillis();

    public static void main(String[] args) throws Exception {
        Path work = Path.of(args[0]);
        Path dataFile = Path.of(args[1]);
        String address = args.length > 2 ? args[2] : "127.0.0.1";
        PrintStream log = new PrintStream(new FileOutputStream(work.resolve("server.log").toFile(), true), true, "UTF-8");
        System.setOut(log);
        System.setErr(log);

        State state = new State(dataFile);
        Path classes = Path.of(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Map<String, Routes.Handler> routes = new TreeMap<>();
        try (Stream<Path> files = Files.list(classes.resolve("standin"))) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                String name = f.getFileName().toString();
                if (!name.endsWith("Routes.class") || name.contains("$")) continue;
                Class<?> c = Class.forName("standin." + name.substring(0, name.length() - 6));
                if (c != Routes.class && Routes.class.isAssignableFrom(c)) {
                    ((Routes) c.getDeclaredConstructor().newInstance()).register(routes, state);
                }
            }
        }

        HttpsServer server = null;
        for (int i = 0; i < 10 && server == null; i++) {
            try {
                server = HttpsServer.create(new InetSocketAddress(address, 443), 50);
            } catch (BindException e) {
                Thread.sleep(1000); // an older stand-in may be stopping
            }
        }
        if (server == null) {
            System.out.println(new java.util.Date() + " port 443 is served already; leaving that stand-in serving");
            System.exit(0);
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl(work.resolve("server.p12"))));
        server.createContext("/", ex -> {
            last = System.currentTimeMillis();
            int code = 200;
            String type = "application/json; charset=utf-8";
            byte[] out;
            String params = "";
            try {
                Req req = new Req(ex);
                params = req.params.toString();
                Routes.Handler h = routes.get(req.path);
                // A key ending in "*" answers every path that starts with the rest of it.
                for (Map.Entry<String, Routes.Handler> e : routes.entrySet()) {
                    if (h == null && e.getKey().endsWith("*") && req.path.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) h = e.getValue();
                }
                Object reply = null;
                if (h != null) {
                    synchronized (state) {
                        reply = h.handle(req);
                    }
                }
                if (h == null) {
                    code = 404;
                    type = "text/plain";
                    out = ("404 - the stand-in has no endpoint " + req.path).getBytes(StandardCharsets.UTF_8);
                } else if (reply instanceof byte[]) {
                    type = req.path.endsWith(".png") ? "image/png" : "application/octet-stream";
                    out = (byte[]) reply;
                } else {
                    out = (reply instanceof String ? (String) reply : Json.write(reply)).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                type = "text/plain";
                out = e.toString().getBytes(StandardCharsets.UTF_8);
            }
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + params + " -> " + code + " "
                    + (type.startsWith("image/") ? out.length + " bytes of " + type : new String(out, StandardCharsets.UTF_8)));
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println(new java.util.Date() + " stand-in serving https://" + address + ":443 with " + routes.size() + " endpoints");

        long stamp = stamp(classes, dataFile);
        Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(() -> {
            long idle = System.currentTimeMillis() - last;
            String why = idle > IDLE_MS ? "idle"
                    : idle > ORPHAN_IDLE_MS && !starterAlive(work.resolve("starters")) ? "its starters have ended"
                    : stamp(classes, dataFile) != stamp ? "its classes or data changed" : null;
            if (why != null) {
                System.out.println(new java.util.Date() + " stopping: " + why);
                System.exit(0);
            }
        }, 2, 2, TimeUnit.SECONDS);
    }

    static SSLContext ssl(Path keystore) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static boolean starterAlive(Path dir) {
        File[] files = dir.toFile().listFiles();
        for (File f : files == null ? new File[0] : files) {
            try {
                if (ProcessHandle.of(Long.parseLong(f.getName())).map(ProcessHandle::isAlive).orElse(false)) return true;
            } catch (NumberFormatException ignored) {
            }
            f.delete();
        }
        return false;
    }

    /** Newest modification time of the stand-in's classes and data file. */
    static long stamp(Path classes, Path dataFile) {
        try (Stream<Path> files = Files.walk(classes)) {
            long t = dataFile.toFile().lastModified();
            for (Path f : (Iterable<Path>) files::iterator) t = Math.max(t, f.toFile().lastModified());
            return t;
        } catch (Exception e) {
            return 0;
        }
    }
}
