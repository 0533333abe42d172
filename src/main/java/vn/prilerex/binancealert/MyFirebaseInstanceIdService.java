/*
 * Subclasses the Firebase instance ID service without overriding any behavior.
 */
package vn.prilerex.binancealert;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
}
