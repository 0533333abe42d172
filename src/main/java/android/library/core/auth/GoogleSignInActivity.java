/*
 * Runs a single Google sign-in or sign-out against Firebase Authentication, then reports the
 * outcome to the launching activity through setResult before finishing. A caller builds the launch
 * intent with getIntent, putting ACTION_LOGIN or ACTION_LOGOUT in EXTRA_ACTION; onCreate builds
 * the Google client and the FirebaseAuth handle, then dispatches on that extra. Sign-in passes
 * through the Google sign-in screen, onActivityResult and a Firebase credential sign-in. It ends
 * with RESULT_OK from onAuthStateChanged, which listens only between onStart and onStop. Sign-out
 * clears Firebase first, then the Google session once the client connects.
 */
package android.library.core.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.library.core.mvp.BaseTiActivity;
import android.library.core.mvp.BaseTiPresenter;
import android.library.core.mvp.BaseTiView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

public class GoogleSignInActivity extends BaseTiActivity<BaseTiPresenter<BaseTiView>, BaseTiView>
    implements GoogleApiClient.OnConnectionFailedListener, FirebaseAuth.AuthStateListener,
    BaseTiView {
  /**
   * These codes are read from EXTRA_ACTION; any other value, including the default 0 when the
   * extra is absent, makes the activity start neither flow.
   */
  public static final int ACTION_LOGIN = 1000;
  public static final int ACTION_LOGOUT = 2000;
  public static final String EXTRA_ACTION = "EXTRA_ACTION";
  private FirebaseAuth mAuth;
  GoogleApiClient mGoogleApiClient;
  String TAG = getClass().getName();
  /**
   * onActivityResult compares against this code to recognise the result of the Google sign-in
   * screen; results carrying any other request code are ignored.
   */
  int RC_SIGN_IN = 3000;
  /**
   * Passed to requestIdToken so the returned account carries an ID token, which
   * firebaseAuthWithGoogle needs to build the Firebase credential.
   */
  String webClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

  public static Intent getIntent(Context context, int action) {
    Intent intent = new Intent(context, GoogleSignInActivity.class);
    intent.putExtra(EXTRA_ACTION, action);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initConfig must run before checkAction, because signIn and signOut use mGoogleApiClient and
    // mAuth, which stay null until initConfig sets them.
    initConfig();
    checkAction();
  }

  private void initConfig() {
    GoogleSignInOptions gso =
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId)
            .requestEmail()
            .build();
    // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle and
    // routes connection failures to onConnectionFailed.
    mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();
    mAuth = FirebaseAuth.getInstance();
  }

  public void checkAction() {
    int action = getIntent().getIntExtra(EXTRA_ACTION, 0);
    if (action == ACTION_LOGIN) {
      signIn();
    } else if (action == ACTION_LOGOUT) {
      signOut();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The listener is added here and removed in onStop, so onAuthStateChanged fires only while the
    // activity is started.
    mAuth.addAuthStateListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    mAuth.removeAuthStateListener(this);
  }

  /**
   * Firebase is signed out at once, but the Google sign-out needs a connected client, so it is
   * deferred to onConnected. Only that callback sets RESULT_OK and finishes; if the connection is
   * merely suspended, the activity stays open.
   */
  private void signOut() {
    mAuth.signOut();
    mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
      @Override
      public void onConnected(@Nullable Bundle bundle) {
        Log.e(TAG, "mGoogleApiClient-->onConnected()");
        Auth.GoogleSignInApi.signOut(mGoogleApiClient)
            .setResultCallback(status -> {
              Log.e(TAG, "mGoogleApiClient-->signOut()");
              setResult(Activity.RESULT_OK);
              finish();
            });
      }

      @Override
      public void onConnectionSuspended(int i) {
        Log.e(TAG, "mGoogleApiClient-->onConnectionSuspended()");
      }
    });
  }

  private void signIn() {
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    startActivityForResult(signInIntent, RC_SIGN_IN);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.e(TAG, "onActivityResult(); requestCode=" + requestCode + "; resultCode=" + resultCode);
    if (requestCode == RC_SIGN_IN) {
      // A user cancel or an error comes back as isSuccess false and ends the activity with
      // RESULT_CANCELED.
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      if (result.isSuccess()) {
        // Google Sign In was successful, authenticate with Firebase
        Log.e(TAG, "Google Sign In successful");
        GoogleSignInAccount account = result.getSignInAccount();
        firebaseAuthWithGoogle(account);
      } else {
        // Google Sign In failed
        Log.e(TAG, "Google Sign In failed");
        setResult(Activity.RESULT_CANCELED);
        finish();
      }
    }
  }

  /**
   * Exchanges the Google ID token for a Firebase credential, passing no access token. Because this
   * activity is passed to addOnCompleteListener, the listener is scoped to the activity and
   * removed when it stops. hideLoading runs after either outcome, pairing the showLoading call
   * above.
   */
  private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
    Log.e(TAG, "firebaseAuthWithGoogle(); accountId=" + acct.getId());
    showLoading(false);
    AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
    mAuth.signInWithCredential(credential)
        .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
          @Override
          public void onComplete(@NonNull Task<AuthResult> task) {
            Log.d(TAG, "signInWithCredential:onComplete:" + task.isSuccessful());

            // If sign in fails, display a message to the user. If sign in succeeds
            // the auth state listener will be notified and logic to handle the
            // signed in user can be handled in the listener.
            if (!task.isSuccessful()) {
              Log.w(TAG, "signInWithCredential", task.getException());
              Toast.makeText(GoogleSignInActivity.this, "Authentication failed.", Toast.LENGTH_SHORT)
                  .show();
              setResult(Activity.RESULT_CANCELED);
              finish();
            }
            hideLoading();
          }
        });
  }

  /**
   * enableAutoManage calls this when the client cannot connect. The activity finishes without
   * calling setResult, so the caller receives the default RESULT_CANCELED.
   */
  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    Log.e(TAG, "onConnectionFailed()");
    finish();
  }

  /**
   * Supplies the base activity with a plain BaseTiPresenter; the sign-in and sign-out logic all
   * lives in this activity.
   */
  @NonNull @Override public BaseTiPresenter providePresenter() {
    return new BaseTiPresenter();
  }

  /**
   * Finishes with RESULT_OK only when a user is present and the launch action is ACTION_LOGIN.
   * Under ACTION_LOGOUT, auth events change nothing, and finishing is left to the Google sign-out
   * callback.
   */
  @Override public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
    FirebaseUser user = firebaseAuth.getCurrentUser();
    if (user != null) {
      // User is signed in
      Log.e(TAG, "onAuthStateChanged:signed_in:" + user.getUid());
      int action = getIntent().getIntExtra(EXTRA_ACTION, 0);

      if (action == ACTION_LOGIN) {
        setResult(Activity.RESULT_OK);
        finish();
      }
    } else {
      // User is signed out
      Log.e(TAG, "onAuthStateChanged:signed_out");
    }
  }
}
