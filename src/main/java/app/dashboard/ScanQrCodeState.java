/*
 * Immutable view state for the QR scan screen, made of three flags: whether analysis runs, whether
 * camera permission is granted and whether the camera is required. equals, hashCode and toString
 * all cover the same three flags, so two states with the same flags are interchangeable as keys or
 * when comparing for changes.
 */
package app.dashboard;

import app.util.UtilsKt;

import app.mvi.ViewState;

import hashing.DoubleHashing;

public final class ScanQrCodeState implements ViewState {
    public final boolean analysisEnabled;
    public final boolean hasCameraPermission;
    public final boolean requireCamera;

    public ScanQrCodeState(boolean analysisEnabled, boolean hasCameraPermission, boolean requireCamera) {
        this.analysisEnabled = analysisEnabled;
        this.hasCameraPermission = hasCameraPermission;
        this.requireCamera = requireCamera;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanQrCodeState)) {
            return false;
        }
        // Compares the flags in declaration order and returns false at the first mismatch, so
        // states differing only in requireCamera still check the other two first.
        ScanQrCodeState o = (ScanQrCodeState) other;
        boolean b = o.analysisEnabled;
        if (this.analysisEnabled != b) {
            return false;
        }
        if (hasCameraPermission != o.hasCameraPermission) {
            return false;
        }
        return requireCamera == o.requireCamera;
    }

    @Override
    public final int hashCode() {
        // Folds in all three flags, starting from analysisEnabled times 31, so states that are
        // equal under equals always hash alike.
        return Boolean.hashCode(requireCamera) + DoubleHashing.addHash(Boolean.hashCode(analysisEnabled) * 31, 31, hasCameraPermission);
    }

    @Override
    public final String toString() {
        // Lists the flags in the same order the constructor takes them.
        StringBuilder sb = new StringBuilder("ScanQrCodeState(analysisEnabled=");
        sb.append(analysisEnabled);
        sb.append(", hasCameraPermission=");
        sb.append(hasCameraPermission);
        sb.append(", requireCamera=");
        return UtilsKt.appendBoolAndString(sb, requireCamera, ")");
    }
}
