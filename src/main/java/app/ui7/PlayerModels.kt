/*
 * Stateless conversions and builders. One derives an invoke declaration's value parameters and
 * return type from a function class's type parameters. Another appends entries to a list, wrapping
 * each one in a TracerWrapper unless it is already a Wrapper. The rest map a user onto analytics
 * properties and push skill data to a tracker.
 */
package app.ui7

import com.dralatia.library.enums.Stance
import com.dralatia.library.util.AgeGroup
import app.account.UserModel
import app.model.HandicapSkill
import app.model.PlayerProfile
import app.coroutine2.FunctionClassDeclaration
import app.coroutine2.InvokeDeclaration
import app.descriptors.SourceElements
import app.descriptors.Visibilities
import app.descriptors.impl.ValueParameterImpl
import app.annotations.AnnotationSets
import app.names.Identifier
import analytics3.AnalyticsTracker
import app.dispatch.Entry
import app.dispatch.GroupEntry
import app.dralatia.mappers.Gender
import userprops.UserPropertiesData
import app.wifi.BirthYear
import app.tracer.TracerWrapper
import app.tracer.Wrapper
import java.util.Locale

object PlayerModels {
    /**
     * The return type is the last type parameter's default type, so a class with no type
     * parameters makes last() throw. For example, parameters (A:2, T:2, R:0) give value parameters
     * "a" at index 0 and "instance" at index 1, returning R.
     */
    fun createFunctionDescriptor(functionClass: FunctionClassDeclaration, hasReceiver: Boolean): InvokeDeclaration {
        val functionClassDescriptor = InvokeDeclaration(functionClass, null, 1, hasReceiver)
        val receiverParameter = functionClass.receiverParameter()
        val typeParameters = functionClass.declaredTypeParameters
        // the leading type parameters with variance 2 become the value parameters
        val valueParameters = typeParameters.takeWhile { it.variance == 2 }.withIndex().map { (index, typeParameter) ->
            val name = when (val typeName = typeParameter.name.asString()) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> typeName.lowercase(Locale.ROOT)
            }
            ValueParameterImpl(functionClassDescriptor, null, index, AnnotationSets.EMPTY, Identifier.of(name), typeParameter.defaultType, false, false, false, null, SourceElements.NONE)
        }
        // The declaration is initialized before isComplete is set, so it is never marked complete
        // while still empty.
        functionClassDescriptor.initialize(null, receiverParameter, emptyList(), emptyList(), valueParameters, typeParameters.last().defaultType, 4, Visibilities.DEFAULT)
        functionClassDescriptor.isComplete = true
        return functionClassDescriptor
    }
    /**
     * Each accepted call appends exactly one element; a GroupEntry throws before anything is
     * added.
     */
    fun addWrapped(value: Entry, holder: ArrayList<Any>) {
        // group entries are rejected
        if (value is GroupEntry) throw NullPointerException()
        // An existing Wrapper is stored as is rather than wrapped a second time.
        if (value is Wrapper) holder.add(value)
        else holder.add(TracerWrapper(value))
    }

    /**
     * hasSkillInfo needs all four fields set: a stance and a gender other than NONE, plus a
     * non-null skill and birthdate. A favoriteRangeId of 12 becomes "12", while -1 becomes
     * "undefined".
     */
    fun UserModel.toDisplayModel(granted: Boolean): UserPropertiesData = UserPropertiesData(
        acceptsEmail = this.acceptsEmailMarketing,
        skill = this.skill,
        hasSkillInfo = this.stance != Stance.NONE && this.skill != null && this.birthdate != null && this.gender != Gender.NONE,
        stance = stance,
        ageGroup = this.birthdate?.let {
            // ageGroup stays null without a birthdate; the junior check runs first, so a year that
            // matches both checks counts as junior.
            val birthYear = BirthYear.parseBirthYear(it)

            when {
                BirthYear.isJunior(birthYear) -> AgeGroup.JUNIOR
                BirthYear.isSenior(birthYear) -> AgeGroup.SENIOR
                else -> AgeGroup.ADULT
            }
        },
        gender = gender,
        range = if (favoriteRangeId == -1) "undefined" else favoriteRangeId.toString(),
        grantsLocationPermission = granted,
        usesInternalAnova = this.anovaId !== null,
        language = this.language ?: "undefined",
        externalGdo = this.ssoGdo !== null
    )

    /**
     * A null model sends "undefined" and "false"; otherwise "Has Handicap" depends only on whether
     * the profile is a HandicapSkill.
     */
    fun AnalyticsTracker.addSkillInfoRows(model: PlayerProfile?) {
        setUserProperties(mapOf(
            "Skill Level" to (model?.skillLevel()?.skillLevelToString() ?: "undefined"),
            "Has Handicap" to (if (model != null) (model is HandicapSkill).booleanToString() else "false")
        ))
    }


}
