/*
 * Orders either NoteItem pages (kind 0) or Notes (any other kind) for a sort, with direction and
 * sortKey given as R.id constants. Each compare call maps direction to ascending or descending,
 * then compares the one field chosen by sortKey, swapping the operands for descending. If
 * direction or sortKey matches no known constant, every pair compares as 0, so a stable sort keeps
 * the input order.
 */
package app.notes;

import com.norvedor.dev.fornote.R;

import java.util.Comparator;

/**
 * A raw Comparator, so compare takes Object and throws ClassCastException if kind does not match
 * the element type.
 */
public final class NoteComparator implements Comparator {
    public final int kind, direction, sortKey;

    public NoteComparator(int direction, int sortKey, String className, int kind) {
        this.kind = kind;
        this.direction = direction;
        this.sortKey = sortKey;
    }


    @Override
    public int compare(Object o1, Object o2) {

        boolean asc = false;
        boolean desc = false;
        int result = 0;

        switch (kind) {

            case 0 -> {

                // ----------------------------------------------------------------------
                // Sort the NoteItems

                NoteItem b1 = (NoteItem) o1;
                NoteItem b2 = (NoteItem) o2;

                // 並び順の決定
                if (direction == R.id.sort_direction_asc) {
                    asc = true;
                } else if (direction == R.id.sort_direction_desc) {
                    desc = true;
                }


                // 並べ替えKEYの処理
                if (asc) {

                    // Example, ascending on checked: Boolean.compare(false, true) is -1, so
                    // unchecked pages come first. body is compared with String.compareTo, which is
                    // case-sensitive and orders by character code, and sort_item_flash compares
                    // colorA as an int.
                    if (sortKey == R.id.sort_item_checked) result = Boolean.compare(b1.checked, b2.checked);
                    else if (sortKey == R.id.sort_item_body) result = b1.body.compareTo(b2.body);
                    else if (sortKey == R.id.sort_item_flash) result = Integer.compare(b1.colorA, b2.colorA);

                } else if (desc) {

                    if (sortKey == R.id.sort_item_checked) result = Boolean.compare(b2.checked, b1.checked);
                    else if (sortKey == R.id.sort_item_body) result = b2.body.compareTo(b1.body);
                    else if (sortKey == R.id.sort_item_flash) result = Integer.compare(b2.colorA, b1.colorA);

                }


                return result;
            }


            default -> {

                // ----------------------------------------------------------------------
                // Sort the Notes

                Note n1 = (Note) o1;
                Note n2 = (Note) o2;

                // 並び順の決定
                if (direction == R.id.sort_direction_asc) {
                    asc = true;
                } else if (direction == R.id.sort_direction_desc) {
                    desc = true;
                }

                // 並べ替えKEYの処理
                if (asc) {
                    // Notes sort by title, by bgColor1 (reusing the item flash id), by icon, or by
                    // one of the two date strings. The dates compare as text, so their order
                    // follows the stored string format.
                    if (sortKey == R.id.sortNote_title) result = n1.title.compareTo(n2.title);
                    else if (sortKey == R.id.sort_item_flash) return Integer.compare(n1.bgColor1, n2.bgColor1);
                    else if (sortKey == R.id.sortNote_noteIcon) result = n1.noteIcon.compareTo(n2.noteIcon);
                    else if (sortKey == R.id.sortNote_createDate) result = n1.createDate.compareTo(n2.createDate);
                    else if (sortKey == R.id.sortNote_updateDate) result = n1.updateDate.compareTo(n2.updateDate);


                } else if (desc) { // 降順

                    // Uses the same keys with n2 and n1 swapped, reversing every comparison.
                    if (sortKey == R.id.sortNote_title) result = n2.title.compareTo(n1.title);
                    else if (sortKey == R.id.sort_item_flash) return Integer.compare(n2.bgColor1, n1.bgColor1);
                    else if (sortKey == R.id.sortNote_noteIcon) result = n2.noteIcon.compareTo(n1.noteIcon);
                    else if (sortKey == R.id.sortNote_createDate) result = n2.createDate.compareTo(n1.createDate);
                    else if (sortKey == R.id.sortNote_updateDate) result = n2.updateDate.compareTo(n1.updateDate);

                }

                return result;
            }
        }
    }
}
