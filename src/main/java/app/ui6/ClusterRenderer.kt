/*
 * Renders map markers for MapMarkerData items. It returns false for each cluster passed to e. In d
 * it picks a pin drawable by the item's visible flag, scales it to a dp size converted with the
 * screen density, and stores the resulting descriptor in the options object passed in.
 */
package app.ui6

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.dralatia.library.R
import host.HostContext
import app.map.MapMarkerData
import app.ui7.DialogHelper

internal class ClusterRenderer(
  private val context: HostContext,
  map: gg.c_2,
  clusterManager: x9.c_2
) : z9.h_2<MapMarkerData>(context, map, clusterManager) {
  // Markers are always rendered as single items, never as clusters.
  override fun e(cluster: x9.a_2<MapMarkerData>) =
    false

  override fun d(item: MapMarkerData, markerOptions: k7.g_2) {
    val density = context.resources.displayMetrics.density.toDouble()
    val (width, height) = when (item.visible) {
      // Sizes are dp times density. At density 2.0 a visible pin is 48 x 69.12 px, truncated to 48
      // x 69 by toInt, and a hidden one is 32 x 32.
      true -> 24 * density to density * 34.56
      false -> 16 * density to 16 * density
    }
    // The cast assumes both drawables load as BitmapDrawable; any other drawable type throws
    // ClassCastException here.
    val drawable = context.getDrawable(
      when (item.visible) {
        true -> R.drawable.ic_map_pin_without_shadow
        else -> R.drawable.ic_map_untracked_pin
      }
    ) as BitmapDrawable
    val bitmapDescriptor = DialogHelper.createBitmapDescriptor(
      Bitmap.createScaledBitmap(drawable.bitmap, width.toInt(), height.toInt(), false)
    )
    markerOptions.d = bitmapDescriptor
  }
}
