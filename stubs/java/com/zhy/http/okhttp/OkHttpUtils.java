/*
 * Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils, not served by any registry): the
 * request builders the app calls, doing the real work through OkHttp 3.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Entry point of the app's HTTP calls. A builder ({@link #postString()}, {@link #get()},
 * {@link #post()}) takes the URL and the body, {@code build()} gives a {@link RequestCall}, and
 * {@link RequestCall#execute(StringCallback)} enqueues the request on OkHttp's own threads. The
 * reply reaches the callback on the Android main thread, so the callers may touch their views;
 * a failure or a non-2xx status goes to {@code onError}. Nothing here blocks the main thread.
 */
public class OkHttpUtils {

    private static OkHttpClient client;

    /** Sets the client every request goes through (MyApplication sets timeouts and the logger). */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** A POST whose body is one string, e.g. JSON, of the given media type. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** A plain GET. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A multipart form POST with fields and files. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    private static OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Builder of {@link #postString()}. */
    public static class PostStringBuilder {
        private String url;
        private String content;
        private MediaType mediaType;

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            RequestBody body = RequestBody.create(mediaType, content == null ? "" : content);
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    /** Builder of {@link #get()}. */
    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    /** Builder of {@link #post()}: the form fields and files become one multipart body. */
    public static class PostFormBuilder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        /** Adds a file part named {@code name}, sent with the file name {@code fileName}. */
        public PostFormBuilder addFile(String name, String fileName, File file) {
            body.addFormDataPart(name, fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            return this;
        }

        public PostFormBuilder params(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public RequestCall build() {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
        }
    }

    /** A built request, waiting to be executed. */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Sends the request asynchronously. The body of a 2xx reply goes to
         * {@code callback.onResponse}, anything else to {@code callback.onError}; both on the main
         * thread, with id 0.
         */
        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    final String body;
                    final int code = response.code();
                    try {
                        body = response.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    } finally {
                        response.close();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code >= 200 && code < 300) {
                                callback.onResponse((Object) body, 0);
                            } else {
                                callback.onError(call, new IOException("HTTP " + code + ": " + body), 0);
                            }
                        }
                    });
                }
            });
        }
    }
}
