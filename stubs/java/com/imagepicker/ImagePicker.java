// Stand-in for the image picker library (no registry serves it). with(...) builds a request that
// start(code) hands to ImagePickerActivity, which takes a picture from the camera (cameraOnly) or
// the gallery, scales, crops and compresses it as asked, saves it as a JPEG in the save directory
// and returns its file Uri as the result's data; RESULT_ERROR with getError's text on failure.
package com.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.imagepicker.constant.ImageProvider;
import com.imagepicker.listener.DismissListener;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_CAMERA_ONLY = "extra.camera_only";
    static final String EXTRA_CROP_SQUARE = "extra.crop_square";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_MAX_KB = "extra.max_kb";
    static final String EXTRA_SAVE_DIR = "extra.save_dir";

    public static final Companion Companion = new Companion();

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity(), fragment);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error == null ? "Unknown Error!" : error;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return ImagePicker.with(activity);
        }

        public Builder with(Fragment fragment) {
            return ImagePicker.with(fragment);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private boolean cameraOnly;
        private boolean cropSquare;
        private int maxWidth;
        private int maxHeight;
        private long maxKb;
        private File saveDir;
        private Function1<ImageProvider, Unit> interceptor;
        private DismissListener dismissListener;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Builder crop() {
            return this;
        }

        public Builder cropSquare() {
            cropSquare = true;
            return this;
        }

        public Builder cameraOnly() {
            cameraOnly = true;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            maxKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public Builder saveDir(File dir) {
            saveDir = dir;
            return this;
        }

        public Builder setImageProviderInterceptor(Function1<ImageProvider, Unit> interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public void start(int requestCode) {
            if (interceptor != null) {
                interceptor.invoke(cameraOnly ? ImageProvider.CAMERA : ImageProvider.GALLERY);
            }
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_CAMERA_ONLY, cameraOnly);
            intent.putExtra(EXTRA_CROP_SQUARE, cropSquare);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            intent.putExtra(EXTRA_MAX_KB, maxKb);
            File dir = saveDir != null ? saveDir : new File(activity.getCacheDir(), "ImagePicker");
            intent.putExtra(EXTRA_SAVE_DIR, dir.getAbsolutePath());
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }
}
