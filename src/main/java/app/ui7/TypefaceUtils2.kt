package app.ui7

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import com.apollographql.apollo3.api.ExecutionContext

abstract class TypefaceUtils2 {
    companion object {
        @JvmStatic
        fun filterByKey(element: ExecutionContext.Element, key: ExecutionContext.Key<*>): ExecutionContext.Element? {
            return if (element.key != key) null else element
        }

        @JvmStatic
        fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // fontWeightAdjustment exists from API 31. Int.MAX_VALUE (undefined) and 0 leave the
            // weight alone, and null is returned instead of the input.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE) {
                if (configuration.fontWeightAdjustment != 0) {
                    if (typeface != null) {
                        // Typeface.create takes weights from 1 to 1000, and coerceIn is given
                        // those bounds. For example, 700 + 400 is limited to 1000.
                        return Typeface.create(
                            typeface,
                            (typeface.weight + configuration.fontWeightAdjustment).coerceIn(1, 1000),
                            typeface.isItalic
                        )
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun elementOrEmpty(element: ExecutionContext.Element, key: ExecutionContext.Key<*>): ExecutionContext {
            // This inverts filterByKey: a matching key yields ExecutionContext.Empty, and any other element is
            // returned unchanged.
            return if (element.key == key) ExecutionContext.Empty else element
        }
    }
}
