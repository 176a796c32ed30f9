/*
 * Stateless static helpers that change the StringBuilder or ContentValues the caller passes in,
 * rather than creating their own.
 */
package util;

import android.content.ContentValues;

import app.notes.ResourceHelper;

/**
 * Static helpers shared by the app's classes.
 */
public final class Helpers {

    /**
     * Appends text and tail to builder and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, String text, String tail) {
        builder.append(text);
        builder.append(tail);
        // The builder keeps what was appended, so calls accumulate: after ("x","y") returns "xy",
        // a second call with ("b","c") returns "xybc".
        return builder.toString();
    }

    /**
     * Puts value under the keyId column name and returns the nextKeyId column name.
     */
    public static String putAndGetKey(ResourceHelper resources, int keyId, ContentValues values, String value, int nextKeyId) {
        values.put(resources.getString(keyId), value);
        // The value is stored as a String whatever the column holds. Nothing is stored under
        // nextKeyId; only its name is looked up and returned.
        return resources.getString(nextKeyId);
    }
}
