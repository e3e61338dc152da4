/*
 * Looks up members called [name] in the member scope passed as the single argument. Kind 0 returns
 * its functions under the FROM_BUILTINS location, and any other kind returns its variables under
 * WHEN_GET_SUPER_MEMBERS.
 */
package app.support

import kotlin.jvm.internal.Lambda
import lookup.LookupLocation
import names.Name
import scopes.MemberScope

class SuperMemberLookup(val name: Name, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
            when (kind) {
                0 -> {
                    // Both branches require the argument to be a MemberScope; any other type
                    // throws ClassCastException.
                    val scope = p1 as MemberScope
                    scope.getFunctions(name, LookupLocation.FROM_BUILTINS)
                }
                else -> {
                    val scope = p1 as MemberScope
                    scope.getVariables(name, LookupLocation.WHEN_GET_SUPER_MEMBERS)
                }
            }
}
