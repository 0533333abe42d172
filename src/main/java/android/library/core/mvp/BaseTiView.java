/*
 * The view contract that presenters call for loading, alert, retry and error feedback;
 * ThirtyInch's annotation forwards each call to the main thread, so presenters may call from
 * background threads.
 */
package android.library.core.mvp;

import android.view.View;

import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface BaseTiView extends TiView {
    @CallOnMainThread
    void showLoading(boolean cancelable);

    @CallOnMainThread
    void hideLoading();

    @CallOnMainThread
    void showAlert(String message);

    @CallOnMainThread
    void showAlert(String message, View.OnClickListener clickListener, boolean cancelable);

    @CallOnMainThread
    void showRetry(String message, View.OnClickListener onClick);

    /**
     * errorType names the error-body class that ApiUtils.getError uses to read an HTTP error
     * message.
     */
    @CallOnMainThread
    void showError(Throwable throwable, Class errorType);
}
