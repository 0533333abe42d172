// Stand-in for Google Play services (sign-in services are not rebuilt here): a result that is
// handed to its callback.
package com.google.android.gms.common.api;

public interface PendingResult<R> {
    void setResultCallback(ResultCallback<? super R> callback);
}
