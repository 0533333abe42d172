/*
 * A ready-to-use fragment that pairs the shared dialog and navigation behaviour with a plain base
 * presenter.
 */
package android.library.core.mvp;

import android.support.annotation.NonNull;

public class BaseFragment extends BaseTiFragment<BaseTiPresenter<BaseTiView>, BaseTiView> {

    @NonNull
    @Override
    public BaseTiPresenter providePresenter() {
        return new BaseTiPresenter();
    }
}
