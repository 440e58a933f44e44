package com.meldelix.words2.reactnative.imageCapInsets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import com.meldelix.wwf3.reactnative.imageCapInsets.utils.RNTImageLoaderListener;
import com.meldelix.wwf3.reactnative.imageCapInsets.utils.RNTImageLoaderTask;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The image of RNTImageCapInsetManager: the loaded bitmap is drawn as a nine-patch whose stretchable
 * area lies inside the cap insets.
 */
public class RNTImageCapInsetView extends ImageView implements RNTImageLoaderListener {
    private static final int NO_COLOR = 0x00000001;

    private String source;
    private Bitmap image;
    private RNTImageLoaderTask task;
    private final Rect capInsets = new Rect();

    public RNTImageCapInsetView(Context context) {
        super(context);
    }

    public void setSource(String uri) {
        // The same source, including null twice, keeps the current image and any running load.
        if (uri == null ? source == null : uri.equals(source)) {
            return;
        }
        source = uri;
        // Cancels the previous source's load and clears its image before any new load starts.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        image = null;
        setImageDrawable(null);
        // A null or empty uri leaves the view blank, with no load running.
        if (uri != null && !uri.isEmpty()) {
            task = new RNTImageLoaderTask(uri, getContext(), this);
            task.execute();
        }
    }

    public void setCapInsets(double top, double left, double bottom, double right) {
        // Insets arrive in dp and are truncated to pixels, e.g. 10 dp at density 2.75 gives 27 px.
        // Rect.set takes left, top, right, bottom.
        float density = getResources().getDisplayMetrics().density;
        capInsets.set((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
        // Redraws at once if an image is loaded; otherwise the insets wait for onImageLoaded.
        showImage();
    }

    @Override
    public void onImageLoaded(Bitmap image) {
        task = null;
        this.image = image;
        showImage();
    }

    private void showImage() {
        if (image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // Clamping keeps at least one stretchable pixel. On a 20 px wide image with left 15 and
        // right 10, right becomes max(16, 10) = 16.
        int left = Math.min(capInsets.left, width - 1);
        int top = Math.min(capInsets.top, height - 1);
        int right = Math.max(left + 1, width - capInsets.right);
        int bottom = Math.max(top + 1, height - capInsets.bottom);
        // FIT_XY scales the drawable to the view's bounds, so the nine-patch stretches instead of
        // being cropped or letterboxed.
        setScaleType(ScaleType.FIT_XY);
        setImageDrawable(new NinePatchDrawable(getResources(), image, chunk(left, right, top, bottom), new Rect(), null));
    }

    /**
     * The serialized nine-patch chunk: one stretchable column (left..right) and row (top..bottom),
     * nine regions with no fixed colour.
     */
    private static byte[] chunk(int left, int right, int top, int bottom) {
        // 84 bytes: 4 single bytes, then 11 ints, then 9 colour ints (4 + 44 + 36).
        ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        buffer.put((byte) 0x01);
        buffer.put((byte) 0x02);
        buffer.put((byte) 0x02);
        buffer.put((byte) 0x09);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(left);
        buffer.putInt(right);
        buffer.putInt(top);
        buffer.putInt(bottom);
        for (int i = 0; i < 9; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
