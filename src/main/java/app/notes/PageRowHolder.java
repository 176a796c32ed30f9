package app.notes;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one list row so they are looked up only once.
 */
public final class PageRowHolder {
	public LinearLayout row;
	public TextView titleView;
	public TextView subtitleView;
	public ImageButton menuButton;
}
