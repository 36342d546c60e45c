/*
 * Stand-in for okhttputils' StringCallback (com.zhy:okhttputils, not served by any registry):
 * the callback the app passes to RequestCall.execute.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Receives the outcome of one request on the main thread. Not generic: the app overrides the
 * reply method as {@code onResponse(String, int)} in some places and as
 * {@code onResponse(Object, int)} in others, so both exist here. The request calls
 * {@link #onResponse(Object, int)}; unless overridden it hands the reply to
 * {@link #onResponse(String, int)}, so either override gets each reply exactly once.
 */
public abstract class StringCallback {

    /** The request failed: no connection, a timeout, or a non-2xx status. */
    public abstract void onError(Call call, Exception e, int id);

    /** The reply body (a String), as delivered by the request. */
    public void onResponse(Object response, int id) {
        onResponse((String) response, id);
    }

    /** The reply body, for callbacks that override the String form. */
    public void onResponse(String response, int id) {
    }
}
