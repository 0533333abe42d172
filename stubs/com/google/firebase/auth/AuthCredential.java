// Stand-in for Firebase Auth (sign-in services are not rebuilt here): a Google ID token to sign in
// with.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
