/*
 * Relays a click on some view to the parent, cast to ListView, as an item click at the stored
 * position with the fixed row id 2131231180.
 */
package app.notes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public final class ItemClickListener implements View.OnClickListener {

	public final ViewGroup parent;
	public final int position;

	public ItemClickListener(ViewGroup parent, int position){
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View view){
		((ListView)parent).performItemClick(view, position, 2131231180L);
	}
}
