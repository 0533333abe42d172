/*
 * Drives GoogleSignInActivity under Robolectric for each action it is started with. Login opens
 * the Google sign-in screen and, on its result, signs in to Firebase. Logout clears the Firebase
 * user, and no action leaves the activity open. Each test starts signed out and checks the result
 * code the activity sets and whether it finishes.
 */
package android.library.core.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInActivityTest {

    /**
     * The default FirebaseAuth instance; the tests read the activity's sign-in outcome from it.
     */
    FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signedOut() {
        auth.signOut();
    }

    @Test
    public void loginSignsInWithGoogleThenFirebase() {
        GoogleSignInActivity activity = start(GoogleSignInActivity.ACTION_LOGIN);
        // Login must first start the sign-in screen for a result; its intent is kept so a result
        // can be fed back.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, signIn.getAction());
        // An OK result carrying an ID token leads to a Firebase user, RESULT_OK and finishing.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, account("id-token"));
        assertNotNull(auth.getCurrentUser());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSignInsCancel() {
        GoogleSignInActivity activity = start(GoogleSignInActivity.ACTION_LOGIN);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        activity = start(GoogleSignInActivity.ACTION_LOGIN);
        // An OK result whose account yields no Firebase user must toast the failure and report
        // RESULT_CANCELED, as a cancelled sign-in does.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, account(""));
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(auth.getCurrentUser());
    }

    @Test
    public void logoutSignsOutOfBoth() {
        // A user exists before logout, so the null check below shows logout removed it.
        auth.signInWithCredential(GoogleAuthProvider.getCredential("id-token", null));
        GoogleSignInActivity activity = start(GoogleSignInActivity.ACTION_LOGOUT);
        assertNull(auth.getCurrentUser());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noActionDoesNothingAndAConnectionFailureFinishes() {
        // Zero matches neither action, so nothing is started and the activity stays open until
        // onConnectionFailed.
        GoogleSignInActivity activity = start(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        activity.onConnectionFailed(new ConnectionResult(7));
        assertTrue(activity.isFinishing());
    }

    /**
     * setup() runs create, start and resume, so the action has been handled when this returns.
     */
    static GoogleSignInActivity start(int action) {
        return Robolectric.buildActivity(GoogleSignInActivity.class,
                GoogleSignInActivity.getIntent(RuntimeEnvironment.getApplication(), action)).setup().get();
    }

    /**
     * Builds the data intent of a sign-in result: an account id and the given ID token under
     * GoogleSignInApi's extra keys.
     */
    static Intent account(String idToken) {
        return new Intent().putExtra(GoogleSignInApi.EXTRA_ID, "42").putExtra(GoogleSignInApi.EXTRA_ID_TOKEN, idToken);
    }
}
