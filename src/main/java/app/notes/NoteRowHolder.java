/*
 * Groups the views of one note row: the outer and header layouts, the icon, the type, date and
 * title texts, and the menu button.
 */
package app.notes;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds no logic. Every field stays null until a caller assigns it.
 */
public final class NoteRowHolder {
    public LinearLayout rootLayout;
    public LinearLayout headerLayout;
    public ImageView iconView;
    public TextView typeView;
    public TextView dateView;
    public TextView titleView;
    public ImageButton menuButton;
}
