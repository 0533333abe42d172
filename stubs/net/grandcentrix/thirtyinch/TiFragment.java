// Stand-in for ThirtyInch (served in no version), written from its callers: the fragment makes its
// presenter in onCreate, attaches itself as the view between onStart and onStop while it is added
// and not detached, and destroys the presenter in onDestroy.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import net.grandcentrix.thirtyinch.internal.DelegatedTiFragment;
import net.grandcentrix.thirtyinch.internal.UiThreadExecutor;
import net.grandcentrix.thirtyinch.util.AndroidDeveloperOptions;

import java.util.concurrent.Executor;

public abstract class TiFragment<P extends TiPresenter<V>, V extends TiView> extends Fragment
        implements DelegatedTiFragment {

    private final Executor mUiThreadExecutor = new UiThreadExecutor();
    private P mPresenter;

    @NonNull
    public abstract P providePresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            // As in this stub's activity, the new presenter is not created first, unlike
            // ThirtyInch, which calls its create() right after providePresenter.
            mPresenter = providePresenter();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onStart() {
        super.onStart();
        if (isFragmentAdded() && !isFragmentDetached()) {
            mPresenter.attachView((V) this, getUiThreadExecutor());
        }
    }

    @Override
    public void onStop() {
        mPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public Executor getUiThreadExecutor() {
        return mUiThreadExecutor;
    }

    @Override
    public boolean isDontKeepActivitiesEnabled() {
        return AndroidDeveloperOptions.isDontKeepActivitiesEnabled(getActivity());
    }

    @Override
    public boolean isFragmentAdded() {
        return isAdded();
    }

    @Override
    public boolean isFragmentDetached() {
        return isDetached();
    }

    @Override
    public boolean isHostingActivityChangingConfigurations() {
        return getActivity() != null && getActivity().isChangingConfigurations();
    }

    @Override
    public boolean isHostingActivityFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setFragmentRetainInstance(boolean retainInstance) {
        setRetainInstance(retainInstance);
    }
}
