// Stand-in for Google Play services tasks (sign-in services are not rebuilt here): an operation
// that has already ended, successfully or with an exception.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
    private final Exception mException;

    public Task(Exception exception) {
        mException = exception;
    }

    public boolean isSuccessful() {
        return mException == null;
    }

    public Exception getException() {
        return mException;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
