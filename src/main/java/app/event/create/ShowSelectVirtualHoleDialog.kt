/*
 * Effect for showing the hole picker, carrying the current hole id.
 */
package app.event.create

data class ShowSelectVirtualHoleDialog(val selectedHoleId: String?): CreateEventEffect
