/*
 * Saved state for ScanViewModel.resolveBarcode, keeping a view-model reference, a boolean, the
 * result and the label across a suspension. Resuming calls resolveBarcode again with this object.
 */
package app.dashboard;

import xg.ContinuationImpl;

public final class QrScanContinuation extends ContinuationImpl {
    public final ScanViewModel repository;
    public Object result;
    public ScanViewModel source;
    public boolean flag;
    public int label;

    public QrScanContinuation(ScanViewModel repository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveBarcode(null, null, false, this);
    }
}
