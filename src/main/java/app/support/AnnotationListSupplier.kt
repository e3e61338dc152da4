/*
 * Computes, on demand, one of two values from the owner module's built-ins. Kind 0 yields the
 * built-ins' any type. Any other kind yields an annotation list holding one deprecation annotation
 * whose replace-with argument nests a second annotation. Every call on the annotation path builds
 * new annotation objects from the same fixed arguments.
 */
package app.support

import annotations.Annotations
import annotations.AnnotationsImpl
import annotations.BuiltInAnnotation
import annotations.DeprecationArgs
import builtins.StandardFqNames
import constants.AnnotationValue
import constants.ArrayValue
import constants.EnumValue
import constants.StringValue
import kotlin.jvm.internal.Lambda
import lambdas.TaggedLambda
import names.ClassId
import names.Name

/**
 * Computes, by [kind], either the any type of the owner's built-ins or the annotations that mark
 * a member as not fully supported.
 */
class AnnotationListSupplier(val owner: BuiltInsCustomizer, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The kind fixed at construction picks the branch: 0 has its own branch, and every other
     * value, negative ones included, takes the annotation branch.
     */
    override fun invoke(): Any? =
            when (kind) {
                0 -> {
                    val customizer = owner
                    customizer.module.builtIns.getAnyType()
                }
                else -> {
                    val customizer = owner
                    val builtIns = customizer.module.builtIns

                    // Builds the nested replace-with annotation with an expression argument and an
                    // imports array typed by TaggedLambda(7, builtIns). It is passed below as the
                    // REPLACE_WITH argument of the outer annotation.
                    val arm = BuiltInAnnotation(
                            builtIns,
                            StandardFqNames.REPLACE_WITH,
                            mapOf(
                                    DeprecationArgs.EXPRESSION to StringValue(""),
                                    DeprecationArgs.IMPORTS to ArrayValue(emptyList(), TaggedLambda(7, builtIns))
                            )
                    )

                    // The outer annotation targets DEPRECATED and carries a fixed message, the
                    // nested annotation, and a LEVEL argument set to the WARNING entry of the
                    // top-level DEPRECATION_LEVEL class.
                    val line = BuiltInAnnotation(builtIns, StandardFqNames.DEPRECATED, mapOf(DeprecationArgs.MESSAGE to StringValue(
                            "This member is not fully supported by Kotlin compiler, " +
                                    "so it may be absent or have different signature in next major version"
                    ), DeprecationArgs.REPLACE_WITH to AnnotationValue(arm), DeprecationArgs.LEVEL to EnumValue(ClassId.topLevel(StandardFqNames.DEPRECATION_LEVEL), Name.identifier("WARNING"))))
                    val deprecation = listOf(line)
                    if (deprecation.isEmpty()) Annotations.EMPTY else AnnotationsImpl(0, deprecation)
                }
            }
}
