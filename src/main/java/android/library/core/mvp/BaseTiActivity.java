/*
 * A generic activity base that implements the shared view contract with dialogs. It builds one
 * reusable loading dialog and one reusable alert in onCreate, and presenters drive them through
 * the view methods. The one-button and retry prompts each build a fresh dialog per call. showError
 * turns a failure into readable text through ApiUtils.getError.
 */
package android.library.core.mvp;

import android.app.ProgressDialog;
import android.library.core.R;
import android.library.core.utils.ApiUtils;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import net.grandcentrix.thirtyinch.TiActivity;

public abstract class BaseTiActivity<P extends BaseTiPresenter<V>, V extends BaseTiView> extends TiActivity<P, V> implements BaseTiView {

    /**
     * Created in onCreate, so any view method called before onCreate fails on a null dialog.
     */
    private ProgressDialog mLoading;
    /**
     * A single shared alert, so a second showAlert call changes the message of the dialog already
     * on screen rather than stacking a new one.
     */
    private AlertDialog mAlert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
    }

    private void initBase() {
        mLoading = new ProgressDialog(this, R.style.ProgressDialogDim);
        mAlert = new AlertDialog.Builder(this)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .create();
    }

    @Override
    protected void onDestroy() {
        // Closes the shared dialogs, so that their windows do not outlive the activity.
        mLoading.dismiss();
        mAlert.dismiss();
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean cancelable) {
        // A cancelable dialog can be dismissed with back or an outside tap, which ends the loading
        // display without hideLoading.
        mLoading.setCancelable(cancelable);
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        mLoading.dismiss();
    }

    @Override
    public void showAlert(String message) {
        mAlert.setMessage(message);
        mAlert.show();
    }

    @Override
    public void showAlert(String message, View.OnClickListener clickListener, boolean cancelable) {
        // A new dialog is built on every call because each one carries its own listener; the
        // listener receives a null view.
        new AlertDialog.Builder(this)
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
        // Retry dismisses the dialog, then runs the callback; cancel only dismisses it.
        new AlertDialog.Builder(this)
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
        throwable.printStackTrace();
        // The loading dialog is hidden first so the error alert is not left behind it.
        hideLoading();
        showAlert(ApiUtils.getError(throwable, errorType));
    }
}
