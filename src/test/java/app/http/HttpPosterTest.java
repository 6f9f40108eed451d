/*
 * Exercises HttpPoster.postJsonWithCertificate against TestHttpsServer child processes. One server
 * uses the store holding the pinned key, the other uses a different key. The checks show that
 * failures come back as "Error: ..." strings rather than exceptions.
 */
package app.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ralvario.finosdk.helpers.FinoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The card SDK's pinned HTTPS post, against local servers with the pinned key and with another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpPosterTest {

    @Before
    public void setUp() {
        // HttpPoster needs FinoApplication initialised before it can post.
        FinoApplication.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Starts a single-answer server for /pay, posts a fixed JSON body, and destroys the child in
     * finally so a failing post does not leave it running.
     */
    private static String post(String keystore, String path) throws Exception {
        Process server = TestHttpsServer.start(keystore, "pay={\"responseCode\":\"00\"}");
        try {
            int port = TestHttpsServer.port(server);
            return HttpPoster.postJsonWithCertificate("https://127.0.0.1:" + port + "/" + path, "{\"amount\":\"10\"}".getBytes());
        } finally {
            server.destroy();
        }
    }

    @Test
    public void postsToThePinnedServerAndReturnsItsAnswer() throws Exception {
        assertEquals("{\"responseCode\":\"00\"}", post("target/sdk-cert/sdk.p12", "pay"));
    }

    @Test
    public void refusesAServerWhoseCertificateIsNotThePinnedOne() throws Exception {
        // A certificate mismatch is reported as this fixed message, not thrown.
        assertEquals("Error: There are issues connecting to server. Please try again - (IO8)",
                post("target/sdk-cert/other.p12", "pay"));
    }

    @Test
    public void reportsAMissingPageAsFileNotFound() throws Exception {
        // A POST to a path the server does not know gets a 404. The poster turns the resulting
        // FileNotFoundException from HttpURLConnection into this text.
        assertEquals("Error: FileNotFoundException", post("target/sdk-cert/sdk.p12", "nowhere"));
    }
}
