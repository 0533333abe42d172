/*
 * Pairs a presenter with one other object in a single value, and the two getters read each back;
 * the constructor stores both without null checks.
 */
package net.grandcentrix.thirtyinch.internal;

import net.grandcentrix.thirtyinch.TiPresenter;

public class PresenterNonConfigurationInstance<P extends TiPresenter> {

    private Object mOtherNonConfigurationInstance;
    private P mPresenter;

    public PresenterNonConfigurationInstance(P presenter, Object otherNonConfigurationInstance) {
        mPresenter = presenter;
        mOtherNonConfigurationInstance = otherNonConfigurationInstance;
    }

    public Object getOtherNonConfigurationInstance() {
        return mOtherNonConfigurationInstance;
    }

    public P getPresenter() {
        return mPresenter;
    }
}
