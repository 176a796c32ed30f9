package app.notes;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds no logic. Every field stays null until a caller assigns it.
 */
public final class NoteViewHolder2 {
    public LinearLayout rootLayout;
    public LinearLayout headerLayout;
    public ImageView iconView;
    public TextView titleView;
    public TextView createdView;
    public TextView updatedView;
    public ImageButton menuButton;
}
