package chartitems

import android.content.Context
import app.gamestats.ShotEditRequestHandler
import app.model.Shot
import app.wifi.ScoreFormatter
import com.dralatia.library.view.fragments.stats.ShotScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/** The all-shots shot chart of an assessment's details: the shot chart, where a tapped shot is handed to [rowMovedListener] as the lists' rows are. */
class ScoreTypeItemBinding(
    context: Context,
    scoreUtil: ScoreFormatter,
    private val rowMovedListener: ShotEditRequestHandler,
) : ShotScatterChart(context, scoreUtil) {
    init {
        chart.onChartValueSelectedListener = object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                val shot = e.data as? Shot ?: return
                val index = chart.data?.dataSets?.firstOrNull()?.entries?.indexOf(e)?.takeIf { it >= 0 } ?: return
                rowMovedListener.onShotSelected(index, shot)
            }

            override fun onNothingSelected() {}
        }
    }
}
