/*
 * Abstract BaseViewHolder built on an item view. Subclasses fill it from an InboxItem through
 * bind.
 */
package app.state;

import android.view.View;

import app.ui4.BaseViewHolder;

import inbox.items.InboxItem;

public abstract class ItemViewHolder extends BaseViewHolder {
	public abstract void bind(InboxItem item);

	public ItemViewHolder(View itemView) {
		super(itemView);
	}
}
