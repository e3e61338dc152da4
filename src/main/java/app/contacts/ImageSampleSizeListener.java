/*
 * Header callback for ImageDecoder that downsamples while the image is decoded. It reads the
 * source size and asks MathUtils for a size bounded by the requested width and height. It then
 * sets the decoder's sample size from the source and bounded dimensions.
 */
package app.contacts;

import android.graphics.ImageDecoder;

import app.ui5.MathUtils;

public final class ImageSampleSizeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int targetHeight;
    public final int targetWidth;

    public ImageSampleSizeListener(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        int width = imageInfo.getSize().getWidth();
        int height = imageInfo.getSize().getHeight();
        // The sample size is computed against this adjusted size rather than the raw request.
        Dimensions calculateTargetSize = MathUtils.calculateTargetSize(width, height, this.targetWidth, this.targetHeight);
        imageDecoder.setTargetSampleSize(MathUtils.calculateInSampleSize(width, height, calculateTargetSize.width, calculateTargetSize.height));
    }
}
