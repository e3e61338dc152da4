/*
 * Holder rooted at a ComponentHolder binding; its companion fills the title, value and unit text
 * of a ScoreTypeItemBinding from a StatItem and needs no holder instance.
 */
package app.leaderboard

import app.core.ComponentHolder
import scoretype.ScoreTypeItemBinding

class SummaryViewHolder(
    val binding: ComponentHolder,
) : BaseHolder(binding.root) {
    companion object {
        fun bindSummaryText(
            summaryBinding: ScoreTypeItemBinding,
            summaryData: StatItem
        ) {
            with(summaryBinding) {
                titleText.text = summaryData.title
                valueText.text = summaryData.value
                unitText.text = summaryData.unit
            }
        }
    }

}
