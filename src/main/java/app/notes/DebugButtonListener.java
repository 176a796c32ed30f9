/*
 * Handles clicks on the debug screen's buttons, choosing a branch by the action code fixed at
 * construction. Each data branch opens the fragment's NoteDatabase, reads every row of one table
 * (or, for pages, asks the database for them), turns the rows into Note, NoteItem, Page or
 * PasswordRecord objects, and writes a text dump into the fragment's resultView. The fragment
 * supplies both the database and the output view, so the data branches need its database and
 * resultView fields set before a click arrives. Code 0 navigates back instead, and any code above
 * 4 falls to the security dump.
 */
package app.notes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.I_2;
import androidx.fragment.app.FragmentManager;

import com.norvedor.dev.fornote.R;

import java.util.ArrayList;

/**
 * One instance is made per button, and DebugFragment passes codes 0 through 5. Switch arrows do
 * not fall through, so exactly one branch runs per click.
 */
public final class DebugButtonListener implements View.OnClickListener {
    /**
     * Branch selector: 0 back, 1 notes, 2 bodies, 3 pages, 4 current page, anything else security
     * settings.
     */
    public final int action;
    /**
     * Owner of the database handle and of the resultView that every data branch writes into.
     */
    public final DebugFragment fragment;

    public DebugButtonListener(DebugFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        DebugFragment f = this.fragment;


        switch (action) {

            case 0 -> {

                // Back Button: pop the back stack
                FragmentManager fragmentManager = f.w();
                // Unlike the other branches, this one touches neither the database nor resultView.
                fragmentManager.w(new I_2(fragmentManager, -1, 0), false);


            }

            case 1 -> {

                // Click Notes Button


                ArrayList<Note> resultArray;
                String result;

                // Each branch calls open() itself before taking db. The listener keeps no
                // connection of its own between clicks, only the local db variable.
                f.database.open();
                SQLiteDatabase db = f.database.db;

                String noteTable = f.database.resources.getString(R.string.note_table_name);
                // Column names come from string resources, and the loop below reads the columns by
                // position. Index 0 is the row id, index 11 is the order column (stored in
                // entryPageOrder) and index 16 is the title, so reordering this array shifts every
                // getX index.
                String[] noteColumns = {
                        f.database.resources.getString(R.string.note_key_rowId),
                        f.database.resources.getString(R.string.note_key_noteType),
                        f.database.resources.getString(R.string.note_key_noteIcon),
                        f.database.resources.getString(R.string.note_key_bgType),
                        f.database.resources.getString(R.string.note_key_bgColor1),
                        f.database.resources.getString(R.string.note_key_bgColor2),
                        f.database.resources.getString(R.string.note_key_fontSize),
                        f.database.resources.getString(R.string.note_key_openLock),
                        f.database.resources.getString(R.string.note_key_editLock),
                        f.database.resources.getString(R.string.note_key_passHash),
                        f.database.resources.getString(R.string.note_key_entryPage),
                        f.database.resources.getString(R.string.note_key_order),
                        f.database.resources.getString(R.string.note_key_pinned),
                        f.database.resources.getString(R.string.note_key_createDate),
                        f.database.resources.getString(R.string.note_key_updateDate),
                        f.database.resources.getString(R.string.note_key_author),
                        f.database.resources.getString(R.string.note_key_title)
                };
                // Rows are sorted by row id, ascending. The null selection and null limit below
                // mean every note row is returned.
                String orderBy = f.database.resources.getString(R.string.note_key_rowId) + " ASC";


                Cursor cursor = db.query(
                        noteTable,      // Table
                        noteColumns,    // Columns
                        null,           // Selection
                        null,           // Selection Args
                        null,   // groupBy
                        null,    // having
                        orderBy,        // OrderBy
                        null   // Limit
                );

                resultArray = new ArrayList<>();
                Note note;

                // moveToFirst returns false on an empty table, so the body never runs and the
                // heading shows a count of 0.
                for (boolean cursorHasNext = cursor.moveToFirst(); cursorHasNext; cursorHasNext = cursor.moveToNext()) {
                    note = new Note();
                    note.noteId = cursor.getLong(0);
                    note.noteType = cursor.getString(1);
                    note.noteIcon = cursor.getString(2);
                    note.bgType = cursor.getString(3);
                    note.bgColor1 = cursor.getInt(4);
                    note.bgColor2 = cursor.getInt(5);
                    note.fontSize = cursor.getFloat(6);
                    // The lock flags are stored as text. Boolean.parseBoolean yields true only for
                    // "true" in any letter case, so null or any other text reads as false.
                    // Note.save writes these flags with String.valueOf, which produces the
                    // matching text.
                    note.openLock = Boolean.parseBoolean(cursor.getString(7));
                    note.editLock = Boolean.parseBoolean(cursor.getString(8));
                    note.passHash = cursor.getString(9);
                    note.entryPage = cursor.getLong(10);
                    note.entryPageOrder = cursor.getInt(11);
                    note.pageOrderPinned = Boolean.parseBoolean(cursor.getString(12));
                    note.createDate = cursor.getString(13);
                    note.updateDate = cursor.getString(14);
                    note.author = cursor.getString(15);
                    note.title = cursor.getString(16);

                    resultArray.add(note);
                }
                // The cursor is closed once every row has been copied into a Note, and the display
                // string is built afterwards from the list.
                cursor.close();


                // Example: two notes give "ALL NOTE COUNT : 2" and a blank line, then each
                // Note.toString block. Each block already ends in a newline, and the loop adds one
                // more as a separator.
                result = "ALL NOTE COUNT : " + resultArray.size() + "\n\n";
                for (Note n : resultArray) {
                    result += n.toString() + "\n";
                }
                f.resultView.setText(result);

            }

            case 2 -> {

                // Click Bodies Button


                ArrayList<NoteItem> resultArray;
                String result;

                f.database.open();
                SQLiteDatabase db = f.database.db;

                String bodyTable = f.database.resources.getString(R.string.body_table_name);
                // This has the same positional contract as the notes branch. Indices 3 and 4 hold
                // the colours that land in colorA and colorB, 5 holds the checked flag and 6 holds
                // the text.
                String[] bodyColumns = {
                        f.database.resources.getString(R.string.body_key_rowId),
                        f.database.resources.getString(R.string.body_key_noteId),
                        f.database.resources.getString(R.string.body_key_order),
                        f.database.resources.getString(R.string.body_key_bgColor1),
                        f.database.resources.getString(R.string.body_key_bgColor2),
                        f.database.resources.getString(R.string.body_key_checked),
                        f.database.resources.getString(R.string.body_key_body)
                };
                String orderBy = f.database.resources.getString(R.string.body_key_rowId) + " ASC";


                Cursor cursor = db.query(
                        bodyTable,      // Table
                        bodyColumns,    // Columns
                        null,           // Selection
                        null,           // Selection Args
                        null,   // groupBy
                        null,    // having
                        orderBy,        // OrderBy
                        null   // Limit
                );

                resultArray = new ArrayList<>();
                NoteItem body;

                for (boolean cursorHasNext = cursor.moveToFirst(); cursorHasNext; cursorHasNext = cursor.moveToNext()) {
                    body = new NoteItem();
                    body.rowId = cursor.getLong(0);
                    body.noteId = cursor.getLong(1);
                    body.order = cursor.getInt(2);
                    body.colorA = cursor.getInt(3);
                    body.colorB = cursor.getInt(4);
                    // The checked flag is stored as text and follows the same parseBoolean rule as
                    // the note flags.
                    body.checked = Boolean.parseBoolean(cursor.getString(5));
                    body.body = cursor.getString(6);

                    resultArray.add(body);
                }
                cursor.close();

                // Writes the body count to the debug log under tag "p" as well as to the screen.
                Log.d("p", "!!!!!!!! check !!!!!!!!  readBodiesAll() -> resultArray.size() = " + resultArray.size());

                result = "ALL BODY COUNT : " + resultArray.size() + "\n\n";
                for (NoteItem b : resultArray) {
                    result += b.toString() + "\n";
                }
                f.resultView.setText(result);

            }

            case 3 -> {

                // Click Pages Button

                ArrayList<Page> resultArray;
                String result;

                // Pages come from NoteDatabase.queryAllPages rather than from a query built here,
                // so this branch does not call open() itself.
                resultArray = f.database.queryAllPages();

                result = "ALL PAGE COUNT : " + resultArray.size() + "\n\n";
                for (Page b : resultArray) {
                    result += b.toString() + "\n";
                }
                f.resultView.setText(result);

            }

            case 4 -> {

                // Click CurrentPage Button

                f.database.open();
                SQLiteDatabase db = f.database.db;

                String orderTable = f.database.resources.getString(R.string.order_table_name);
                String[] orderColumns = {
                        f.database.resources.getString(R.string.order_key_pageId)
                };

                // Selects the order table row whose order id equals 0 and reads only its page id
                // column. The value 0 is passed as a bound argument string.
                String orderIdSelection = f.database.resources.getString(R.string.order_key_orderId) + " = ?";
                String[] orderIdSelectionArgs = {"0"};

                Cursor cursor = db.query(
                        orderTable,                 // Table
                        orderColumns,               // Columns
                        orderIdSelection,           // Selection
                        orderIdSelectionArgs,       // Selection Args
                        null,                  // groupBy
                        null,                   // having
                        null,                       // OrderBy
                        null                      // Limit
                );

                long result;

                // Only the first matching row is read. With no OrderBy, if several rows matched,
                // SQLite decides which one comes first.
                cursor.moveToFirst();
                result = cursor.getLong(0);
                cursor.close();

                String pageId = "Current Page : " + result + "\n";
                f.resultView.setText(pageId);

            }


            // Reached for action 5 and for any code not matched above.
            default -> {

                // Click App Security button

                f.database.open();
                SQLiteDatabase db = f.database.db;

                String keyTable = f.database.resources.getString(R.string.appKey_table_name);
                // There are eleven columns, read below by index 0 to 10. Indices 7 to 10 are the
                // four flags stored as text.
                String[] keyColumns = {
                        f.database.resources.getString(R.string.appKey_key_rowId),
                        f.database.resources.getString(R.string.appKey_key_masterPassword),
                        f.database.resources.getString(R.string.appKey_key_masterSalt),
                        f.database.resources.getString(R.string.appKey_key_masterCreateDate),
                        f.database.resources.getString(R.string.appKey_key_normalPassword),
                        f.database.resources.getString(R.string.appKey_key_normalSalt),
                        f.database.resources.getString(R.string.appKey_key_normalCreateDate),
                        f.database.resources.getString(R.string.appKey_key_appLock),
                        f.database.resources.getString(R.string.appKey_key_allBodyLock),
                        f.database.resources.getString(R.string.appKey_key_allEditLock),
                        f.database.resources.getString(R.string.appKey_key_allEncrypt)
                };

                // Only the app key row with row id 0 is read.
                String rowIdSelection = f.database.resources.getString(R.string.appKey_key_rowId) + " = ?";
                String[] rowIdSelectionArgs = {"0"};

                Cursor cursor = db.query(
                        keyTable,                   // Table
                        keyColumns,                 // Columns
                        rowIdSelection,             // Selection
                        rowIdSelectionArgs,         // Selection Args
                        null,                 // groupBy
                        null,                   // having
                        null,                       // OrderBy
                        null                      // Limit
                );

                PasswordRecord result = new PasswordRecord();

                // Only the first row is copied into the PasswordRecord, and its toString supplies
                // the text shown under the heading.
                cursor.moveToFirst();
                result.recordId = cursor.getLong(0);
                result.masterPassword = cursor.getString(1);
                result.masterSalt = cursor.getString(2);
                result.masterCreateDate = cursor.getString(3);
                result.normalPassword = cursor.getString(4);
                result.normalSalt = cursor.getString(5);
                result.normalCreateDate = cursor.getString(6);
                result.appLock = Boolean.parseBoolean(cursor.getString(7));
                result.allBodyLock = Boolean.parseBoolean(cursor.getString(8));
                result.allEditLock = Boolean.parseBoolean(cursor.getString(9));
                result.allEncrypt = Boolean.parseBoolean(cursor.getString(10));
                cursor.close();

                String settings = "App Security Settings : " + "\n" + result.toString();
                f.resultView.setText(settings);

            }

        }
    }
}
