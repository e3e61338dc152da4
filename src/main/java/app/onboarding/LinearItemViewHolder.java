/*
 * View holder whose item view is the root of an ExecutorTask binding. It also holds one lazily
 * built value.
 */
package app.onboarding;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.core3.ExecutorTask;
import app.deferred.DeferredFactory;
import app.ui4.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LinearItemViewHolder extends BaseViewHolder {
    public final ExecutorTask binding;
    public final Lazy lazyValue;

public LinearItemViewHolder(ExecutorTask binding) {
        // The root is cast to LinearLayoutCompat, so a binding with any other root type throws
        // ClassCastException here.
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
        // The DeferredFactory runs only when lazyValue is first read, not when the holder is
        // constructed.
        lazyValue = LazyKt.lazy(new DeferredFactory(15, this));
    }
}
