package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SizeTokens

/** A search field that opens the search when tapped, showing [content] (the picked item or the hint). */
object SearchBarButton {
    @Composable
    fun render(onClick: () -> Unit, content: @Composable () -> Unit) {
        OutlinedCard(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Box(Modifier.padding(SizeTokens.small)) { content() }
        }
    }
}
