package vn.prilerex.binancealert.ui;

import android.library.core.mvp.BaseTiView;

import java.util.List;

import vn.prilerex.binancealert.data.model.CandleCheckRule;

/**
 * Callback through which CandleAlertPresenter gives the fragment the current list of candle check
 * rules.
 */
public interface CandleAlertView extends BaseTiView {

    void displayCandleAlertRules(List<CandleCheckRule> candleCheckRules);

}
