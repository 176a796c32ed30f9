/*
 * Wraps the application context taken from forNoteAppContext.instance, so any class can create one
 * with no arguments and reach strings, toasts and date text without holding an activity.
 */
package app.notes;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import com.norvedor.dev.fornote.forNoteAppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers around the application context: strings, dates, toasts and colour channels.
 */
public final class ResourceHelper {

    public final Context context;
    public final String logTag;

    public ResourceHelper() {
        this.context = forNoteAppContext.instance.getApplicationContext();
        this.logTag = "forNote";
    }

    public String getString(int id) {
        return context.getResources().getString(id);
    }

    public static Date now() {
        return new Date();
    }

    /**
     * Formats as "yyyy/MM/dd HH:mm:ss", so the text sorts in time order.
     */
    public String format(Date date) {
        // Locale.US fixes the digits whatever the device language is, and making a new formatter
        // on each call means no formatter is shared between threads.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(date);
    }

    public void showToast(String text, int length) {
        // length is passed to Toast unchanged, so it should be Toast.LENGTH_SHORT (0) or
        // Toast.LENGTH_LONG (1).
        Toast.makeText(context, text, length).show();
    }

    /**
     * The colour's channels as {alpha, red, green, blue}, each 0..255.
     */
    public int[] toArgb(int color) {
        // Example: 0x80FF0000 gives {128, 255, 0, 0}.
        return new int[] { Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color) };
    }
}
