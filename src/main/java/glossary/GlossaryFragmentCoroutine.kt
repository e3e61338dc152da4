/*
 * Returns a coroutine block that sends the LoadGlossary intent to the fragment.
 */
package glossary

import com.dralatia.library.glossary.GlossaryFragment
import kotlinx.coroutines.CoroutineScope

fun GlossaryFragment.loadGlossary(): suspend CoroutineScope.() -> Unit = {
    sendIntent(GlossaryIntent.LoadGlossary)
}
