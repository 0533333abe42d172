/*
 * Full-screen dialog that collects a candle rule (symbol pair, interval, candle color and two
 * candle counts) and hands the new CandleCheckRule to a callback. On view creation it sets default
 * selections, then requests all symbol prices and groups the pair names by quote currency, so the
 * symbol picker can offer the pairs of the chosen currency. Each picker button keeps its selected
 * index in its view tag; the pickers use it as the preselected item and onClickAdd reads it back
 * to build the rule. The price request is dropped when the view is destroyed.
 */
package vn.prilerex.binancealert.ui;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.library.core.utils.ApiUtils;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import vn.prilerex.binancealert.Callback;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.api.BinanceService;
import vn.prilerex.binancealert.data.model.CandleCheckRule;
import vn.prilerex.binancealert.data.model.SymbolPrice;
import vn.prilerex.binancealert.databinding.DialogAddCandleAlertBinding;

public class AddCandleAlertDialog extends DialogFragment {

    /**
     * Pair list per quote currency, keyed by every entry of currencies; filled by
     * updateSymbolPrices and sorted by name.
     */
    Map<String, List<SymbolPrice>> mapCurrencyToSymbol;
    BinanceService binanceService;
    Callback<CandleCheckRule> candleCheckRuleCallback;
    List<String> currencies = Arrays.asList("BTC", "ETH", "BNB", "USDT");
    List<String> intervals = Arrays.asList("1m", "3m", "5m", "15m", "30m", "1h", "2h", "4h", "6h", "8h", "12h", "1d", "3d", "1w", "1M");
    /**
     * Index order matters: the tags hold indexes into these lists, and index 0 of candleStatuses
     * must stay RED because onClickAdd maps 0 to RED and any other index to GREEN.
     */
    List<String> candleStatuses = Arrays.asList("RED", "GREEN");

    DialogAddCandleAlertBinding mBinding;
    Subscription symbolPriceSubscription;

    /**
     * The callback is kept only in a field, not in the fragment arguments, so a recreated dialog
     * depends on onCreate to find it again.
     */
    public static AddCandleAlertDialog getInstance(Callback<CandleCheckRule> candleCheckRuleCallback) {
        AddCandleAlertDialog dialog = new AddCandleAlertDialog();
        dialog.candleCheckRuleCallback = candleCheckRuleCallback;
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated by the system, e.g. after a rotation, has lost the callback that
        // getInstance set; the fragment that showed it is the callback.
        if (candleCheckRuleCallback == null) {
            candleCheckRuleCallback = (Callback<CandleCheckRule>) getParentFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is stretched to the whole screen with a transparent background, so the
            // root view around the content serves as a tap-outside area.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_candle_alert, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before the request starts, because updateSymbolPrices adds to the map
        // it creates and reads the currency tag it sets.
        initData();
        initUI();

        binanceService = BinanceService.Factory.create();
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // updateSymbolPrices changes views.
        symbolPriceSubscription = binanceService.getSymbolPrice().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> updateSymbolPrices(data), e -> {
                    e.printStackTrace();
                    Snackbar.make(mBinding.getRoot(), ApiUtils.getHttpStatus(e), BaseTransientBottomBar.LENGTH_SHORT).show();
                });
    }

    @Override
    public void onDestroyView() {
        // A price request still running is dropped, so it updates no views of a closed dialog.
        symbolPriceSubscription.unsubscribe();
        super.onDestroyView();
    }

    private void initUI() {
        // Tapping the root dismisses; the null listener still marks the content view clickable, so
        // taps on the content are consumed and never reach the root.
        mBinding.getRoot().setOnClickListener(view -> dismiss());
        mBinding.layoutContent.setOnClickListener(null);
    }

    /**
     * Creates one empty list per currency and sets each picker to index 0, i.e. BTC, 1m and RED;
     * the symbol button gets no tag until symbols arrive.
     */
    private void initData() {
        mapCurrencyToSymbol = new HashMap<>();
        for (String currency : currencies) {
            mapCurrencyToSymbol.put(currency, new ArrayList<>());
        }

        mBinding.btnCurrency.setText(currencies.get(0));
        mBinding.btnCurrency.setTag(0);
        mBinding.btnInterval.setText(intervals.get(0));
        mBinding.btnInterval.setTag(0);
        mBinding.btnCandleStatus.setText(candleStatuses.get(0));
        mBinding.btnCandleStatus.setTag(0);
    }

    @OnClick(R.id.btn_currency)
    public void onClickCurrency() {
        new MaterialDialog.Builder(getActivity())
                .items(currencies)
                .itemsCallbackSingleChoice((int) mBinding.btnCurrency.getTag(), (dialog, view, which, text) -> {
                    mBinding.btnCurrency.setText(currencies.get(which));
                    mBinding.btnCurrency.setTag(which);
                    resetSelectedSymbol(currencies.get(which));
                    return true;
                }).show();
    }

