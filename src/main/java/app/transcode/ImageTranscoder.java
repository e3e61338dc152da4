/*
 * Contract for converting a Fresco EncodedImage: callers can check canTranscode and
 * isImageFormatSupported first, then call transcode with options and a target ColorSpace.
 */
package app.transcode;

import N5.r_2;

import G5.d_2;

import D5.c_2;

import android.graphics.ColorSpace;

import com.facebook.imagepipeline.image.EncodedImage;

public interface ImageTranscoder {
  ti.a_2 transcode(EncodedImage src, r_2 dest, d_2 options, ColorSpace colorSpace);

  boolean canTranscode(d_2 options, EncodedImage encodedImage);

  String getName();

  boolean isImageFormatSupported(c_2 imageFormat);
}
