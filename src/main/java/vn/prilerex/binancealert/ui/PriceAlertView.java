package vn.prilerex.binancealert.ui;

import android.library.core.mvp.BaseTiView;

import java.util.List;

import vn.prilerex.binancealert.data.model.PriceCheckRule;

/**
 * Callback used by PriceAlertPresenter to give the fragment all stored price check rules.
 */
public interface PriceAlertView extends BaseTiView {

    void displayTrackingSymbols(List<PriceCheckRule> data);
}
