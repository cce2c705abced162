// Stand-in for Firebase Common's FirebaseApp: only remembers the application context that the
// other Firebase stand-ins (Storage files) need.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** A new application context (a new process) gets a new app, and with it empty stores. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) instance = new FirebaseApp(appContext);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("FirebaseApp.initializeApp has not run in this process");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
