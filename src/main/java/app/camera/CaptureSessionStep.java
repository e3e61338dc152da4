/*
 * Bundles two unrelated step bodies in one object. As an async transform it either prepares a
 * controller, runs an initializer and opens the controller, or checks a list of fetched surfaces
 * before a capture session opens. As an instance factory it wraps a component's factory call in a
 * named trace section. The owner and payload fields are cast to different types on each path, so
 * kind, owner and payload must match the way the object is used.
 */
package app.camera;

import app.startup.Initializer;

import app.event.store.RowBinding;

import app.surface.ClosedSurfaceException;
import app.surface.Refreshable;

import app.futures.AsyncTransform;
import app.futures.FailedFuture;
import app.futures.FutureUtils;

import android.os.Trace;

import app.ui5.LogHelper;

import app.concurrent.PendingResult;

import java.util.ArrayList;
import java.util.List;

import app.capture.CaptureController;

import app.components.ComponentDefinition;
import app.components.InstanceFactory;

import app.tracer.CameraSessionBase;

public final class CaptureSessionStep implements InstanceFactory, AsyncTransform {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CaptureSessionStep(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public PendingResult apply(Object o) {
        // Kind 1 is the open path. Every other kind, including 0, takes the surface-check path, so
        // any unexpected kind is treated as a surface list.
        switch (kind) {
            case 1:
                Void v = (Void) o;
                CaptureController controller = (CaptureController) owner;
                // prepare and the initializer both run before open, so the returned pending result
                // belongs to a controller that is already prepared.
                controller.prepare();
                ((Initializer) payload).initialize();
                return controller.open();
            default:
                List list = (List) o;
                CameraSessionBase session = (CameraSessionBase) owner;
                session.getClass();
                LogHelper.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list);
                // An empty list fails at once as a failed future instead of opening a session with
                // no surfaces.
                if (list.isEmpty()) {
                    IllegalArgumentException exc = new IllegalArgumentException("Unable to open capture session without surfaces");
                    return new FailedFuture(1, exc);
                }
                // With no null entries, the list passes through unchanged as an already-completed
                // result.
                if (!list.contains(null)) {
                    return FutureUtils.immediate(list);
                }
                // A null entry stands for a surface that was closed; report the matching one
                int indexOf = list.indexOf(null);
                Refreshable surface = (Refreshable) ((ArrayList) payload).get(indexOf);
                ClosedSurfaceException closedException = new ClosedSurfaceException("Surface closed", surface);
                return new FailedFuture(1, closedException);
        }
    }

    @Override
    public Object runTraced(RowBinding binding) {
        String sectionName = (String) owner;
        ComponentDefinition component = (ComponentDefinition) payload;
        try {
            // endSection sits in finally, so it pairs with beginSection even when the factory
            // throws, and trace sections stay balanced.
            Trace.beginSection(sectionName);
            return component.factory.runTraced(binding);
        } finally {
            Trace.endSection();
        }
    }
}
