/*
 * Defines a package fragment for a given module and name whose member scope is MemberScopes.EMPTY,
 * so lookups through it find no members.
 */
package app.support

import impl.PackageFragmentBase
import names.FqName
import scopes.MemberScope
import scopes.MemberScopes

/**
 * Package fragment whose member scope is always empty.
 */
class PackageFragmentImpl(module: ModuleDescriptor, fqName: FqName, val kind: Int) : PackageFragmentBase(module, fqName) {


    override fun getMemberScope(): MemberScope {
        // Both branches return the same scope, so kind has no effect on the result.
        return when (kind) {
            0 -> MemberScopes.EMPTY
            else -> MemberScopes.EMPTY
        }
    }
}
