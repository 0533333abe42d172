// Stand-in for ThirtyInch (served in no version), written from its callers: the activity makes its
// presenter once, keeps it across a configuration change in a PresenterNonConfigurationInstance
// (unless "Don't keep activities" is on), attaches itself as the view between onStart and onStop,
// and destroys the presenter when it is not kept.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import net.grandcentrix.thirtyinch.internal.DelegatedTiActivity;
import net.grandcentrix.thirtyinch.internal.PresenterNonConfigurationInstance;
import net.grandcentrix.thirtyinch.internal.UiThreadExecutor;
import net.grandcentrix.thirtyinch.util.AndroidDeveloperOptions;

import java.util.concurrent.Executor;

public abstract class TiActivity<P extends TiPresenter<V>, V extends TiView> extends AppCompatActivity
        implements DelegatedTiActivity<P> {

    private final Executor mUiThreadExecutor = new UiThreadExecutor();
    private P mPresenter;

    @NonNull
    public abstract P providePresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getRetainedPresenter();
        if (mPresenter == null) {
            // A new presenter is used as it comes; ThirtyInch also calls the presenter's create()
            // at this point, a step this stub's presenter does not have.
            mPresenter = providePresenter();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.attachView((V) this, getUiThreadExecutor());
    }

    @Override
    protected void onStop() {
        mPresenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!keepsPresenter()) {
            mPresenter.destroy();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        Object other = super.onRetainCustomNonConfigurationInstance();
        return keepsPresenter() ? new PresenterNonConfigurationInstance<>(mPresenter, other) : other;
    }

    @Override
    public Object getLastCustomNonConfigurationInstance() {
        Object last = super.getLastCustomNonConfigurationInstance();
        return last instanceof PresenterNonConfigurationInstance
                ? ((PresenterNonConfigurationInstance) last).getOtherNonConfigurationInstance() : last;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public P getRetainedPresenter() {
        Object last = super.getLastCustomNonConfigurationInstance();
        return last instanceof PresenterNonConfigurationInstance
                ? ((PresenterNonConfigurationInstance<P>) last).getPresenter() : null;
    }

    @Override
    public Executor getUiThreadExecutor() {
        return mUiThreadExecutor;
    }

    @Override
    public boolean isActivityChangingConfigurations() {
        return isChangingConfigurations();
    }

    @Override
    public boolean isActivityFinishing() {
        return isFinishing();
    }

    @Override
    public boolean isDontKeepActivitiesEnabled() {
        return AndroidDeveloperOptions.isDontKeepActivitiesEnabled(this);
    }

    private boolean keepsPresenter() {
        return isActivityChangingConfigurations() && !isActivityFinishing() && !isDontKeepActivitiesEnabled();
    }
}
