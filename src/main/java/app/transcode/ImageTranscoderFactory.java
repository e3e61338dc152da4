/*
 * Supplies an ImageTranscoder chosen from the image format and whether the image is animated.
 */
package app.transcode;

import D5.c_2;

public interface ImageTranscoderFactory {
  ImageTranscoder createImageTranscoder(c_2 imageFormat, boolean isImageAnimated);
}
