/*
 * A ready-to-use activity that pairs the shared dialog behaviour with a plain base presenter.
 */
package android.library.core.mvp;

import android.support.annotation.NonNull;

public class BaseActivity extends BaseTiActivity<BaseTiPresenter<BaseTiView>, BaseTiView> implements BaseTiView {
    @NonNull
    @Override
    public BaseTiPresenter providePresenter() {
        return new BaseTiPresenter();
    }
}
