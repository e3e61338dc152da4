/*
 * Declares an abstract keyed lookup (contains and get on k1.h_2 keys). Its companion holds a
 * composable privacy-policy screen, which resolves a title, a summary and nine bullet strings from
 * resources and hands them to ConfigStore.InfoListScreen with an inset-aware modifier.
 */
package app.ui7

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui5.EventsComposables
import app.ui5.ScreenInsets

abstract class PrivacyPolicyScreens {
    abstract fun contains(key: k1.h_2): Boolean

    abstract fun get(key: k1.h_2): Any?

    companion object {
        @Composable
        fun PrivacyPolicySettings(
            onPrivacyPolicyTap: () -> Unit,
        ) {
            // Inset padding goes onto the modifier passed down, so the whole info list sits inside
            // the insets from ScreenInsets.rememberInsets.
            val backgroundTransition = ScreenInsets.withInsets(Modifier, ScreenInsets.rememberInsets())
            val string = EventsComposables.getStringRes(R.string.privacy_policy_title)
            val string2 = EventsComposables.getStringRes(R.string.privacy_policy_summary)
            // Bullets appear on screen in this list's order; a new item needs both a string
            // resource and an entry here.
            val bulletItems = listOf(
                R.string.privacy_policy_item_1,
                R.string.privacy_policy_item_2,
                R.string.privacy_policy_item_3,
                R.string.privacy_policy_item_4,
                R.string.privacy_policy_item_5,
                R.string.privacy_policy_item_6,
                R.string.privacy_policy_item_7,
                R.string.privacy_policy_item_8,
                R.string.privacy_policy_item_9,
            ).map { resId ->
                EventsComposables.getStringRes(resId)
            }
            ConfigStore.InfoListScreen(
                title = string,
                summary = string2,
                bulletItems = bulletItems,
                onActionTap = onPrivacyPolicyTap,
                modifier = backgroundTransition
            )
        }
    }
}
