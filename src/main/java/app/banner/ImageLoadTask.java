/*
 * Runnable that loads the image at url into imageView, sized to width by height, through the
 * UAirship image loader using the MediaView's context.
 */
package app.banner;

import android.content.Context;
import android.widget.ImageView;

import com.urbanairship.UAirship;
import com.urbanairship.iam.view.MediaView;

import images.DefaultImageLoader;
import images.ImageLoader;
import images.ImageRequest;
import images.ImageRequestBuilder;

// UA IAM VIEW / IMAGE LOAD TASK
public final class ImageLoadTask implements Runnable {
    public final MediaView mediaView;
    public final ImageView imageView;

    public final String url;
    public final int width;
    public final int height;

    /**
     * mediaView only supplies the Context, and the image is placed in imageView.
     */
    public ImageLoadTask(ImageView view, MediaView mediaView, ImageView imageView, String url, int width, int height) {
        this.mediaView = mediaView;
        this.imageView = imageView;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // The cast below requires this loader to be a DefaultImageLoader; otherwise run throws
        // ClassCastException.
        ImageLoader loader = UAirship.i().c();
        Context context = mediaView.getContext();

        ImageRequestBuilder builder = new ImageRequestBuilder(this.url);
        builder.width = this.width;
        builder.height = this.height;

        ImageRequest request = new ImageRequest(builder);

        ((DefaultImageLoader) loader).load(context, this.imageView, request);
    }
}
