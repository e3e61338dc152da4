package glossary;

import android.widget.LinearLayout;

import V2.p0_2;

import binding.GlossaryItemBinding;

/**
 * The constructor casts the binding root to LinearLayout, so the item layout's root must be one.
 */
public final class GlossaryViewHolder extends p0_2 {
  public final GlossaryItemBinding binding;

  public GlossaryViewHolder(GlossaryItemBinding binding) {
    super((LinearLayout) binding.root);
    this.binding = binding;
  }
}
