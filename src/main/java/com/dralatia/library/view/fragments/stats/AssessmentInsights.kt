package com.dralatia.library.view.fragments.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Insight
import app.model.InsightType
import com.dralatia.library.view.helpers.DistanceType

/** The app's Compose theme on the assessment details page. */
@Composable
fun TRTTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/** An assessment's insights, in the order given: each one's kind (a strength or a weakness) and its heading. */
@Composable
fun InsightsGrid(items: List<Insight>, distanceType: DistanceType) {
    Column(Modifier.padding(8.dp)) {
        items.forEach { insight ->
            val kind = if (insight.type == InsightType.STRENGTH) "+" else "-"
            Text("$kind ${insight.header?.name ?: insight.insight?.name.orEmpty()}")
        }
    }
}
