/*
 * Lets a frame request use the GIF decoder object itself as its model: width and height are
 * ignored, and the fetcher hands back the same decoder instance it was given, and its other two
 * methods do nothing.
 */
package com.bumptech.glide.load.resource.gif;

import com.bumptech.glide.load.c.l;

class GifFrameModelLoader implements l<com.bumptech.glide.b.a, com.bumptech.glide.b.a> {

    private static class FrameFetcher implements com.bumptech.glide.load.a.c {
        private final com.bumptech.glide.b.a model;

        @Override
        public Object a(com.bumptech.glide.i priority) {
            return getModel(priority);
        }

        public FrameFetcher(com.bumptech.glide.b.a model) {
            this.model = model;
        }

        public com.bumptech.glide.b.a getModel(com.bumptech.glide.i priority) {
            return this.model;
        }

        @Override
        public void a() {
        }

        @Override
        public void c() {
        }

        @Override
        public String b() {
            // The decimal string of model.d(), the same value GifFrameLoader records as the frame
            // index.
            return String.valueOf(this.model.d());
        }
    }

    @Override
    public com.bumptech.glide.load.a.c<com.bumptech.glide.b.a> a(com.bumptech.glide.b.a model, int width, int height) {
        return new FrameFetcher(model);
    }
}
