/*
 * Shows a titled banner panel with a selector item's module and package views, and an icon drawn
 * only when it is visible. It also adds suppressed exceptions on old and new platforms, and looks
 * up data entries by identifier.
 */
package app.ui5

import app.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.data.DataSource
import app.model.DataEntry
import app.reflect.ThrowableMethods
import app.sdk.SdkVersionHolder
import app.theme.HtgIconSize
import app.ui.sections.SelectorItemData

@Composable
fun BannerContent(
    item: SelectorItemData, onClick: () -> Unit
) {
    TitledPanel(title = item.title, description = item.description, onClick = onClick, content = {
        if (item.hasModule) {
            // Module and package views render independently, each skipped when its part is null,
            // and nothing renders unless hasModule is set.
            item.view?.let { v ->
                v.module?.item?.let { m -> ModuleView(m) }
                v.item?.let { p -> PackageView(p) }
            }
        }
    })
}

@Composable
fun StatusIcon(visible: Boolean) {
    when {
        visible -> {
            Icon(
                painter = painterResource(R.drawable.status_icon), contentDescription = null, modifier = Modifier.size(HtgIconSize.L)
            )
        }

        else -> return
    }
}

fun Throwable.addSuppressedSafely(exception: Throwable) {
    // Adding an exception to itself is skipped, since addSuppressed throws
    // IllegalArgumentException on self-suppression.
    if (exception !== this) {
        // Older platforms lack Throwable.addSuppressed, so it is called reflectively there
        val sdkVersion = SdkVersionHolder.sdkVersion
        if (sdkVersion != null && sdkVersion < 19) {
            ThrowableMethods.addSuppressed?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

fun DataSource.dataFor(identifier: String): DataEntry? {
    // Returns null when no entry has this identifier or when the entry is not a DataEntry.
    return this.store.state.value.entries[identifier] as? DataEntry
}
