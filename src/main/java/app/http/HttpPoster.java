/*
 * Sends a JSON byte body by HTTP POST and returns the server's reply, or an error text, as a
 * String; the post methods turn failures into messages and do not throw them. The two public entry
 * points choose a worker by whether the URL starts with "https:". The plain HTTP, default HTTPS
 * and pinned HTTPS workers share the same request setup, 200-only body read, error-body keyword
 * mapping and cleanup. The pinned worker builds a TLS context that trusts only a CA certificate
 * loaded from an app raw resource. Failures are reported both in the returned text and through the
 * ErrorSingletone instance.
 */
package app.http;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.FinoApplication;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.ErrorSingletone;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import app.device.AppConfig;
import app.device.AppLogger;

public class HttpPoster implements Runnable {

    /**
     * Prefix put in front of the IOException log line in each worker.
     */
    public final static String logTag = "a";

    /**
     * Stream that run() reads from; it must be assigned before run() executes.
     */
    public static InputStream pendingInput;
    /**
     * Each worker declares its own local connection, so none of them reads or sets this field.
     */
    public static HttpURLConnection conn;
    public static InputStream errorStream;
    public static OutputStream output;

    /**
     * posts non-SSL pinned requests
     */
    public static String postJson(String serverUrl, byte[] data) {
        String retval = "";
        if (serverUrl.startsWith("https:")) {
            retval = postHttps(serverUrl, data);
        } else {
            retval = postHttp(serverUrl, data);
        }
        return retval;
    }

    /**
     * posts SSL pinned requests
     */
    public static String postJsonWithCertificate(String serverUrl, byte[] data) {
        String retval = "";
        // Only "https:" URLs get the pinned trust store; "http:" URLs are sent unencrypted through
        // postHttp with no pinning at all.
        if (serverUrl.startsWith("https:")) {
            retval = postHttpsPinned(serverUrl, data);
        } else {
            retval = postHttp(serverUrl, data);
        }
        return retval;
    }

