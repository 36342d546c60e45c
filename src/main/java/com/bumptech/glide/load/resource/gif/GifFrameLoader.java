/*
 * Plays a GIF as a loop that schedules its own next step. Each frame is requested through
 * requestBuilder, its bitmap is posted to a Handler at the frame's target time, and onFrameLoaded
 * makes it the current frame, notifies the callback, queues the previous frame for release and
 * requests the next one. isRunning decides whether new requests are made, isLoadPending keeps at
 * most one request in flight, and isCleared turns away frames that arrive after clear(). No frame
 * loads until start() is called.
 */
package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.c_2;
import com.bumptech.glide.load.resource.a_2;

import java.security.MessageDigest;
import java.util.UUID;

class GifFrameLoader {
    /**
     * Given the index of each frame once it becomes current, from inside onFrameLoaded.
     */
    private final FrameReadyCallback callback;
    /**
     * Null before the first frame arrives and after clear(); a replaced frame is handed to the
     * handler as a what==2 message instead of being released inline.
     */
    private FrameTarget current;
    private boolean isCleared;
    /**
     * True from the moment a frame is requested until onFrameLoaded handles it, so a second
     * request can never overlap the first.
     */
    private boolean isLoadPending = false;
    private boolean isRunning = false;
    private final com.bumptech.glide.b.a gifDecoder;
    private final Handler handler;
    private e_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> requestBuilder;

    public interface FrameReadyCallback {
        void onFrameReady(int i);
    }

    /**
     * A new key is built for every frame request, and equality depends only on the UUID, so each
     * request gets a key equal to no other.
     */
    static class UniqueKey implements c_2 {
        private final UUID id;

        @Override
        public void a(MessageDigest messageDigest) {
            throw new UnsupportedOperationException("Not implemented");
        }

        public UniqueKey() {
            this(UUID.randomUUID());
        }

        /**
         * Lets a fixed UUID be supplied; two keys made from the same UUID are equal and hash the
         * same.
         */
        UniqueKey(UUID id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof UniqueKey) {
                return ((UniqueKey) o).id.equals(this.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.id.hashCode();
        }
    }

    static class FrameTarget extends com.bumptech.glide.f.b.g<Bitmap> {
        private final int frameIndex;
        private final Handler handler;
        private Bitmap resource;
        /**
         * In SystemClock.uptimeMillis time, which is the time base sendMessageAtTime expects.
         */
        private final long targetTime;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.frameIndex = index;
            this.targetTime = targetTime;
        }

        public Bitmap getResource() {
            return this.resource;
        }

        @Override
        public void a(Bitmap resource, com.bumptech.glide.f.a.c<? super Bitmap> animation) {
            this.resource = resource;
            // Stores the bitmap and then posts a what==1 message for targetTime; if that time has
            // already passed, the message is delivered as soon as the looper gets to it.
            this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.targetTime);
        }
    }

    // what == 1: a frame is ready; what == 2: the frame's target can be cleared
    private class FrameHandlerCallback implements Handler.Callback {
        private FrameHandlerCallback() {
        }

        /**
         * A true return marks what==1 as consumed; for what==2 and anything else, false lets
         * android.os.Handler pass the message on to its own handleMessage.
         */
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                GifFrameLoader.this.onFrameLoaded((FrameTarget) msg.obj);
                return true;
            }
            if (msg.what == 2) {
                g_2.a((FrameTarget) msg.obj);
            }
            return false;
        }
    }

    GifFrameLoader(FrameReadyCallback callback, com.bumptech.glide.b.a gifDecoder, Handler handler, e_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> requestBuilder) {
        Handler resolvedHandler;
        // With no handler supplied, a main-looper handler with FrameHandlerCallback is built, so
        // frames land on the main thread; a supplied handler is used as it is, and its own
        // handling receives the what==1 and what==2 messages.
        if (handler == null) {
            resolvedHandler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        } else {
            resolvedHandler = handler;
        }
        this.callback = callback;
        this.gifDecoder = gifDecoder;
        this.handler = resolvedHandler;
        this.requestBuilder = requestBuilder;
    }

    private static e_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> buildRequestBuilder(Context context, com.bumptech.glide.b.a gifDecoder, int width, int height, com.bumptech.glide.load.b.a.c bitmapPool) {
        h bitmapTransformation = new h(bitmapPool);
        // This loader hands back the decoder instance itself as the data for each frame.
        GifFrameModelLoader model = new GifFrameModelLoader();
        b_2 encoder = a_2.b();
        return g_2.b(context).a(model, com.bumptech.glide.b.a.class).a(gifDecoder).a(Bitmap.class).b(encoder).b(bitmapTransformation).b(true).b(com.bumptech.glide.load.b.b_2.NONE).b(width, height);
    }

    public GifFrameLoader(Context context, FrameReadyCallback callback, com.bumptech.glide.b.a gifDecoder, int width, int height) {
        // Passing null takes the main-looper handler path in the other constructor.
        this(callback, gifDecoder, null, buildRequestBuilder(context, gifDecoder, width, height, g_2.a(context).a()));
    }

    public void setFrameTransformation(com.bumptech.glide.load.g<Bitmap> frameTransformation) {
        if (frameTransformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        // Only frames requested after this call use the new builder, because loadNextFrame reads
        // the field at each request.
        this.requestBuilder = this.requestBuilder.b(new com.bumptech.glide.load.g[]{frameTransformation});
    }

    public void start() {
        // Repeated start() calls do nothing while running; clearing isCleared lets frames loaded
        // after a restart become current again.
        if (!this.isRunning) {
            this.isRunning = true;
            this.isCleared = false;
            loadNextFrame();
        }
    }

    public void stop() {
        // Only the flag changes: a request already in flight still completes and becomes current,
        // after which loadNextFrame issues nothing more.
        this.isRunning = false;
    }

    public void clear() {
        stop();
        // Unlike a frame replaced in onFrameLoaded, the current frame is released right here
        // instead of through a message.
        if (this.current != null) {
            g_2.a(this.current);
            this.current = null;
        }
        // Set last, so that a frame still in flight is routed straight to release when it arrives.
        this.isCleared = true;
    }

    public Bitmap getCurrentFrame() {
        return this.current != null ? this.current.getResource() : null;
    }

    private void loadNextFrame() {
        if (this.isRunning && !this.isLoadPending) {
            this.isLoadPending = true;
            this.gifDecoder.a();
            // Example: uptime 5000 and b() returning 100 give a target of 5100, so the frame is
            // shown no earlier than 5100 even if it loads sooner.
            long targetTime = SystemClock.uptimeMillis() + ((long) this.gifDecoder.b());
            // The index is taken from d() after a() has been called, and onFrameReady later
            // receives that same value.
            FrameTarget next = new FrameTarget(this.handler, this.gifDecoder.d(), targetTime);
            this.requestBuilder.b(new UniqueKey()).a(next);
        }
    }

    void onFrameLoaded(FrameTarget next) {
        // A frame that arrives after clear() never becomes current and never reaches the callback.
        if (this.isCleared) {
            this.handler.obtainMessage(2, next).sendToTarget();
            return;
        }
        FrameTarget previous = this.current;
        this.current = next;
        // The callback sees the new frame first; the previous frame's release is only queued, so
        // it runs after this method returns.
        this.callback.onFrameReady(next.frameIndex);
        if (previous != null) {
            this.handler.obtainMessage(2, previous).sendToTarget();
        }
        // Must be reset before loadNextFrame, or its guard would refuse and playback would stop
        // after this frame.
        this.isLoadPending = false;
        loadNextFrame();
    }
}
