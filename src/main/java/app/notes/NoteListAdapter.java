/*
 * Adapts one list to a list view in one of three modes chosen by viewType: 0 shows NoteItem rows,
 * 1 shows Note rows and any other value shows Page rows. getCount, getItem, getItemId and getView
 * all branch on that value, so items must hold only the class that the mode casts to. getView
 * inflates a row layout once, keeps its child views in a holder stored as the view's tag, and on
 * each call fills them from the item at that position and attaches new click listeners. For body
 * rows it also tints the checkbox with the inverse of the row color, or with a fixed color when
 * the two would look alike.
 */
package app.notes;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvedor.dev.fornote.forNoteAppContext;

import java.util.Arrays;
import java.util.List;

import util.ColorResolver;

public final class NoteListAdapter extends BaseAdapter {

    /**
     * Final, so every row view this adapter recycles was built by the same branch, and its tag
     * always casts to that branch's holder class.
     */
    public final int viewType;
    /**
     * Kept as the caller's list, not copied, so later changes to it show here once the list view
     * is told to refresh.
     */
    public final List items;

    public NoteListAdapter(final int viewType, final List data) {
        // initialize values
        this.viewType = viewType;
        this.items = data;
    }

    @Override
    public final int getCount() {
        // Every mode counts the same list, so the result is items.size() whatever viewType is; an
        // empty list gives 0 and no rows.
        int count = 0;
        // to judge, which view will be, and call appropriate methods
        switch (this.viewType) {
            case 0: // note body list
                count = this.items.size();
                break;
            case 1: // note list
                count = this.items.size();
                break;
            default: // page list
                count = this.items.size();
                break;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // The cast checks the element against the mode, so a Page in a note list throws
        // ClassCastException here.
        Object obj = null;
        switch (this.viewType) {
            case 0: // note body list
                obj = (NoteItem) this.items.get(position);
                break;
            case 1: // note list
                obj = (Note) this.items.get(position);
                break;
            default: // page list
                obj = (Page) this.items.get(position);
                break;
        }
        return obj;
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the item's own key field, rowId, noteId or pageId depending on the
        // mode, so it follows the stored row rather than the position.
        long id = 0;
        switch (viewType) {
            case 0: // note body list
                NoteItem noteBody = (NoteItem) items.get(position);
                id = noteBody.rowId;
                break;
            case 1: // note list
                Note note = (Note) this.items.get(position);
                id = note.noteId;
                break;
            default: // page list
                Page page = (Page) this.items.get(position);
                id = page.pageId;
                break;
        }
        return id;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final NoteItemHolder holder;
        View view_ = null;

        switch (this.viewType) {
            case 0: // note body list
                // A null convertView means there is no recycled row. The layout is inflated with
                // attachToRoot false so that it gets the parent's layout params while the list
                // adds the row itself.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(forNoteAppContext.instance.getApplicationContext());
                    convertView = inflater.inflate(2131427365, parent, false);
                    holder = new NoteItemHolder();

                    holder.container = (LinearLayout) convertView.findViewById(2131230864);
                    holder.checkBox = (CheckBox) convertView.findViewById(2131230861);
                    holder.bodyView = (TextView) convertView.findViewById(2131230860);
                    holder.menuButton = (ImageButton) convertView.findViewById(2131230863);

                    // The holder in the tag saves the findViewById calls on reuse; the else branch
                    // relies on every recycled view having been tagged here.
                    convertView.setTag(holder);
                } else {
                    // reuse view
                    holder = (NoteItemHolder) convertView.getTag();
                }

                // The checkbox tint is the inverse of the row color: red, green and blue each
                // become 255 minus their value, and alpha stays the same. For example, 0xFF3366CC
                // gives 0xFFCC9933.
                int[] reverseColor = new int[4];
                final NoteItem noteBody = (NoteItem) items.get(position);
                int noteColor = noteBody.colorA;

                holder.container.setBackgroundColor(noteColor);
                holder.checkBox.setChecked(noteBody.checked);
                holder.bodyView.setText(noteBody.body);

                ResourceHelper res = new ResourceHelper();

                int[] reverseColorArr = res.toArgb(noteBody.colorA); // alpha, red, green, blue of the note color
                reverseColor[0] = reverseColorArr[0];           // alpha is kept
                reverseColor[1] = 255 - reverseColorArr[1];     // opposite color values = 255 - original color values
                reverseColor[2] = 255 - reverseColorArr[2];
                reverseColor[3] = 255 - reverseColorArr[3];
                String[] hexReverseColor = new String[4];
                hexReverseColor[0] = String.format("%02X", reverseColor[0]);  // 2 hex digits
                hexReverseColor[1] = String.format("%02X", reverseColor[1]);  // 2 hex digits
                hexReverseColor[2] = String.format("%02X", reverseColor[2]);  // 2 hex digits
                hexReverseColor[3] = String.format("%02X", reverseColor[3]);
                Log.d(res.logTag, "!!!!!!!! check !!!!!!!! getReverseColorCode() -> hexReverseColor = " + Arrays.toString(hexReverseColor));

                // For values 0..255, parsing the two-digit hex back gives the same ints, e.g. 204
                // becomes CC and then 204.
                int box_alpha = Integer.parseInt(hexReverseColor[0], 16);
                int box_red = Integer.parseInt(hexReverseColor[1], 16);
                int box_green = Integer.parseInt(hexReverseColor[2], 16);
                int box_blue = Integer.parseInt(hexReverseColor[3], 16);

                // if background color of the note view and border color of checkbox is similar
                if (Math.abs(reverseColorArr[1] - box_red) < 20 && Math.abs(reverseColorArr[2] - box_green) < 20 && Math.abs(reverseColorArr[3] - box_blue) < 20) {
                    // use a fixed color instead
                    int colorA = ColorResolver.getColor(res.context, 2131034927);
                    // Reached only when every channel c has |c - (255 - c)| < 20, which means c is
                    // between 118 and 137. A near-grey such as 128,128,128 inverts to 127,127,127
                    // and would not show, so it uses the fixed color, while 200,128,128 keeps its
                    // inverse because red differs by 145. All four channels of the fixed color
                    // resource replace the inverse, alpha included.
                    int[] arrNoteColor = res.toArgb(colorA);
                    box_alpha = arrNoteColor[0];
                    box_red = arrNoteColor[1];
                    box_green = arrNoteColor[2];
                    box_blue = arrNoteColor[3];
                }

                // Both states get the same color, so the border does not change when checked. The
                // state array and the color array must keep the same length and order.
                int[][] checkBoxColors = {
                        {android.R.attr.state_checked}, // state of checked
                        {-android.R.attr.state_checked} // state of unchecked
                };
                int[] checkBoxColorsStateList = {
                        Color.argb(box_alpha, box_red, box_green, box_blue),    // check 일때 보더컬러
                        Color.argb(box_alpha, box_red, box_green, box_blue)     // uncheck 일때 보더컬러
                };

                ColorStateList colorsStateList = new ColorStateList(checkBoxColors, checkBoxColorsStateList);
                holder.checkBox.setButtonTintList(colorsStateList);

                // Listeners are created on every bind because a recycled row would otherwise keep
                // listeners holding the item it showed before. The last argument differs for each
                // view: 0 for the checkbox, 1 for the body text, 2 for the menu button.
                holder.checkBox.setOnClickListener(new NoteItemClickListener(parent, position, noteBody, 0));
                holder.bodyView.setOnClickListener(new NoteItemClickListener(parent, position, noteBody, 1));
                holder.menuButton.setOnClickListener(new NoteItemClickListener(parent, position, noteBody, 2));

                view_ = convertView;
                break;
            case 1: // note list
                NoteRowHolder holder2;
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(forNoteAppContext.instance.getApplicationContext());
                    convertView = inflater.inflate(2131427440, parent, false);
                    holder2 = new NoteRowHolder();
                    holder2.rootLayout = (LinearLayout) convertView.findViewById(2131231151);
                    holder2.iconView = (ImageView) convertView.findViewById(2131231150);

                    holder2.headerLayout = (LinearLayout) convertView.findViewById(2131231148);

                    holder2.typeView = (TextView) convertView.findViewById(2131231153);
                    holder2.dateView = (TextView) convertView.findViewById(2131231154);
                    holder2.titleView = (TextView) convertView.findViewById(2131231152);
                    holder2.menuButton = (ImageButton) convertView.findViewById(2131231149);

                    convertView.setTag(holder2);
                } else {
                    // Same reuse rule as for body rows: the tag was set to a NoteRowHolder when
                    // this view was inflated.
                    holder2 = (NoteRowHolder) convertView.getTag();
                }
                Note note = (Note) items.get(position);

                // bgColor1 is used directly as an int color for the whole row.
                holder2.rootLayout.setBackgroundColor(note.bgColor1);

                // set note icon image
                int iconResId = 0;
                // A switch on a String throws NullPointerException when noteIcon is null. Any name
                // not listed falls to the default drawable.
                switch (note.noteIcon) {
                    case "nic_test_icon120":
                        iconResId = 2131165478;
                        break;
                    case "nic_life_burger":
                        iconResId = 2131165475;
                        break;
                    case "nic_life_care":
                        iconResId = 2131165476;
                        break;
                    case "nic_basic_talk":
                        iconResId = 2131165468;
                        break;
                    case "nic_biz_car":
                        iconResId = 2131165469;
                        break;
                    case "nic_biz_pen":
                        iconResId = 2131165471;
                        break;
                    case "nic_life_cat":
                        iconResId = 2131165477;
                        break;
                    case "nic_biz_money":
                        iconResId = 2131165470;
                        break;
                    case "nic_event_gift":
                        iconResId = 2131165473;
                        break;
                    case "nic_event_tree":
                        iconResId = 2131165474;
                        break;
                    case "nic_event_crown":
                        iconResId = 2131165472;
                        break;
                    case "nic_basic_sun":
                        iconResId = 2131165467;
                        break;
                    default:
                        iconResId = 2131165466;
                        break;
                }
                holder2.iconView.setImageResource(iconResId);

                holder2.typeView.setText(note.noteType);
                holder2.dateView.setText(note.updateDate);
                holder2.titleView.setText(note.title);

                // Same rebinding as for body rows, carrying the Note: 0 for the icon, 1 for the
                // header, 2 for the menu button.
                holder2.iconView.setOnClickListener(new ListItemClickListener(parent, position, note, 0));
                holder2.headerLayout.setOnClickListener(new ListItemClickListener(parent, position, note, 1));
                holder2.menuButton.setOnClickListener(new ListItemClickListener(parent, position, note, 2));

                view_ = convertView;
                break;
            default: // page list
                PageRowHolder holder3;
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(forNoteAppContext.instance.getApplicationContext());
                    convertView = inflater.inflate(2131427459, parent, false);
                    holder3 = new PageRowHolder();
                    holder3.row = (LinearLayout) convertView.findViewById(2131231183);
                    holder3.idView = (TextView) convertView.findViewById(2131231181);
                    holder3.nameView = (TextView) convertView.findViewById(2131231185);
                    holder3.menuButton = (ImageButton) convertView.findViewById(2131231180);

                    convertView.setTag(holder3);
                } else {
                    // reuse view
                    holder3 = (PageRowHolder) convertView.getTag();
                }
                Page pageRow = (Page) items.get(position);
                // The page id is shown as decimal text in the id view, and the page name in the name
                // view.
                String pageNumText = String.valueOf(pageRow.pageId);
                String pageTitleText = pageRow.pageName;

                // Every page row gets the same background color, unlike note rows, which take
                // their color from the item.
                int rowColor = ColorResolver.getColor(forNoteAppContext.instance.getApplicationContext(), 2131034149);
                holder3.row.setBackgroundColor(rowColor);
                holder3.idView.setText(pageNumText);
                holder3.nameView.setText(pageTitleText);
                // The page listener gets only the parent and the position, not the Page object.
                holder3.menuButton.setOnClickListener(new ItemClickListener(parent, position));

                view_ = convertView;
                break;
        }
        // Every branch assigns view_, so a row view is always returned.
        return view_;
    }

}
