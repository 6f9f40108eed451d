package app.http;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Test helper: an HTTPS server on 127.0.0.1 in its own process (started inside Robolectric's
 * sandbox, such a server resets its connections), with the key in the given PKCS12 store. Each
 * "path=body" argument answers a POST to /path with 200 and that body, any other path gets 404.
 * Prints its port, and stops when its standard input closes.
 */
public class TestHttpsServer {

    public static void main(String[] args) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            store.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        final Map<String, String> answers = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            answers.put("/" + args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String body = answers.get(exchange.getRequestURI().getPath());
            byte[] out = (body == null ? "not found" : body).getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.out.println(server.getAddress().getPort());
        System.out.flush();
        while (System.in.read() != -1) {
            // runs until the test process closes the pipe
        }
        System.exit(0);
    }

    /** Starts the server in a child JVM; returns the process, whose first output line is the port. */
    public static Process start(String keystore, String... answers) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String[] cmd = new String[answers.length + 5];
        cmd[0] = java;
        cmd[1] = "-cp";
        cmd[2] = new File("target/test-classes").getAbsolutePath();
        cmd[3] = TestHttpsServer.class.getName();
        cmd[4] = new File(keystore).getAbsolutePath();
        System.arraycopy(answers, 0, cmd, 5, answers.length);
        return new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    }

    public static int port(Process process) throws Exception {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = process.getInputStream().read()) != -1 && c != '\n') {
            line.append((char) c);
        }
        return Integer.parseInt(line.toString().trim());
    }
}