    @OnClick(R.id.btn_symbol)
    public void onClickSymbol() {
        // Does nothing until prices have loaded or when the chosen currency has no pairs.
        int selectedCurrencyIndex = (int) mBinding.btnCurrency.getTag();
        String currency = currencies.get(selectedCurrencyIndex);
        List<SymbolPrice> symbols = mapCurrencyToSymbol.get(currency);
        if (symbols.size() == 0) {
            return;
        }

        List<String> symbolNames = new ArrayList<>();
        for (SymbolPrice symbol : symbols) {
            symbolNames.add(symbol.getSymbol());
        }
        // The symbol tag is null before any symbol has been set, and index 0 is preselected then.
        int selected = mBinding.btnSymbol.getTag() == null ? 0 : (int) mBinding.btnSymbol.getTag();
        new MaterialDialog.Builder(getActivity())
                .items(symbolNames)
                .itemsCallbackSingleChoice(selected, (dialog, view, which, text) -> {
                    mBinding.btnSymbol.setText(symbols.get(which).getSymbol());
                    // The tag is the index in the sorted list of the current currency.
                    mBinding.btnSymbol.setTag(which);
                    return true;
                }).show();
    }

    @OnClick(R.id.btn_interval)
    public void onClickInterval() {
        new MaterialDialog.Builder(getActivity())
                .items(intervals)
                .itemsCallbackSingleChoice((int) mBinding.btnInterval.getTag(), (dialog, view, which, text) -> {
                    mBinding.btnInterval.setText(intervals.get(which));
                    mBinding.btnInterval.setTag(which);
                    return true;
                }).show();
    }

    @OnClick(R.id.btn_candle_status)
    public void onClickCandleStatus() {
        new MaterialDialog.Builder(getActivity())
                .items(candleStatuses)
                .itemsCallbackSingleChoice((int) mBinding.btnCandleStatus.getTag(), (dialog, view, which, text) -> {
                    mBinding.btnCandleStatus.setText(candleStatuses.get(which));
                    mBinding.btnCandleStatus.setTag(which);
                    return true;
                }).show();
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd() {
        // The symbol is the full pair name shown on the button, e.g. ETHBTC, not the base
        // currency.
        String symbol = mBinding.btnSymbol.getText().toString().trim();
        if (TextUtils.isEmpty(symbol)) {
            Snackbar.make(mBinding.getRoot(), "Please select symbol", BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }

        String strCandleCount = mBinding.etCandleCheck.getText().toString().trim();
        if (TextUtils.isEmpty(strCandleCount)) {
            Snackbar.make(mBinding.getRoot(), "Please enter number of candle", BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }

        String strTotalCandleCount = mBinding.etCandleTotal.getText().toString().trim();
        if (TextUtils.isEmpty(strTotalCandleCount)) {
            Snackbar.make(mBinding.getRoot(), "Please enter number of total candle", BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }

        int candleCount;
        int totalCandleCount;
        // Both counts are parsed in one try, so the same message appears whichever of them is not
        // a valid int, e.g. one too long for an int.
        try {
            candleCount = Integer.parseInt(strCandleCount);
            totalCandleCount = Integer.parseInt(strTotalCandleCount);
        } catch (NumberFormatException e) {
            Snackbar.make(mBinding.getRoot(), "Please enter a valid number of candle", BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }
        // Equal counts are accepted; only a needed count greater than the total is rejected.
        if (candleCount > totalCandleCount) {
            Snackbar.make(mBinding.getRoot(), "Candle number need < total candles", BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }

        // Tag 0 is RED in candleStatuses, so tag 0 maps to RED and every other tag to GREEN.
        int selectedCandleStatus = (int) mBinding.btnCandleStatus.getTag();
        int candleStatus;
        if (selectedCandleStatus == 0) {
            candleStatus = CandleCheckRule.CandleStatus.RED.getValue();
        } else {
            candleStatus = CandleCheckRule.CandleStatus.GREEN.getValue();
        }
        // The interval text goes into the rule as shown, e.g. 15m.
        String interval = intervals.get((int) mBinding.btnInterval.getTag());
        CandleCheckRule rule = new CandleCheckRule(symbol, candleCount, totalCandleCount, candleStatus, interval);
        // The callback receives the rule before the dialog is dismissed.
        candleCheckRuleCallback.onCallback(rule);
        dismiss();
    }

    /**
     * Each pair goes into the list of the currency its name ends with; none of the four suffixes
     * ends another, so a pair lands in at most one list, and pairs with other quotes are left out.
     * E.g. ETHBTC goes to BTC and BNBUSDT to USDT.
     */
    private void updateSymbolPrices(List<SymbolPrice> data) {
        for (SymbolPrice symbolPrice : data) {
            for (String currency : currencies) {
                if (symbolPrice.getSymbol().endsWith(currency)) {
                    mapCurrencyToSymbol.get(currency).add(symbolPrice);
                }
            }
        }

        for (String currency : currencies) {
            // Sorted by pair name, so the picker lists the pairs alphabetically and index 0 is the
            // first name.
            Collections.sort(mapCurrencyToSymbol.get(currency), (s1, s2) -> s1.getSymbol().compareTo(s2.getSymbol()));
        }

        // Preselects the first symbol of the currency chosen, also one chosen while the request
        // was loading.
        resetSelectedSymbol(currencies.get((int) mBinding.btnCurrency.getTag()));
    }

    /**
     * Selects index 0 of the currency's sorted list; does nothing when that list is empty, e.g.
     * before prices have loaded.
     */
    private void resetSelectedSymbol(String currency) {
        List<SymbolPrice> symbols = mapCurrencyToSymbol.get(currency);
        if (symbols.size() == 0) {
            return;
        }
        mBinding.btnSymbol.setTag(0);
        mBinding.btnSymbol.setText(symbols.get(0).getSymbol());
    }
}
