/*
 * Runnable whose run branches on kind to one of eight deferred calls, each casting target and
 * payload to a different type and passing arg along. The two constructors set the same fields and
 * differ only in parameter order. Any kind outside 0 to 6 takes the camera-device error branch; a
 * target or payload of the wrong type fails with ClassCastException.
 */
package app.map;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.widget.LinearLayout;

import ui.tabs.TabIndicatorAdapter;

import java.io.Serializable;

public final class DeferredAction implements Runnable {
    public final int kind;

    public final Object target;
    public final int arg;
    public final Object payload;

    public DeferredAction(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    public DeferredAction(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Splits the layout's current width into arg equal steps, e.g. 900 px over 3 gives
                // 300; an arg of 0 throws ArithmeticException.
                int width = ((LinearLayout) this.payload).getWidth() / this.arg;
                ShuttleSelectorLayout layout = (ShuttleSelectorLayout) this.target;
                layout.stepWidth = width;
                layout.onItemSelected(width);
                // Re-places the shuttle at its current position once the step width has changed,
                // passing false for both flags.
                layout.moveShuttle(layout.position, false, false);
                break;
            }
            case 1: {
                Ff.o_2 ctrl = (Ff.o_2) this.target;
                ((T2.b_2) ctrl.c).i(this.arg, (Serializable) this.payload);
                break;
            }
            case 2: {
                Serializable value = (Serializable) ((androidx.lifecycle.d0_2) this.payload).b;
                e.h_2 caller = (e.h_2) this.target;
                int seq = this.arg;
                // Finds the key stored for this seq in caller.a; with no key the value is dropped.
                String key = (String) caller.a.get(seq);
                if (key == null) {
                    break;
                }
                h.e_2 wrapper = (h.e_2) caller.e.get(key);
                h.b_2 callback = wrapper != null ? wrapper.a : null;
                // Without a callback the key leaves caller.g and the value is parked in caller.f;
                // with one, the value is delivered only if the key was still in caller.d, so each
                // entry there is delivered at most once.
                if (callback == null) {
                    caller.g.remove(key);
                    caller.f.put(key, value);
                } else if (caller.d.remove(key)) {
                    callback.p(value);
                }
                break;
            }
            case 3: {
                // Wraps the SendIntentException in an androidx INTENT_SENDER_REQUEST Intent and
                // hands it, with arg and 0, to component.a.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) this.payload);
                e.h_2 component = (e.h_2) this.target;
                component.a(this.arg, 0, intent);
                break;
            }
            case 4: {
                TabIndicatorAdapter d = (TabIndicatorAdapter) this.payload;
                G.j_2 registrar = (G.j_2) this.target;
                registrar.c(this.arg, d);
                break;
            }
            case 5: {
                G.p_2 d = (G.p_2) this.payload;
                G.j_2 registrar = (G.j_2) this.target;
                registrar.b(this.arg, d);
                break;
            }
            case 6: {
                // arg is the sequence id passed to onCaptureSequenceAborted.
                B.g_2 owner = (B.g_2) this.target;
                ((CameraCaptureSession.CaptureCallback) owner.b)
                        .onCaptureSequenceAborted((CameraCaptureSession) this.payload, this.arg);
                break;
            }
            default: {
                // arg is the error code passed to CameraDevice.StateCallback.onError.
                x.l source = (x.l) this.target;
                ((CameraDevice.StateCallback) source.b).onError((CameraDevice) this.payload, this.arg);
                break;
            }
        }
    }
}
