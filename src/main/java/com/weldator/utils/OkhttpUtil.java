package com.weldator.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One OkHttp client for the calls that post a raw JSON body (KYC and payment callbacks).
 */
public class OkhttpUtil {
    private static OkhttpUtil mInstance;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client;

    private OkhttpUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkhttpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OkhttpUtil();
        }
        return mInstance;
    }

    /** A POST of the given JSON text to the url; the caller enqueues or executes the call. */
    public Call RawRequest(String url, String json) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        // Several callers run Looper.loop() on the callback's thread, which then stays held; a
        // dispatcher of its own per call keeps held threads from using up a shared dispatcher's
        // five calls per host.
        return client.newBuilder().dispatcher(new Dispatcher()).build().newCall(request);
    }
}
