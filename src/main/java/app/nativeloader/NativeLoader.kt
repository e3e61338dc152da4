/*
 * Holds a composable card with one primary button, helpers that wrap reflection annotations, and a
 * process-wide native loading gate. The companion keeps a single shared NativeDelegate. It is set
 * through init under a lock on the NativeLoader class, and loadLibrary later reads it under the
 * same lock and forwards the library name to it. So init must run before any loadLibrary call, or
 * loading fails. Subclasses supply the abstract matching and update hooks on future nodes.
 */
package app.nativeloader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import buttons.PrimaryButton
import futures.ListenerNode
import futures.PendingFuture
import futures.WaiterNode
import names.QualifiedName
import reflect.AnnotationWrapper
import reflect.classIdOf
import theme.ShapeTokens
import theme.SizeTokens

@Composable
fun HighlightActionCard(text: String, variant: ButtonVariant?, icon: Int?, onButtonTap: () -> Unit) {
    // The column gives the button the card background and padding taken from shared tokens, with
    // different start and bottom values.
    Column(
        modifier = Modifier
            .background(ShapeTokens.cardBackground, RectangleShape)
            .padding(
                start = SizeTokens.startPadding,
                top = SizeTokens.padding,
                end = SizeTokens.padding,
                bottom = SizeTokens.bottomPadding,
            ),
    ) {
        // Each click runs the wrapped lambda, which calls onButtonTap. The size is always Large,
        // while a null variant or icon is passed through unchanged.
        PrimaryButton(text, variant, ButtonSize.Large, icon = icon, onClick = { onButtonTap() })
    }
}

/** Returns the first annotation whose class has the given qualified name, or null. */
fun Array<Annotation>.findAnnotation(fqName: QualifiedName): AnnotationWrapper? {
    for (annotation in this) {
        // Compares by turning the annotation's Java class into a class id and then a qualified
        // name. The scan stops at the first match in array order, so any later duplicates are
        // ignored.
        if (classIdOf(annotation.annotationClass.java).asQualifiedName() == fqName) {
            return AnnotationWrapper(annotation)
        }
    }
    return null
}

fun Array<Annotation>.wrapAnnotations(): ArrayList<AnnotationWrapper> {
    // The list is sized to the array length and keeps input order; an empty array gives an empty
    // list.
    val list = ArrayList<AnnotationWrapper>(size)
    for (annotation in this) {
        list.add(AnnotationWrapper(annotation))
    }
    return list
}

abstract class NativeLoader {

    abstract fun onHandleChanged(future: WaiterNode, newHandle: WaiterNode)

    abstract fun onThreadAttached(future: WaiterNode, thread: Thread)

    abstract fun matchesValues(future: PendingFuture, value1: Any, value2: Any): Boolean

    abstract fun matchesHandles(future: PendingFuture, handle1: WaiterNode, handle2: WaiterNode): Boolean

    abstract fun matchesDescriptors(future: PendingFuture, descriptor1: ListenerNode, descriptor2: ListenerNode): Boolean

    companion object {
        @JvmField
        var delegate: NativeDelegate? = null

        fun init(delegate: NativeDelegate?) {
            // First, check with low cost if NativeLoader has already been initialized.
            // This check is insufficient for thread safety as the check-then-act
            // is done outside of a synchronized block.
            val initialized= synchronized(NativeLoader::class.java) { this.delegate != null }
                    // If a delegate is already set, init returns without changing it or throwing.
                    // A null argument leaves the delegate null, so a later init can still set one.
                    if (!initialized) {
                            synchronized(NativeLoader::class.java) {
                                    // Second, repeat the check, this time from a synchronized block
                                    // covering the act case, with the knowledge it is safe to
                                    // act independently of other threads.
                                    check(this.delegate == null) { "Cannot re-initialize NativeLoader." }
                                            this.delegate = delegate
                                        }
                                }
        }

        fun loadLibrary(libraryName: String?): Boolean {
            val delegate: NativeDelegate
            synchronized(NativeLoader::class.java) {
                // Copies the delegate out under the lock so the load runs without holding it.
                // Throws IllegalStateException if no non-null delegate has been set by init.
                delegate = checkNotNull(this.delegate) {
                        "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate())."
                            }
                    }
    // Returns the delegate's own result; a null library name is passed on unchanged.
    return delegate.loadLibrary(libraryName)
        }
    }
}
