package app.feature.stats

import app.model.Insight

/** The order of an assessment's insights on its details page: by their type, strengths before weaknesses (InsightType's order); the list's order within a type stays. */
class GameModeComparator : Comparator<Insight> {
    override fun compare(a: Insight, b: Insight): Int = a.type.compareTo(b.type)
}
