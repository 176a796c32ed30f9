/*
 * Holds one list row's four view references (a layout, two text views and an image button) with no
 * logic.
 */
package app.notes;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PageRowHolder {
	public LinearLayout row;
	public TextView idView;
	public TextView nameView;
	public ImageButton menuButton;
}
