/*
 * Creates and seeds a SQLite schema of five tables, the ones built by CREATE_TABLE_NOTE,
 * CREATE_TABLE_NOTE_BODY, CREATE_TABLE_PAGE, CREATE_TABLE_STAMP and CREATE_TABLE_SETTING. The
 * database name, every table and column name, and every seed value are read from string resources,
 * through the context for the name and through the ResourceHelper held in resources for the rest.
 * SQLiteOpenHelper calls onCreate for a new file; it builds all five tables and then, when the
 * page table is empty, inserts one settings row, two pages, one stamp row, two notes and one body
 * row for each note. onUpgrade drops all five tables and calls onCreate again, so after an upgrade
 * only the seed rows remain.
 */
package app.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import util.ColorResolver;

/**
 * One instance serves one database file, and the same resources helper supplies names to both
 * onCreate and onUpgrade, so the table names dropped always match the ones created.
 */
public final class NoteDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Source of every table name, column name and seed string, and of the context used for colors
     * and dimensions while seeding.
     */
    public final ResourceHelper resources;

    /**
     * Version 1 is what SQLiteOpenHelper compares with the version stored in the file. The name is
     * read from the caller's context rather than from resources because Java runs the super call
     * first, before this.resources can be assigned.
     */
    public NoteDatabaseHelper(final Context context) {
        // database name from a string resource, version 1
        super(context, context.getResources().getString(2131820706), null, 1);
        this.resources = new ResourceHelper();
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // table and column names all come from string resources
        ResourceHelper r = this.resources;

        // Seventeen columns: an INTEGER PRIMARY KEY, which SQLite uses as the rowid, two INTEGER
        // columns and fourteen TEXT columns. The seed inserts below name these columns by the same
        // resource ids, so an id changed here must also change in each put call that uses it, or
        // that insert fails on an unknown column.
        String CREATE_TABLE_NOTE = "CREATE TABLE " + r.getString(2131820907) + " (" + r.getString(2131820664) + " INTEGER PRIMARY KEY,"
                + r.getString(2131820670) + " TEXT," + r.getString(2131820663) + " TEXT," + r.getString(2131820658) + " TEXT," + r.getString(2131820656)
                + " TEXT," + r.getString(2131820657) + " TEXT," + r.getString(2131820662) + " TEXT," + r.getString(2131820665) + " TEXT,"
                + r.getString(2131820660) + " TEXT," + r.getString(2131820666) + " TEXT," + r.getString(2131820661) + " INTEGER,"
                + r.getString(2131820668) + " INTEGER," + r.getString(2131820667) + " TEXT," + r.getString(2131820659) + " TEXT,"
                + r.getString(2131820671) + " TEXT," + r.getString(2131820655) + " TEXT," + r.getString(2131820669) + " TEXT)";

        // Seven columns: the key, two INTEGER columns that take noteBodyNoteId and noteBodyOrder
        // in the seed rows, and four TEXT columns.
        String CREATE_TABLE_NOTE_BODY = "CREATE TABLE " + r.getString(2131820905) + " (" + r.getString(2131820650) + " INTEGER PRIMARY KEY,"
                + r.getString(2131820651) + " INTEGER," + r.getString(2131820652) + " INTEGER," + r.getString(2131820648) + " TEXT,"
                + r.getString(2131820649) + " TEXT," + r.getString(2131820646) + " TEXT," + r.getString(2131820647) + " TEXT)";

        // Three columns: an INTEGER key and two TEXT values, which the seed fills with
        // pageReleased and a generated name.
        String CREATE_TABLE_PAGE = "CREATE TABLE " + r.getString(2131820908) + " (" + r.getString(2131820672) + " INTEGER PRIMARY KEY,"
                + r.getString(2131820674) + " TEXT," + r.getString(2131820673) + " TEXT)";

        // Two INTEGER columns; the seed row pairs orderId with orderPageId.
        String CREATE_TABLE_STAMP = "CREATE TABLE " + r.getString(2131820906) + " (" + r.getString(2131820654) + " INTEGER PRIMARY KEY,"
                + r.getString(2131820653) + " INTEGER)";

        // Eleven columns, one key and ten TEXT, and the single seed row fills all eleven.
        String CREATE_TABLE_SETTING = "CREATE TABLE " + r.getString(2131820904) + " (" + r.getString(2131820639) + " INTEGER PRIMARY KEY,"
                + r.getString(2131820641) + " TEXT," + r.getString(2131820642) + " TEXT," + r.getString(2131820640) + " TEXT," + r.getString(2131820644)
                + " TEXT," + r.getString(2131820645) + " TEXT," + r.getString(2131820643) + " TEXT," + r.getString(2131820638) + " TEXT,"
                + r.getString(2131820635) + " TEXT," + r.getString(2131820636) + " TEXT," + r.getString(2131820637) + " TEXT)";

        // All tables exist before any insert. SQLiteOpenHelper runs onCreate inside a transaction,
        // so an exception further down, such as a NumberFormatException from Long.parseLong on a
        // non-numeric resource, rolls back the tables as well, and onCreate runs again on the next
        // open.
        db.execSQL(CREATE_TABLE_NOTE);
        db.execSQL(CREATE_TABLE_NOTE_BODY);
        db.execSQL(CREATE_TABLE_PAGE);
        db.execSQL(CREATE_TABLE_STAMP);
        db.execSQL(CREATE_TABLE_SETTING);

        // insert default rows when the page table is empty
        long rowsCount = DatabaseUtils.queryNumEntries(db, r.getString(2131820908));
        // Seeding depends on the page table alone; the other four tables are not counted.
        if (rowsCount == 0) {
            // Seed ids are resource strings parsed as numbers; a value with letters or spaces
            // throws NumberFormatException and stops the whole seed.
            long index = Long.parseLong(r.getString(2131820598));

            // The settings row takes its key from index and every other column from its own
            // resource string.
            ContentValues settingOne = new ContentValues();
            settingOne.put(r.getString(2131820639), index);
            settingOne.put(r.getString(2131820641), r.getString(2131820600));
            settingOne.put(r.getString(2131820642), r.getString(2131820601));
            settingOne.put(r.getString(2131820640), r.getString(2131820599));
            settingOne.put(r.getString(2131820644), r.getString(2131820603));
            settingOne.put(r.getString(2131820645), r.getString(2131820604));
            settingOne.put(r.getString(2131820643), r.getString(2131820602));
            settingOne.put(r.getString(2131820638), r.getString(2131820597));
            settingOne.put(r.getString(2131820635), r.getString(2131820594));
            settingOne.put(r.getString(2131820636), r.getString(2131820595));
            settingOne.put(r.getString(2131820637), r.getString(2131820596));

            db.insert(r.getString(2131820904), null, settingOne);

            // pageName is a prefix with the id appended as decimal text, e.g. prefix P and id 1
            // give P1.
            long pageId = Long.parseLong(r.getString(2131820632));
            String pageReleased = r.getString(2131820634);
            String pageName = r.getString(2131820633) + pageId;

            ContentValues dummyPage = new ContentValues();
            dummyPage.put(r.getString(2131820672), pageId);
            dummyPage.put(r.getString(2131820674), pageReleased);
            dummyPage.put(r.getString(2131820673), pageName);

            db.insert(r.getString(2131820908), null, dummyPage);

            // second page row, its id is left to the database
            long pageTwoId = pageId + 1;
            // After the first insert the table holds only pageId, so SQLite gives this row
            // pageId + 1, matching the suffix built here; e.g. id 1 makes the second row id 2
            // with a value ending in "2".
            String pageTwoName = r.getString(2131820633) + pageTwoId;

            // clear removes the key put for the first page, so the second insert omits the id
            // column and SQLite assigns it. Reusing the values without clearing would repeat
            // pageId and collide on the primary key.
            dummyPage.clear();
            dummyPage.put(r.getString(2131820674), pageReleased);
            dummyPage.put(r.getString(2131820673), pageTwoName);

            db.insert(r.getString(2131820908), null, dummyPage);

            // No foreign key is declared, so SQLite does not tie orderPageId to either page
            // inserted above.
            long orderId = Long.parseLong(r.getString(2131820613));
            long orderPageId = Long.parseLong(r.getString(2131820612));

            ContentValues dummyOrder = new ContentValues();
            dummyOrder.put(r.getString(2131820654), orderId);
            dummyOrder.put(r.getString(2131820653), orderPageId);

            db.insert(r.getString(2131820906), null, dummyOrder);

            // Values shared by both seed notes are computed once here, so both rows store the same
            // icon, colors, font size, locks, entry page and date.
            long noteidOne = Long.parseLong(r.getString(2131820623));
            String noteTypeOne = r.getString(2131820630);
            String noteIcon = r.getString(2131820622);
            String bgType = r.getString(2131820617);
            Context context = r.context;
            // Colors are stored as the decimal text of the int that ColorResolver.getColor
            // returns, to fit the TEXT columns.
            String stampValueBgColor1 = String.valueOf(ColorResolver.getColor(context, 2131034149));
            String stampValueBgColor2 = String.valueOf(ColorResolver.getColor(context, 2131034150));
            // getDimension returns a float in pixels, so the stored text has a decimal part, e.g.
            // 16.0.
            String stampValueFontSize = String.valueOf(context.getResources().getDimension(2131099809));

            String openLock = r.getString(2131820624);

            String editLock = r.getString(2131820619);
            String passHash = r.getString(2131820625);
            long entryPage = Long.parseLong(r.getString(2131820620));
            int noteOrder = Integer.parseInt(r.getString(2131820627));

            String pinned = r.getString(2131820626);

            // One formatted timestamp goes into two date columns of both notes, so all four values
            // start equal.
            String noteDate = r.format(ResourceHelper.now());
            String author = r.getString(2131820614);

            ContentValues dummyNote = new ContentValues();
            dummyNote.put(r.getString(2131820664), noteidOne);
            dummyNote.put(r.getString(2131820670), noteTypeOne);
            dummyNote.put(r.getString(2131820663), noteIcon);
            dummyNote.put(r.getString(2131820658), bgType);
            dummyNote.put(r.getString(2131820656), stampValueBgColor1);
            dummyNote.put(r.getString(2131820657), stampValueBgColor2);
            dummyNote.put(r.getString(2131820662), stampValueFontSize);
            dummyNote.put(r.getString(2131820665), openLock);
            dummyNote.put(r.getString(2131820660), editLock);
            dummyNote.put(r.getString(2131820666), passHash);
            dummyNote.put(r.getString(2131820661), entryPage);
            dummyNote.put(r.getString(2131820668), noteOrder);
            dummyNote.put(r.getString(2131820667), pinned);
            dummyNote.put(r.getString(2131820659), noteDate);
            dummyNote.put(r.getString(2131820671), noteDate);
            dummyNote.put(r.getString(2131820655), author);
            dummyNote.put(r.getString(2131820669), "");

            // The first note keeps its explicit id noteidOne, which the second note's generated id
            // builds on.
            db.insert(r.getString(2131820907), null, dummyNote);

            // second note, its id is left to the database
            String noteTypeTwo = r.getString(2131820629);
            // The second note repeats the first except for its type and its
            // order, which is noteOrder + 1. Its id becomes noteidOne + 1.
            dummyNote.clear();
            dummyNote.put(r.getString(2131820670), noteTypeTwo);
            dummyNote.put(r.getString(2131820663), noteIcon);
            dummyNote.put(r.getString(2131820658), bgType);
            dummyNote.put(r.getString(2131820656), stampValueBgColor1);
            dummyNote.put(r.getString(2131820657), stampValueBgColor2);
            dummyNote.put(r.getString(2131820662), stampValueFontSize);
            dummyNote.put(r.getString(2131820665), openLock);
            dummyNote.put(r.getString(2131820660), editLock);
            dummyNote.put(r.getString(2131820666), passHash);
            dummyNote.put(r.getString(2131820661), entryPage);
            dummyNote.put(r.getString(2131820668), noteOrder + 1);
            dummyNote.put(r.getString(2131820667), pinned);
            dummyNote.put(r.getString(2131820659), noteDate);
            dummyNote.put(r.getString(2131820671), noteDate);
            dummyNote.put(r.getString(2131820655), author);
            dummyNote.put(r.getString(2131820669), "");

            db.insert(r.getString(2131820907), null, dummyNote);

            // The first body row takes explicit ids. Its two colors are fetched again from the
            // same color ids used for the notes, so they match the note colors.
            long noteBodyId = Long.parseLong(r.getString(2131820609));
            long noteBodyNoteId = Long.parseLong(r.getString(2131820610));
            int noteBodyOrder = Integer.parseInt(r.getString(2131820611));
            String noteBodyColorA = String.valueOf(ColorResolver.getColor(context, 2131034149));
            String noteBodyColorB = String.valueOf(ColorResolver.getColor(context, 2131034150));
            String noteBodyBody = r.getString(2131820605);

            ContentValues dummyNoteBody = new ContentValues();
            dummyNoteBody.put(r.getString(2131820650), noteBodyId);
            dummyNoteBody.put(r.getString(2131820651), noteBodyNoteId);
            dummyNoteBody.put(r.getString(2131820652), noteBodyOrder);
            dummyNoteBody.put(r.getString(2131820648), noteBodyColorA);
            dummyNoteBody.put(r.getString(2131820649), noteBodyColorB);
            dummyNoteBody.put(r.getString(2131820646), noteBodyBody);
            dummyNoteBody.put(r.getString(2131820647), "");

            db.insert(r.getString(2131820905), null, dummyNoteBody);

            // second body row, its id is left to the database
            dummyNoteBody.clear();
            // The second body row belongs to the next note, and its id becomes noteBodyId + 1
            // by the same rowid rule.
            dummyNoteBody.put(r.getString(2131820651), noteBodyNoteId + 1);
            dummyNoteBody.put(r.getString(2131820652), noteBodyOrder);
            dummyNoteBody.put(r.getString(2131820648), noteBodyColorA);
            dummyNoteBody.put(r.getString(2131820649), noteBodyColorB);
            dummyNoteBody.put(r.getString(2131820646), noteBodyBody);
            dummyNoteBody.put(r.getString(2131820647), "");

            db.insert(r.getString(2131820905), null, dummyNoteBody);
        }

    } // onCreate()

    /**
     * For any pair of versions, every table is dropped, so all user rows are lost and only the
     * seed rows exist once onCreate finishes.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldV, final int newV) {
        // discard the data, and start over
        ResourceHelper r = this.resources;
        // IF EXISTS lets each drop succeed even when that table was never created.
        final String DROP_IF_EXISTS_NOTE = "DROP TABLE IF EXISTS " + r.getString(2131820907);
        final String DROP_IF_EXISTS_NOTEBODY = "DROP TABLE IF EXISTS " + r.getString(2131820905);
        final String DROP_IF_EXISTS_PAGE = "DROP TABLE IF EXISTS " + r.getString(2131820908);
        final String DROP_IF_EXISTS_TYPE = "DROP TABLE IF EXISTS " + r.getString(2131820906);
        final String DROP_IF_EXISTS_SETTING = "DROP TABLE IF EXISTS " + r.getString(2131820904);

        db.execSQL(DROP_IF_EXISTS_NOTE);
        db.execSQL(DROP_IF_EXISTS_NOTEBODY);
        db.execSQL(DROP_IF_EXISTS_PAGE);
        db.execSQL(DROP_IF_EXISTS_TYPE);
        db.execSQL(DROP_IF_EXISTS_SETTING);

        // onCreate rebuilds the schema on the same connection; the page table is then new and
        // empty, so the seed rows are inserted again.
        onCreate(db);

    } // onUpgrade()

} // NoteDatabaseHelper