    /**
     * no certificate pinning
     */
    public static String postHttps(String serverUrl, byte[] data) {
        // The local connection shadows the static conn field. It is null until openConnection
        // succeeds, which the finally block depends on.
        HttpURLConnection conn = null;
        OutputStream os = null;
        InputStream is = null;
        String response = "";
        try {
            AppLogger.logTraffic("Url: " + serverUrl);
            AppLogger.log("Server_Url: " + serverUrl);
            // data must be non-null: new String(data) throws NullPointerException, which none of
            // the catches below handles.
            AppLogger.log("JSON Request: " + new String(data));
            AppLogger.logTraffic("JSON Request: " + new String(data));
            // The cast requires an https URL; an http URL passed straight to this method throws
            // ClassCastException, which is not caught here.
            conn = (HttpsURLConnection) new URL(serverUrl).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            // The header value matches the fixed streaming length set below, so the two stay
            // consistent for any body size.
            conn.setRequestProperty("Content-Length",
                    Integer.toString(data.length));
            conn.setRequestProperty("Authentication", AppConfig.authenticationToken);

            // Fixed-length streaming sends the body without buffering it. Writing more or fewer
            // than data.length bytes makes the connection throw IOException.
            conn.setFixedLengthStreamingMode(data.length);
            os = conn.getOutputStream();
            os.write(data);

            is = conn.getInputStream();
            // getInputStream has already thrown for error statuses such as 404 or 500, so only
            // codes that don't throw reach this check. The second getResponseCode call returns the
            // cached value.
            AppLogger.log("hc Response code: " + conn.getResponseCode());
            if (conn.getResponseCode() == 200) {
                // The bytes are collected first and then decoded as UTF-8.
                ByteArrayOutputStream respBuffer = new ByteArrayOutputStream();
                int ch;
                while ((ch = is.read()) != -1) {
                    respBuffer.write(ch);
                }
                response = respBuffer.toString("UTF-8");
            } else {
                // Reached for non-200 codes that don't throw, e.g. 201 gives "Error:Created" even
                // though the request succeeded.
                response = "Error:" + conn.getResponseMessage();
            }

            AppLogger.logTraffic("JSON Response: " + response);
        } catch (java.lang.SecurityException ex) {

            // Only the detail message is recorded here, while the user-facing text goes back
            // through the return value.
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    ex.toString());
            response = "Error HTTP: GPRS Access Denied. Please restart application. Error Code : 104.";

        } catch (SocketTimeoutException ste) {
            // SocketTimeoutException and FileNotFoundException are subclasses of IOException, so
            // their catches must come before the IOException catch or the compiler rejects them as
            // unreachable.
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    "SocketTimeoutException");
            response = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";

        } catch (FileNotFoundException fne) {
            // This worker returns the exception name for a missing resource (typically HTTP 404 or
            // 410), whereas postHttp returns the code-105 text in the same case.
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    "FileNotFoundException");
            response = "Error: FileNotFoundException";

        } catch (IOException e1) {
            // Any other IOException, including the one getInputStream throws for HTTP 4xx/5xx,
            // lands here, and the server's error body is read to pick a message.
            AppLogger.log(logTag + "IO exc" + e1.toString());
            try {
                StringBuffer respBuffer = new StringBuffer();
                // The error stream is kept in a local variable that shadows the static field
                // errorStream. If there is no error body, or conn was never opened, the read
                // below throws NullPointerException and the inner catch returns the IO8 text.
                InputStream errorStream = conn.getErrorStream();
                AppLogger.log("input :" + errorStream);

                int ch;
                // Each byte becomes one char, so multi-byte UTF-8 in the error body turns into
                // several chars. This differs from the UTF-8 decoding on the success path.
                while ((ch = errorStream.read()) != -1) {
                    respBuffer.append((char) ch);
                }
                response = respBuffer.toString();
                // In the checks below, order decides the result. "502" and "504" are matched
                // case-sensitively before the lowercased phrases. For example, "<html>504 Gateway
                // Timeout</html>" gives IO2, not IO7, and a body naming both 502 and 504 gives the
                // bank-down text.
                AppLogger.log("response : " + response);
                // Map the server's error body to a user-facing message
                if (response.contains("502")) {

                    response = "Issuer Bank is down, please try after sometime.";
                } else if (response.contains("504")) {

                    response = "Error: Connection Timed Out. - (IO2)";

                } else if (response.toLowerCase().contains("connection time")) {
                    response = "Error: Connection Timed Out. - (IO3)";

                } else if (response.toLowerCase().contains("failure in ssl")) {
                    response = "Error: Connection Timed Out. - (IO4)";

                } else if (response.toLowerCase().contains("reset by peer")) {

                    response = "Error: Connection Timed Out. - (IO5)";

                } else if (response.toLowerCase().contains("end of stream")) {

                    response = "Error: Connection Timed Out. - (IO6)";

                } else if (response.toLowerCase().contains("html")) {

                    response = "Error: Connection Timed Out. - (IO7)";

                } else {
                    response = "Error: There are issues connecting to server. Please try again - (IO9)";
                }

            } catch (Exception ex) {
                // Reached when reading the error body itself fails. The original IOException e1 is
                // logged, and the code-105 text is stored as the shared error message while a
                // different IO8 text is returned.
                AppLogger.log("ExceptionKiran :" + ex.toString());
                AppLogger.log(AppConfig.logPrefix + " : " + e1.getMessage());
                AppLogger.log(AppConfig.logPrefix + " : " + e1.toString());

                ErrorSingletone.getInstance()
                        .setErrorMessage(
                                "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.");
                response = "Error: There are issues connecting to server. Please try again - (IO8)";
            }

        } catch (IllegalArgumentException e2) {
            // For example, a bad request method or a malformed header value. Both the short and
            // the detailed message are stored before the same short text is returned.
            ErrorSingletone.getInstance().setErrorMessage(
                    "Error HTTP: Illegal Argument. Error Code : 106.");
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    e2.toString());
            response = "Error HTTP: Illegal Argument. Error Code : 106.";

        } finally {
            // Closing errors are swallowed so that the response chosen above is still returned.
            try {

                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e2) {
            }

        }
        // Never null: it starts as "" and each path either assigns a text or leaves the empty
        // string.
        return response;
    }

    /**
     * no certificate pinning
     */
    public static String postHttp(String serverUrl, byte[] data) {
        // Same flow as postHttps but over plain HTTP; the local conn again shadows the static
        // field.
        HttpURLConnection conn = null;

        OutputStream os = null;
        InputStream is = null;
        String response = "";
        try {
            AppLogger.logTraffic("Url: " + serverUrl);
            AppLogger.log("Server_Url: " + serverUrl);
            AppLogger.log("JSON Request: " + new String(data));
            AppLogger.logTraffic("JSON Request: " + new String(data));
            // Casting to HttpURLConnection also accepts https URLs, because HttpsURLConnection is
            // its subclass.
            conn = (HttpURLConnection) new URL(serverUrl).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Content-Length",
                    Integer.toString(data.length));
            conn.setRequestProperty("Authentication", AppConfig.authenticationToken);

            conn.setFixedLengthStreamingMode(data.length);
            os = conn.getOutputStream();
            os.write(data);

            is = conn.getInputStream();
            AppLogger.log("hc Response code: " + conn.getResponseCode());
            if (conn.getResponseCode() == 200) {
                ByteArrayOutputStream respBuffer = new ByteArrayOutputStream();
                int ch;
                while ((ch = is.read()) != -1) {
                    respBuffer.write(ch);
                }
                response = respBuffer.toString("UTF-8");
            } else {
                response = "Error:" + conn.getResponseMessage();
            }

            AppLogger.logTraffic("JSON Response: " + response);
        } catch (java.lang.SecurityException ex) {

            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    ex.toString());
            response = "Error HTTP: GPRS Access Denied. Please restart application. Error Code : 104.";

        } catch (SocketTimeoutException ste) {
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    "SocketTimeoutException");
            response = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";

        } catch (FileNotFoundException fne) {
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    "FileNotFoundException");
            // Unlike postHttps, a missing resource is reported with the same code-105 text used
            // for timeouts.
            response = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";

        } catch (IOException e1) {
            AppLogger.log(logTag + "IO exc" + e1.toString());
            try {
                StringBuffer respBuffer = new StringBuffer();
                InputStream errorStream = conn.getErrorStream();
                AppLogger.log("input :" + errorStream);

                int ch;
                // Error body bytes are mapped to chars one by one, as in postHttps, and then go
                // through the same keyword table.
                while ((ch = errorStream.read()) != -1) {
                    respBuffer.append((char) ch);
                }
                response = respBuffer.toString();
                AppLogger.log("response : " + response);
                // Map the server's error body to a user-facing message
                if (response.contains("502")) {

                    response = "Issuer Bank is down, please try after sometime.";
                } else if (response.contains("504")) {

                    response = "Error: Connection Timed Out. - (IO2)";

                } else if (response.toLowerCase().contains("connection time")) {
                    response = "Error: Connection Timed Out. - (IO3)";

                } else if (response.toLowerCase().contains("failure in ssl")) {
                    response = "Error: Connection Timed Out. - (IO4)";

                } else if (response.toLowerCase().contains("reset by peer")) {

                    response = "Error: Connection Timed Out. - (IO5)";

                } else if (response.toLowerCase().contains("end of stream")) {

                    response = "Error: Connection Timed Out. - (IO6)";

                } else if (response.toLowerCase().contains("html")) {

                    response = "Error: Connection Timed Out. - (IO7)";

                } else {
                    response = "Error: There are issues connecting to server. Please try again - (IO9)";
                }

            } catch (Exception ex) {
                AppLogger.log("ExceptionKiran :" + ex.toString());
                AppLogger.log(AppConfig.logPrefix + " : " + e1.getMessage());
                AppLogger.log(AppConfig.logPrefix + " : " + e1.toString());

                ErrorSingletone.getInstance()
                        .setErrorMessage(
                                "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.");
                response = "Error: There are issues connecting to server. Please try again - (IO8)";
            }

        } catch (IllegalArgumentException e2) {
            ErrorSingletone.getInstance().setErrorMessage(
                    "Error HTTP: Illegal Argument. Error Code : 106.");
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    e2.toString());
            response = "Error HTTP: Illegal Argument. Error Code : 106.";

        } finally {
            try {

                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e2) {
            }

        }
        return response;
    }

    /**
     * allows only server's certificate
     */
    public static String postHttpsPinned(String serverUrl, byte[] data) {
        // Create an SSLContext that uses our TrustManager
        SSLContext sslContext = null;
        try {
            // If TLS is unavailable, only the stack trace is printed and sslContext stays null.
            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        HttpsURLConnection urlConnection = null;
        OutputStream os = null;
        InputStream is = null;
        String response = "";

        try {
            // Load the bundled CA certificate
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The CA certificate is read from a raw resource through the application context,
            // which must already be available when this runs.
            InputStream certificateStream = FinoApplication.getApplicationCtx().getResources().openRawResource(R.raw.certificate_new);
            Certificate ca;

            try {
                // Parses one X.509 certificate from the stream; the cast below for logging assumes
                // it is an X509Certificate.
                ca = cf.generateCertificate(certificateStream);
                System.out.println("ca="
                        + ((X509Certificate) ca).getSubjectDN());
            } finally {
                // Closing in finally releases the resource stream even when parsing throws
                // CertificateException.
                certificateStream.close();
            }
            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty keystore. setCertificateEntry throws
            // KeyStoreException on a keystore that was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(tmfAlgorithm);
            // The resulting trust managers accept only server chains that lead to the single "ca"
            // entry, not the platform's default CAs.
            tmf.init(keyStore);
            // Passing null key managers sends no client certificate, and passing null randomness
            // uses the default SecureRandom.
            sslContext.init(null, tmf.getTrustManagers(), null);

            AppLogger.logTraffic("Url: " + serverUrl);
            AppLogger.log("Server_Url: " + serverUrl);
            AppLogger.log("JSON Request: " + new String(data));
            AppLogger.logTraffic("JSON Request: " + new String(data));
            urlConnection = (HttpsURLConnection) new URL(serverUrl).openConnection();
            // The socket factory and hostname verifier must be set before getOutputStream
            // connects, or they have no effect on this connection.
            urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            urlConnection.setHostnameVerifier(hostnameVerifier);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Content-Length",
                    Integer.toString(data.length));
            urlConnection.setRequestProperty("Authentication", AppConfig.authenticationToken);

            urlConnection.setFixedLengthStreamingMode(data.length);

            os = urlConnection.getOutputStream();
            os.write(data);

            is = urlConnection.getInputStream();
            AppLogger.log("hc Response code: " + urlConnection.getResponseCode());
            if (urlConnection.getResponseCode() == 200) {
                ByteArrayOutputStream respBuffer = new ByteArrayOutputStream();
                int ch;
                while ((ch = is.read()) != -1) {
                    respBuffer.write(ch);
                }
                response = respBuffer.toString("UTF-8");
            } else {
                // As in the other workers, this is only reached for non-200 codes that
                // getInputStream did not turn into an exception.
                response = "Error:" + urlConnection.getResponseMessage();
            }

            AppLogger.logTraffic("JSON Response: " + response);
        } catch (java.lang.SecurityException ex) {

            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    ex.toString());
            response = "Error HTTP: GPRS Access Denied. Please restart application. Error Code : 104.";

        } catch (SocketTimeoutException ste) {
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    "SocketTimeoutException");
            response = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";

        } catch (FileNotFoundException fne) {
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    "FileNotFoundException");
            response = "Error: FileNotFoundException";

        } catch (IOException e1) {
            AppLogger.log(logTag + "IO exc" + e1.toString());
            try {
                StringBuffer respBuffer = new StringBuffer();
                InputStream errorStream = urlConnection.getErrorStream();
                AppLogger.log("input :" + errorStream);

                int ch;
                while ((ch = errorStream.read()) != -1) {
                    respBuffer.append((char) ch);
                }
                response = respBuffer.toString();
                AppLogger.log("response : " + response);
                // Map the server's error body to a user-facing message
                if (response.contains("502")) {

                    response = "Issuer Bank is down, please try after sometime.";
                } else if (response.contains("504")) {

                    response = "Error: Connection Timed Out. - (IO2)";

                } else if (response.toLowerCase().contains("connection time")) {
                    response = "Error: Connection Timed Out. - (IO3)";

                } else if (response.toLowerCase().contains("failure in ssl")) {
                    response = "Error: Connection Timed Out. - (IO4)";

                } else if (response.toLowerCase().contains("reset by peer")) {

                    response = "Error: Connection Timed Out. - (IO5)";

                } else if (response.toLowerCase().contains("end of stream")) {

                    response = "Error: Connection Timed Out. - (IO6)";

                } else if (response.toLowerCase().contains("html")) {

                    response = "Error: Connection Timed Out. - (IO7)";

                } else {
                    response = "Error: There are issues connecting to server. Please try again - (IO9)";
                }

            } catch (Exception ex) {
                AppLogger.log("ExceptionKiran :" + ex.toString());
                AppLogger.log(AppConfig.logPrefix + " : " + e1.getMessage());
                AppLogger.log(AppConfig.logPrefix + " : " + e1.toString());

                ErrorSingletone.getInstance()
                        .setErrorMessage(
                                "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.");
                response = "Error: There are issues connecting to server. Please try again - (IO8)";
            }

        } catch (IllegalArgumentException e2) {
            ErrorSingletone.getInstance().setErrorMessage(
                    "Error HTTP: Illegal Argument. Error Code : 106.");
            ErrorSingletone.getInstance().setErrorDtlsMessage(
                    e2.toString());
            response = "Error HTTP: Illegal Argument. Error Code : 106.";

        } catch (CertificateException e6) {
            // Unlike the network errors above, certificate and keystore failures are rethrown
            // unchecked, so callers get an exception instead of an error string.
            throw new RuntimeException(e6);
        } catch (KeyManagementException e7) {
            throw new RuntimeException(e7);
        } catch (KeyStoreException e8) {
            throw new RuntimeException(e8);
        } catch (NoSuchAlgorithmException e9) {
            throw new RuntimeException(e9);
        } finally {
            try {

                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e2) {
            }

        }
        return response;
    }

    @Override
    public void run() {
        System.out.println("inside run");
        // Up to 1024 bytes are read. If nothing is available, the buffer stays all zeros and is
        // still passed to the hex conversion.
        byte[] pendingBytes = new byte[1024];
        try {
            // available() estimates the bytes readable without blocking. A null pendingInput
            // throws NullPointerException here, which the catch below prints.
            if (pendingInput.available() > 0) {
                // A single read may fill less than the buffer; the number of bytes read is not
                // kept.
                pendingInput.read(pendingBytes);
            }
            // The hex string returned here is not stored or logged.
            Utils.toHexString(pendingBytes);
        } catch (Exception ee) {
            System.out.println("exp in run : " + ee);
        }

    }

    /**
     * Delegates to the platform's default hostname verifier, logging each check
     */
    public static HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {

            AppLogger.log("verify hostname : " + hostname + " session : " + session);
            // The hostname is logged both before and after the platform default verifier is
            // fetched, and that verifier makes the actual decision.
            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
            AppLogger.log("verify 1 hostname : " + hostname + " session : " + session);
            // The result is exactly the default verifier's answer, so a hostname mismatch still
            // fails the pinned connection.
            return hv.verify(hostname, session);
        }
    };
}
