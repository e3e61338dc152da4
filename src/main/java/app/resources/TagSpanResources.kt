package app.resources

import android.content.Context
import android.graphics.Typeface
import app.wifi.RequestHelpers.Companion.loadTypeface
import com.dralatia.library.R

/** What a tag's styled text (app.ui.tag.buildTagSpannedText) is drawn with: its typeface, in [context]. */
class TagSpanResources(val context: Context) {
    val typeface: Lazy<Typeface> = lazy { context.loadTypeface(R.font.roboto_medium) }
}
