// Stand-in for Google Play services (sign-in services are not rebuilt here): why a client failed
// to connect.
package com.google.android.gms.common;

public class ConnectionResult {
    private final int mStatusCode;

    public ConnectionResult(int statusCode) {
        mStatusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + mStatusCode + "}";
    }
}
