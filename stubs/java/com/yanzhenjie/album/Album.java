/*
 * Stand-in for com.yanzhenjie.album.Album of the Album library 1.x (no registry serves a version
 * with this API), written from this app's caller (UserInfoActivity).
 */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Gets one image file for the avatar: {@link #camera(Activity)} takes a photo with the system
 * camera, {@link #album(Activity)} picks one with the system gallery, each started for a result,
 * and {@link #parseResult(Intent)} turns that result into file paths. The library shows its own
 * camera and gallery screens; the system ones return the same thing, an image file the crop step
 * can open. A photo is written to a file of the app's files folder, shared with the camera through
 * the app's FileProvider (authority: package name + ".fileProvider", as the manifest declares); a
 * picked image is copied into that folder.
 */
public final class Album {

    /** Application context kept for parseResult, which gets no context. */
    private static Context appContext;
    /** File the last started camera writes its photo to. */
    private static File cameraFile;

    private Album() {
    }

    /** Camera request for activity. */
    public static Camera camera(Activity activity) {
        return new Camera(activity);
    }

    /** Gallery request for activity. */
    public static Gallery album(Activity activity) {
        return new Gallery(activity);
    }

    /**
     * Paths of the images a request returned in data: the copy of a picked image, or, when the
     * result carries no image (the camera's case), the photo the camera wrote. Empty when there is
     * neither.
     */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            String path = toFile(uri);
            if (path != null) {
                paths.add(path);
            }
        } else if (cameraFile != null && cameraFile.exists()) {
            paths.add(cameraFile.getAbsolutePath());
        }
        return paths;
    }

    /** Path of a file holding the image at uri. */
    private static String toFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        File copy = newImageFile(appContext, "pick");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static File newImageFile(Context context, String prefix) {
        File dir = new File(context.getFilesDir(), "album");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    /** Takes one photo with the system camera. */
    public static class Camera {

        private final Activity activity;

        private Camera(Activity activity) {
            this.activity = activity;
            appContext = activity.getApplicationContext();
        }

        /** Starts the camera; the result comes back to the activity under requestCode. */
        public void start(int requestCode) {
            cameraFile = newImageFile(activity, "camera");
            Uri output = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileProvider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Picks one image with the system gallery. The look settings are taken for the library's own
     * gallery screen; the system gallery has its own look, so they change nothing.
     */
    public static class Gallery {

        private final Activity activity;

        private Gallery(Activity activity) {
            this.activity = activity;
            appContext = activity.getApplicationContext();
        }

        public Gallery toolBarColor(int color) {
            return this;
        }

        public Gallery statusBarColor(int color) {
            return this;
        }

        public Gallery navigationBarColor(int color) {
            return this;
        }

        public Gallery title(String title) {
            return this;
        }

        public Gallery columnCount(int count) {
            return this;
        }

        /** Whether the gallery offers a camera entry; the "拍照" item of the screen covers that. */
        public Gallery camera(boolean camera) {
            return this;
        }

        /** Starts the gallery; the result comes back to the activity under requestCode. */
        public void start(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
