/*
 * Wraps either a media Image or a Bitmap together with width, height, rotation and format. The
 * Image constructor takes size and rotation from the caller. The Bitmap constructor reads size
 * from the bitmap and fixes rotation at 0. Both constructors run validateRotation before storing
 * rotation.
 */
package app.imaging2;

import I6.E_2;

import I9.c_2;

import android.graphics.Bitmap;
import android.media.Image;

public final class ImageProxy {
   public final int format;
   public final int width;
   public final int height;
   public volatile c_2 mediaImage;
   public volatile Bitmap bitmap;
   public final int rotation;

   public ImageProxy(Image image, int width, int height, int rotation) {
      this.mediaImage = new c_2(21, image);
      this.width = width;
      this.height = height;
      validateRotation(rotation);
      this.rotation = rotation;
      // 35 is ImageFormat.YUV_420_888
      this.format = 35;
   }

   public ImageProxy(Bitmap bitmap) {
      E_2.i(bitmap);
      this.bitmap = bitmap;
      this.width = bitmap.getWidth();
      this.height = bitmap.getHeight();
      validateRotation(0);
      this.rotation = 0;
      // Bitmap input carries no image format
      this.format = -1;
   }

   /**
    * For example, 90 passes true to E_2.a and 45 passes false.
    */
   public static void validateRotation(int rotation) {
      E_2.a("Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
            rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
   }

   public final Image.Plane[] getPlanes() {
      // The Bitmap constructor never sets mediaImage, so such instances return null here unless
      // the field is assigned later.
      if (this.mediaImage == null) {
         return null;
      }
      return ((Image) this.mediaImage.b).getPlanes();
   }
}
