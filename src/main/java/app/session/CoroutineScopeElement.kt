/*
 * Makes a launch scope's job an element of a request context under a fixed key, so the shared
 * lookup and combiner helpers can look it up, remove it or merge it with other elements.
 */
package app.session

import app.ui7.ElementLookups
import coroutine.Dispatcher
import execution.ContextCombiner
import execution.Element
import execution.Key
import execution.Options
import execution.RequestContext
import keys.ElementKey
import scopes.LaunchScope

class CoroutineScopeElement(
    dispatcher: Dispatcher,
    val job: LaunchScope,
) : Element {

    override val key: Key
        get() = KEY

    override fun get(key: Key): Element? {
        return ElementLookups.elementOrEmpty(this, key)
    }

    override fun minusKey(key: Key): RequestContext {
        return ElementLookups.filterByKey(this, key)
    }

    override fun fold(initial: RequestContext): Any? {

        return ContextCombiner.instance.invoke(initial, this)
    }

    override fun plus(context: RequestContext): RequestContext {

        // Adding the empty options context returns this element unchanged; any other context is
        // folded with this element as the starting value.
        return if (context === Options.empty) this
        else context.fold(this) as RequestContext
    }

    companion object {

        @JvmField
        val KEY = ElementKey(20)
    }
}
