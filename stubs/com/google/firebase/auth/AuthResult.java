// Stand-in for Firebase Auth (sign-in services are not rebuilt here): the outcome of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
