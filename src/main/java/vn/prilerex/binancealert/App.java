package vn.prilerex.binancealert;

import android.app.Application;

import timber.log.Timber;

/**
 * Plants the Timber tree that every log of the app goes through.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
    }
}
