package net.grandcentrix.thirtyinch.internal;

import net.grandcentrix.thirtyinch.TiPresenter;

/**
 * Holds the presenter next to another non-configuration instance so one object can carry both; the
 * getters return them as given.
 */
public class PresenterNonConfigurationInstance<P extends TiPresenter> {

    private Object OtherNonConfigurationInstance;
    private P mPresenter;

    public PresenterNonConfigurationInstance(P presenter, Object OtherNonConfigurationInstance) {
        mPresenter = presenter;
        this.OtherNonConfigurationInstance = OtherNonConfigurationInstance;
    }

    public Object getOtherNonConfigurationInstance() {
        return OtherNonConfigurationInstance;
    }

    public P getPresenter() {
        return mPresenter;
    }
}
