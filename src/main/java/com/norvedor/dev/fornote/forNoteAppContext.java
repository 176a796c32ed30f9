/*
 * Stores the running Application in a static field during onCreate; MainActivity reaches its
 * resources through this field, so it stays null until then.
 */
package com.norvedor.dev.fornote;

import android.app.Application;

public class forNoteAppContext extends Application {

    public static forNoteAppContext instance;

    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;
    }
}
