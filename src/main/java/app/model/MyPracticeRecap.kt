/*
 * Recap holding the shared recap data plus the list of clubs used.
 */
package app.model

import com.dralatia.library.view.model.Club

data class MyPracticeRecap(
    override val recapData: RecapData,
    val clubs: List<Club>,
) : Recap()
