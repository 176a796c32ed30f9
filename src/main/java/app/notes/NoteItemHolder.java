/*
 * Groups the four views of one checklist row (container, checkbox, body text and menu button) so
 * they can be found once and kept together.
 */
package app.notes;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one checklist row. Holds no logic; every field stays null until a caller assigns it.
 */
public final class NoteItemHolder {
    public LinearLayout container;
    public CheckBox checkBox;
    public TextView bodyView;
    public ImageButton menuButton;
}
