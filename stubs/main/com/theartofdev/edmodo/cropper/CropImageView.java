// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is not
// served by Maven Central): shows the image, and crops its largest centred square for real.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * The members the profile photo crop screen calls: {@link #setImageUriAsync} reads the picture off
 * the main thread and reports through {@link OnSetImageUriCompleteListener}; {@link
 * #getCroppedImageAsync} cuts the crop window (here always the largest centred square, the 1:1 window
 * the screen uses) out of it, scales it as {@link RequestSizeOptions} says and reports a {@link
 * CropResult} through {@link OnCropImageCompleteListener}.
 */
public class CropImageView extends ImageView {

    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** What a crop gave: the cropped bitmap, or the error that stopped it. */
    public static class CropResult {
        private final Uri originalUri;
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Uri originalUri, Bitmap bitmap, Exception error) {
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.error = error;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnSetImageUriCompleteListener onSetImageUriComplete;
    private OnCropImageCompleteListener onCropImageComplete;
    private Uri imageUri;
    private Bitmap image;
    private boolean showProgressBar = true;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowProgressBar(boolean showProgressBar) {
        // The flag is only stored here and no progress bar is drawn, while the library shows one
        // while an image loads or crops.
        this.showProgressBar = showProgressBar;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriComplete = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageComplete = listener;
    }

    /** Loads the picture at [uri] in the background, shows it and tells the listener. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        new Thread(() -> {
            Bitmap loaded = null;
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                // The picture is decoded whole and as stored here, while the library samples large
                // pictures down and turns them by their EXIF orientation.
                loaded = BitmapFactory.decodeStream(in);
                if (loaded == null) {
                    error = new IllegalArgumentException("not an image: " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = loaded;
            Exception failure = error;
            main.post(() -> {
                image = result;
                if (result != null) {
                    setImageBitmap(result);
                }
                if (onSetImageUriComplete != null) {
                    onSetImageUriComplete.onSetImageUriComplete(this, uri, failure);
                }
            });
        }).start();
    }

    /** Crops the shown picture in the background and hands the result to the crop listener. */
    public void getCroppedImageAsync(int reqWidth, int reqHeight, RequestSizeOptions options) {
        Bitmap source = image;
        new Thread(() -> {
            CropResult result;
            if (source == null) {
                result = new CropResult(imageUri, null, new IllegalStateException("no image"));
            } else {
                int side = Math.min(source.getWidth(), source.getHeight());
                Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                        (source.getHeight() - side) / 2, side, side);
                int target = side;
                // Every option but NONE shrinks the square to the smaller requested side, and
                // RESIZE_EXACT also enlarges it; a 300×200 source asked for 100×150 gives a
                // 200-pixel square scaled to 100. The library instead sizes to the requested width
                // and height themselves, with RESIZE_EXACT giving exactly both, RESIZE_FIT
                // enlarging as well, and SAMPLING scaling only by powers of two.
                if (options == RequestSizeOptions.RESIZE_EXACT
                        || (options != RequestSizeOptions.NONE && side > Math.min(reqWidth, reqHeight))) {
                    target = Math.min(reqWidth, reqHeight);
                }
                result = new CropResult(imageUri,
                        target == side ? square : Bitmap.createScaledBitmap(square, target, target, true), null);
            }
            main.post(() -> {
                if (onCropImageComplete != null) {
                    onCropImageComplete.onCropImageComplete(this, result);
                }
            });
        }).start();
    }
}
