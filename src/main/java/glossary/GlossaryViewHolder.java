/*
 * RecyclerView holder whose item view is the binding's root cast to LinearLayout; a root of any
 * other type throws ClassCastException.
 */
package glossary;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.GlossaryItemBinding;

public final class GlossaryViewHolder extends RecyclerView.ViewHolder {
  public final GlossaryItemBinding binding;

  public GlossaryViewHolder(GlossaryItemBinding binding) {
    super((LinearLayout) binding.root);
    this.binding = binding;
  }
}
