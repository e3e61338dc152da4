/*
 * Holds helpers for the course selector: wrapping the screen with its loading state, building
 * member signature strings, and reading fragment arguments from a SavedStateHandle.
 * getOwnerInternalName filters a descriptor and returns null on any failed check. It then renders
 * a signature with renderSignature and prefixes the owner through makeMemberKey.
 */
package app.ui7

import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import app.angrybirds.ui.AngryBirdsState
import app.core2.showTintedIcon
import taldabex.TaldaBexCourseSelectorFragmentArgs
import taldabex.TaldaBexCourseSelectorState
import com.dralatia.library.event.taldabex.TaldaBexCourseData
import java.io.Serializable

/**
 * Screen content wrapped in the loading overlay.
 */
@Composable
fun showFillState(
    state: AngryBirdsState<TaldaBexCourseSelectorState, TaldaBexCourseSelectorIntent>,
) {
    showTintedIcon(modifier = Modifier.fillMaxSize(), isLoading = state.isLoading) {
        // state.data and state.onIntent are passed through unchanged, so every intent the screen
        // raises reaches the state holder's handler.
        showCourseScreen(state.data, state.onIntent)
    }
}

/**
 * Returns the owner's internal name joined with the member's descriptor,
 * or null when the member has no such signature.
 */
fun getOwnerInternalName(descriptor: Tg.b_2): String? {
    if (uh.d_2.o(descriptor)) return null
    val owner = descriptor.o_4() as? Tg.e_2 ?: return null

    // Each early return yields null rather than throwing. Only members whose container is a Wg.K_2
    // go on to produce a key.
    if (owner.getName().b) return null

    val container = descriptor.b()
    val isTopLevel = container is Wg.K_2

    if (!isTopLevel) return null

    val packageFragment = container as Wg.K_2
    val signature = renderSignature(packageFragment)

    return makeMemberKey(owner, signature)
}

fun renderSignature(
    descriptor: Tg.t_2,
    includeReturn: Boolean = true,
    includeName: Boolean = true,
): String {
    // Builds "name(parameter types)return type" from the descriptor.
    val sb = StringBuilder()

    if (includeName) {
        // Descriptors of type Tg.i are named "<init>". Every other descriptor is cast to Wg.m_2
        // for its name, and the cast throws ClassCastException if it does not match.
        val name = if (descriptor is Tg.i) "<init>" else (descriptor as Wg.m_2).getName().b()
        sb.append(name)
    }

    sb.append("(")

    // The type from G(), when present, is written before the regular parameters, so it appears as
    // the first parameter type.
    descriptor.G()?.type?.let { type ->
        sb.append(mapType(type, kh.p_2.k, Rh.d_2.a))
    }

    // Parameter types are appended in declaration order with no separators.
    descriptor.u0().forEach { param ->
        val type = (param as Wg.S_2).getType()
        sb.append(mapType(type, kh.p_2.k, Rh.d_2.a))
    }

    sb.append(")")

    // When includeReturn is false the result stops at ")", for example "name(X)".
    if (includeReturn) {
        if (descriptor is Tg.i) {
            // Tg.i descriptors always end in "V".
            sb.append("V")
        } else {
            val returnType = descriptor.getReturnType()!!
            // When this condition holds, "V" is written instead of the mapped return type. If
            // mapType yields "X" for the only parameter, the result is "name(X)V".
            if (Qg.i.D(returnType, Qg.n_2.d) &&
                !Ih.a0_2.e(descriptor.getReturnType()!!) &&
                descriptor !is Wg.I_2
            ) {
                sb.append("V")
            } else {
                val type = descriptor.getReturnType()!!
                sb.append(mapType(type, kh.p_2.k, Rh.d_2.a))
            }
        }
    }

    return sb.toString()
}

fun fromSavedState(savedStateHandle: SavedStateHandle): TaldaBexCourseSelectorFragmentArgs {
    // A missing "configuration" key fails immediately with IllegalArgumentException instead of
    // producing arguments.
    if (!savedStateHandle.contains("configuration")) {
        throw IllegalArgumentException("Required argument \"configuration\" is missing and does not have an android:defaultValue")
    }

    val configuration: TaldaBexCourseData?
    if (Parcelable::class.java.isAssignableFrom(TaldaBexCourseData::class.java) ||
        Serializable::class.java.isAssignableFrom(TaldaBexCourseData::class.java)) {
        // get can return null, which is passed on as is because the field is nullable.
        configuration = savedStateHandle.get<TaldaBexCourseData>("configuration")
    } else {
        throw UnsupportedOperationException("${TaldaBexCourseData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return TaldaBexCourseSelectorFragmentArgs(configuration)
}
