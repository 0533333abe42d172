/*
 * A generic fragment base with the same dialog-backed view contract as the activity base. It also
 * turns the back key into an overridable hook and adds helpers that place fragments in the
 * activity's content frame with slide animations. The dialogs are built in onCreate and the key
 * listener in onViewCreated. The navigation helpers all start from getFragmentTransaction, so they
 * share one set of animations.
 */
package android.library.core.mvp;

import android.app.ProgressDialog;
import android.library.core.R;
import android.library.core.utils.ApiUtils;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import net.grandcentrix.thirtyinch.TiFragment;

import timber.log.Timber;

public abstract class BaseTiFragment<P extends BaseTiPresenter<V>, V extends BaseTiView> extends TiFragment<P, V> implements BaseTiView {

    String TAG = getClass().getName();

    private ProgressDialog mLoading;
    private AlertDialog mAlert;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused, or it never receives key events and the
        // back key skips this listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the press event is handled, so the matching release does not trigger a second
            // back action.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
            return false;
        });
    }

    private void initBase() {
        // Built in onCreate, when the fragment is attached, so getActivity and getContext are
        // available.
        mLoading = new ProgressDialog(getActivity(), R.style.ProgressDialogDim);
        mAlert = new AlertDialog.Builder(getContext())
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .create();
    }

    @Override
    public void showLoading(boolean cancelable) {
        mLoading.setCancelable(cancelable);
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        mLoading.dismiss();
    }

    @Override
    public void showAlert(String message) {
        // Shares one alert instance, so a repeated call swaps the message of the visible dialog.
        mAlert.setMessage(message);
        mAlert.show();
    }

    @Override
    public void showAlert(String message, View.OnClickListener clickListener, boolean cancelable) {
        // A fresh dialog per call, since each carries its own listener; the listener gets a null
        // view.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    clickListener.onClick(null);
                })
                .setCancelable(cancelable)
                .create()
                .show();
    }

    @Override
    public void showRetry(String message, View.OnClickListener onClick) {
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.retry, (dialog, which) -> {
                    dialog.dismiss();
                    onClick.onClick(null);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setMessage(message)
                .create()
                .show();
    }

    @Override
    public void showError(Throwable throwable, Class errorType) {
        // Prints the stack trace and shows the mapped message in the shared alert; the loading
        // dialog is left as it is.
        throwable.printStackTrace();
        showAlert(ApiUtils.getError(throwable, errorType));
    }

    /**
     * Subclasses override this to handle back themselves; by default the press goes to the host
     * activity.
     */
    protected void onBackPressed() {
        Timber.e("onBackPressed");
        getActivity().onBackPressed();
    }

    /**
     * The four animations cover the forward enter and exit and the reverse enter and exit used
     * when the back stack pops.
     */
    public FragmentTransaction getFragmentTransaction() {
        return getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.enter_right,
                        R.anim.exit_left,
                        R.anim.enter_left,
                        R.anim.exit_right);
    }

    /**
     * Adds on top of the activity's root content frame and records the step, so back removes this
     * fragment and shows the one beneath.
     */
    public void addFragment(Fragment fragment) {
        getFragmentTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void replaceFragment(Fragment fragment) {
        getFragmentTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Without a back stack entry, back does not return to the replaced fragment.
     */
    public void replaceFragmentNoBackstack(Fragment fragment) {
        getFragmentTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }
}
