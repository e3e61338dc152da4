/*
 * Packs many small no-argument function references into one class. The constructor hands its first
 * six arguments to FunctionReferenceImpl, and index picks which body invoke runs against the bound
 * receiver, which must have the type that branch casts to. Indices 0 and 1 start a scan, and 2
 * runs a whole focus invalidation pass over a FocusInvalidationManager. Index 2 drains its
 * properties, events and targets collections in that order, and each stage feeds the next through
 * the shared targets and changedTargets sets. Other indices cover focus helpers, content capture,
 * navigation and current-thread checks.
 */
package app.clubs.ui

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R
import com.dralatia.library.event.termsandconditions.PrivateEventTermsAndConditionsFragment
import com.dralatia.library.view.activities.ScanQRCodeActivity
import contentcapture.Api29Impl
import contentcapture.Api30Impl
import contentcapture.ContentCaptureSessionHelper
import focus.FocusEventNode
import focus.FocusEventUtils
import focus.FocusInvalidationManager
import focus.FocusPropertiesNode
import focus.FocusState
import focus.FocusTargetNode
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import modifier.ModifierNode
import nodes.DelegatingNode
import nodes.NodeTraversal
import platform.ComposeHostView
import reporting.ErrorReporter
import requesters.FocusRequesterNode
import util.ErrorHelpers
import app.ui5.NavControllerLookup
import vectors.NodeVector

/**
 * index is fixed at construction and never changes, so each instance always runs the same branch
 * of invoke.
 */
class ScanQrFocusDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * The return value depends on the branch: Unit, a Boolean, a ContentCaptureSessionHelper or
     * null, or the focusRect result. Callers must know which index they hold before using the
     * result.
     */
    override operator fun invoke(): Any? {
        // Read once so every branch that reports or compares an inactive state uses the same
        // value.
        val inactive = FocusState.Inactive
        when (index) {
            // Indices 0 and 1 run the same body. The screen is switched to ScreenState.Scan before
            // ScanQRCodeStartJob is launched. The job runs in the activity's lifecycleScope, which
            // cancels it when the activity is destroyed.
            0 -> {

                var scanTokenCoroutine = receiver as ScanQRCodeActivity

                val showScreen = scanTokenCoroutine::showScreen
                val state = ScreenState.Scan
                showScreen(state)

                val coroutineScope = scanTokenCoroutine.lifecycleScope

                coroutineScope.launch(block = ScanQRCodeStartJob(scanTokenCoroutine, null))

                return kotlin.Unit
            }

            // Identical to index 0.
            1 -> {

                var scanTokenCoroutine = receiver as ScanQRCodeActivity

                val showScreen = scanTokenCoroutine::showScreen
                val state = ScreenState.Scan
                showScreen(state)

                val coroutineScope = scanTokenCoroutine.lifecycleScope

                coroutineScope.launch(block = ScanQRCodeStartJob(scanTokenCoroutine, null))
                return kotlin.Unit
            }

            2 -> {
                // The manager's properties, events and targets collections are shared with whoever
                // queued the invalidations. This branch empties all three and checks they stay
                // empty after the callback.
                val manager = receiver as FocusInvalidationManager

                // Collect the focus targets reachable from every invalidated properties node.
                val properties = manager.properties
                // elements and metadata are parallel. Each metadata long describes eight element
                // slots, one byte per slot, with slot 0 in the lowest byte.
                val propertyElements = properties.elements
                val propertyMetadata = properties.metadata
                // This is the index of the last group scanned. Example: metadata of 3 longs gives
                // 1, so groups 0 and 1 are visited. With fewer than 2 longs it is negative and the
                // scan is skipped.
                val lastPropertyGroup = propertyMetadata.size - 2
                val targets = manager.invalidateNodes
                if (lastPropertyGroup >= 0) {
                    var group = 0
                    while (true) {
                        // word is shifted right by 8 after each slot, so its low byte is always
                        // the current slot's metadata.
                        var word = propertyMetadata[group]
                        // A metadata group with at least one occupied slot (byte below 0x80).
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Trace with lastPropertyGroup 2. For group 0, 0-2 is -2, inv is 1 and
                            // ushr 31 is 0, giving 8 slots. For group 2, 0 inv is -1 and ushr 31
                            // is 1, giving 7 slots. Only the last group scans fewer than 8 slots.
                            val slots = 8 - ((group - lastPropertyGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // A low byte below 128 marks an occupied slot. Its element sits at
                                // group*8+slot; for example group 2, slot 5 is element 21.
                                if ((word and 0xffL) < 128L) {
                                    val propertiesNode =
                                        propertyElements[(group shl 3) + slot] as FocusPropertiesNode as ModifierNode
                                    var current: ModifierNode? = propertiesNode.node
                                    // Nodes that are not attached are skipped entirely, so their
                                    // targets are not collected in this pass.
                                    if (current.isAttached) {
                                        var pending: NodeVector? = null
                                        // This first walk covers the properties node's own node
                                        // and its delegates. A focus target is collected directly,
                                        // while a delegating node of the 0x400 kind is opened up
                                        // to reach the targets behind it.
                                        while (current != null) {
                                            if (current is FocusTargetNode) {
                                                targets.add(current)
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                // 0x400 marks nodes of the focus-target kind.
                                                var delegate: ModifierNode? = current.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                // pending is created lazily, so a node with at most
                                                                // one matching delegate never allocates a vector.
                                                                pending = NodeVector(arrayOfNulls(16))
                                                            }
                                                            if (current != null) {
                                                                pending.add(current)
                                                                current = null
                                                            }
                                                            pending.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // Reached when the current node is finished, or has no
                                            // delegate of the kind. The walk continues with
                                            // whatever NodeTraversal.pop returns from pending and
                                            // ends when that is null.
                                            current = NodeTraversal.pop(pending)
                                        }

                                        val self = propertiesNode.node
                                        // visitChildren needs an attached node. This check throws
                                        // instead of walking a detached subtree.
                                        if (!self.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val stack = NodeVector(arrayOfNulls(16))
                                        val firstChild = self.child
                                        // A node with no modifier child continues the search in
                                        // its layout node's children, so the search crosses from
                                        // one layout node into the next.
                                        if (firstChild == null) {
                                            NodeTraversal.addLayoutNodeChildren(stack, self)
                                        } else {
                                            stack.add(firstChild)
                                        }
                                        while (stack.isNotEmpty()) {
                                            // The last pushed node is taken first, so the search
                                            // runs depth-first over the stack.
                                            var next: ModifierNode? = stack.removeAt(stack.size - 1) as ModifierNode
                                            // If nothing in this node's chain has the 0x400 kind,
                                            // the chain is skipped and only its layout children
                                            // are pushed.
                                            if ((next.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addLayoutNodeChildren(stack, next)
                                                continue
                                            }
                                            // The child chain is walked to the first node of the
                                            // kind. That node and its delegates are collected like
                                            // above, then break stops this chain. Nodes beneath a
                                            // found target are therefore never visited.
                                            while (next != null) {
                                                if ((next.kindSet and 0x400) != 0) {
                                                    var pendingChildren: NodeVector? = null
                                                    while (next != null) {
                                                        if (next is FocusTargetNode) {
                                                            targets.add(next)
                                                        } else if ((next.kindSet and 0x400) != 0 && next is DelegatingNode) {
                                                            var delegate: ModifierNode? = next.delegate
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    if (++count == 1) {
                                                                        next = delegate
                                                                    } else {
                                                                        if (pendingChildren == null) {
                                                                            pendingChildren = NodeVector(arrayOfNulls(16))
                                                                        }
                                                                        if (next != null) {
                                                                            pendingChildren.add(next)
                                                                            next = null
                                                                        }
                                                                        pendingChildren.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        next = NodeTraversal.pop(pendingChildren)
                                                    }
                                                    break
                                                }
                                                next = next.child
                                            }
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            // Only the last group has fewer than 8 slots, so this ends the scan
                            // right after it.
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastPropertyGroup) {
                            break
                        }
                        group++
                    }
                }
                // Cleared once its targets are collected. The check after the callback relies on
                // it being empty from here on.
                properties.clear()

                // Send focus events to every invalidated event node.
                val events = manager.events
                val eventElements = events.elements
                val eventMetadata = events.metadata
                val lastEventGroup = eventMetadata.size - 2
                // changedTargets collects invalidated targets seen by event nodes. The target
                // stage uses it to refresh their event nodes even when their state stays the same.
                val changedTargets = manager.changedTargets
                if (lastEventGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = eventMetadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val slots = 8 - ((group - lastEventGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventNode
                                    val eventModifierNode = eventNode as ModifierNode
                                    var current: ModifierNode? = eventModifierNode.node
                                    // A detached event node is told its state is inactive without
                                    // searching for targets.
                                    if (!current.isAttached) {
                                        eventNode.onFocusEvent(inactive)
                                    } else {
                                        var focusTarget: FocusTargetNode? = null
                                        var pending: NodeVector? = null
                                        // requiresUpdate stays true unless some found target is
                                        // also in targets. In that case the event is left to the
                                        // target stage, which refreshes it after invalidateFocus.
                                        // focusTarget holds the last target found, and
                                        // hasMultipleTargets turns true at the second one.
                                        var requiresUpdate = true
                                        var hasMultipleTargets = false
                                        while (current != null) {
                                            if (current is FocusTargetNode) {
                                                val target: FocusTargetNode = current
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                if (targets.contains(target)) {
                                                    changedTargets.add(target)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = target
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                var delegate: ModifierNode? = current.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = NodeVector(arrayOfNulls(16))
                                                            }
                                                            if (current != null) {
                                                                pending.add(current)
                                                                current = null
                                                            }
                                                            pending.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.pop(pending)
                                        }

                                        val self = eventModifierNode.node
                                        if (!self.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val stack = NodeVector(arrayOfNulls(16))
                                        val firstChild = self.child
                                        if (firstChild == null) {
                                            NodeTraversal.addLayoutNodeChildren(stack, self)
                                        } else {
                                            stack.add(firstChild)
                                        }
                                        while (stack.isNotEmpty()) {
                                            var next: ModifierNode? = stack.removeAt(stack.size - 1) as ModifierNode
                                            // Same rule as the properties stage: a chain without
                                            // the 0x400 kind only contributes its layout children.
                                            if ((next.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addLayoutNodeChildren(stack, next)
                                            } else {
                                                while (next != null) {
                                                    if ((next.kindSet and 0x400) != 0) {
                                                        var pendingChildren: NodeVector? = null
                                                        while (next != null) {
                                                            if (next is FocusTargetNode) {
                                                                val target: FocusTargetNode = next
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targets.contains(target)) {
                                                                    changedTargets.add(target)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = target
                                                            } else if ((next.kindSet and 0x400) != 0 && next is DelegatingNode) {
                                                                var delegate: ModifierNode? = next.delegate
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        if (++count == 1) {
                                                                            next = delegate
                                                                        } else {
                                                                            if (pendingChildren == null) {
                                                                                pendingChildren = NodeVector(arrayOfNulls(16))
                                                                            }
                                                                            if (next != null) {
                                                                                pendingChildren.add(next)
                                                                                next = null
                                                                            }
                                                                            pendingChildren.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            next = NodeTraversal.pop(pendingChildren)
                                                        }
                                                        break
                                                    }
                                                    next = next.child
                                                }
                                            }
                                        }
                                        // The state sent depends on what was found. With several
                                        // targets, FocusEventUtils.focusStateOf(eventNode)
                                        // combines them. With one target, its own focusState is
                                        // sent. With none, the state is inactive. Example: a
                                        // single target in the Active state yields an Active
                                        // event.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (hasMultipleTargets) {
                                                    FocusEventUtils.focusStateOf(eventNode)
                                                } else {
                                                    focusTarget?.focusState ?: inactive
                                                }
                                            )
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastEventGroup) {
                            break
                        }
                        group++
                    }
                }
                // Event nodes are cleared only after all have been handled, so the final check
                // expects this to be empty.
                events.clear()

                // Refresh the focus state of every invalidated target.
                val targetElements = targets.elements
                val targetMetadata = targets.metadata
                val lastTargetGroup = targetMetadata.size - 2
                if (lastTargetGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = targetMetadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val slots = 8 - ((group - lastTargetGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as FocusTargetNode
                                    // A detached target keeps its state and causes no refresh.
                                    if (target.isAttached) {
                                        val previousState = target.focusState
                                        target.invalidateFocus()
                                        // Event nodes are refreshed when invalidateFocus changed
                                        // the state, or when an event stage deferred to this
                                        // target. Example: a target that was Active before and
                                        // after, but sits in changedTargets, is still refreshed.
                                        if (previousState != target.focusState || changedTargets.contains(target)) {
                                            FocusEventUtils.refreshFocusEventNodes(target)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastTargetGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both sets are cleared before the callback, so the callback starts with empty
                // collections.
                targets.clear()
                changedTargets.clear()
                manager.callback.invoke()
                // If the callback queued new properties, events or targets, they would be left
                // unprocessed. Each check turns that into an IllegalStateException rather than
                // dropping them silently.
                if (!properties.isEmpty()) {
                    ErrorHelpers.throwIllegalState("Unprocessed FocusProperties nodes")
                }

                if (!events.isEmpty()) {
                    ErrorHelpers.throwIllegalState("Unprocessed FocusEvent nodes")
                }

                if (!targets.isEmpty()) {
                    ErrorHelpers.throwIllegalState("Unprocessed FocusTarget nodes")
                }

                return Unit

            }

            3 -> {
                val focusOwner = receiver as androidx.compose.ui.focus.b_2
                // Only when the receiver's f is in the inactive state is c invoked; otherwise this
                // branch does nothing.
                if (focusOwner.f.focusState == inactive) {
                    focusOwner.c.invoke()
                }
                return Unit
            }

            // Indices 4 and 5 both run the wrapped function. A non-Boolean result throws a
            // ClassCastException here.
            4 -> {
                return (receiver as Function0<*>).invoke() as Boolean
            }

            5 -> {
                return (receiver as Function0<*>).invoke() as Boolean
            }

            6 -> {
                val recyclerView = receiver as RecyclerView
                // The result is true only when O0 is non-null and hasFocus() is true. A null O0
                // gives false.
                val pendingFocus = recyclerView.O0

                if (pendingFocus == null) {
                    return false
                } else {
                    if (pendingFocus.hasFocus()) {
                        return true
                    } else {
                        return false
                    }
                }
            }

            // Indices 7 and 8 both ask the requester node to prerequest focus and return Unit.
            7 -> {
                (receiver as FocusRequesterNode).prerequestFocusForNode()
                return Unit
            }

            8 -> {
                (receiver as FocusRequesterNode).prerequestFocusForNode()
                return Unit
            }

            9 -> {
                // The result depends on the API level. On API 30 and up the view is first marked
                // important for content capture. On API 29 and up its session is fetched and
                // wrapped with the view. Below 29, or when the view has no session, null is
                // returned.
                val view = receiver as View
                var sessionHelper: ContentCaptureSessionHelper? = null
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    Api30Impl.setImportantForContentCapture(
                        view,
                        View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
                    )
                }
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = Api29Impl.getContentCaptureSession(view)
                    if (session != null) {
                        sessionHelper = ContentCaptureSessionHelper(session, view)
                    }
                }
                return sessionHelper
            }

            10 -> {
                val hostView = receiver as ComposeHostView
                // Focus is cleared when the view itself or any descendant holds it. A view without
                // focus is left unchanged.
                if (hostView.isFocused || hostView.hasFocus()) {
                    hostView.clearFocus()
                }
                return Unit
            }

            11 -> {
                return (receiver as ComposeHostView).focusRect()
            }

            12 -> {

                val fragment = receiver as PrivateEventTermsAndConditionsFragment

                val args = Bundle()

                // Navigation uses the fragment's NavController with an empty Bundle and no
                // options.
                val navController = NavControllerLookup.findNavController(fragment)
                val navDestinationId = R.id.action_eventAuthTermsAndConditionFragment_to_privateEventVerifyIdFragment

                try {
                    navController.navigate(navDestinationId, args, null)
                } catch (e: IllegalArgumentException) {
                    ErrorReporter.instance().report(e)
                }

                return Unit
            }

            13 -> {
                // Indices 13 and 14 check the current thread's name case-sensitively, because
                // ignoreCase is false. They return true only on the matching named threads.
                val threadName = Thread.currentThread().name
                return threadName.contains(
                    "Firebase Background Thread #",
                    false
                )
            }

            14 -> {
                val threadName = Thread.currentThread().name
                return threadName.contains(
                    "Firebase Blocking Thread #",
                    false
                )
            }

            else -> {
                // Every other index, including negative ones and any above 14, returns true
                // exactly when the call is not on the main thread.
                return !Looper.getMainLooper().isCurrentThread
            }
        }
    }
}
