/*
 * Gives one shared handle to the private SharedPreferences file named
 * "com.google.android.gms.signin", created on first request.
 */
package auth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import precondition.Checks;

public final class SignInPrefs {

    public static SignInPrefs instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();

    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPrefs(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context context) {
        Checks.checkNotNull(context);
        instanceLock.lock();

        try {
            // Under the static lock, the null check and the creation happen as one step, so
            // concurrent first calls build a single instance. Using the application context keeps
            // the cached object from holding on to a caller's activity.
            if (instance == null) {
                instance = new SignInPrefs(context.getApplicationContext());
            }
            SignInPrefs prefs = instance;
            return prefs;
        } finally {
            instanceLock.unlock();
        }
    }
}
