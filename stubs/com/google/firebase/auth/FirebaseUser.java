// Stand-in for Firebase Auth (sign-in services are not rebuilt here): the signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String mUid;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }
}
