package app.ui5

import android.content.Context
import android.content.Intent

/**
 * Base for contracts that build an Intent from an input, may return a result at once, and parse a
 * result code and Intent into an output. Its companion builds a modal placement from a JSON map.
 */
abstract class ModalPlacementParser<I, O> {

    open fun immediateResult(context: Context, input: I): androidx.lifecycle.d0_2? = null

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    companion object {
        @JvmStatic
        @Throws(JsonException::class)
        fun parseModalPlacement(json: JsonMap): ModalPlacement {
            // Only size is required, and a missing size throws JsonException; margin, border and
            // background colour stay null when their fields give no map.
            return ModalPlacement(
                size = Me.k_2.W(
                    json["size"].asMap()
                        ?: throw JsonException("Failed to parse Modal Placement! Field 'size' is required.")
                ),
                margin = json["margin"].asMap()?.let {
                    Me.t_2.a(it)
                },
                border = json["border"].asMap()?.let {
                    Me.c_2.a(it)
                },
                backgroundColor = json["background_color"].asMap()?.let {
                    Me.g_2.a(it)
                }
            )
        }
    }
}
