/*
 * Material Chip subclass that adds no behavior; its constructor passes the context, attributes and
 * default style attribute straight to Chip.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

public final class CategoryChip extends Chip {
  public CategoryChip(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }
}
