/*
 * Dialog that collects a price rule (a symbol, a target value, a HIGHER or LOWER condition and a
 * unit) and hands the new PriceCheckRule to a callback. The condition buttons and the unit buttons
 * act as two radio groups: each group's chosen button is tracked in a field and shown through the
 * view's selected state. onClickAdd turns those two chosen buttons into the rule's RuleType and
 * UnitType.
 */
package vn.prilerex.binancealert.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.prilerex.binancealert.Callback;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.data.model.PriceCheckRule;
import vn.prilerex.binancealert.data.model.PriceCheckRule.RuleType;
import vn.prilerex.binancealert.data.model.PriceCheckRule.UnitType;
import vn.prilerex.binancealert.databinding.DialogAddTrackingSymbolBinding;

public class AddPriceAlertDialog extends DialogFragment {
    Callback<PriceCheckRule> priceCheckRuleCallback;
    DialogAddTrackingSymbolBinding mBinding;
    /**
     * Chosen button of each group; set in initUI before any listener can run, so the listeners
     * never see null.
     */
    View currentCondition;
    View currentUnit;

    public static AddPriceAlertDialog getInstance(Callback<PriceCheckRule> listener) {
        AddPriceAlertDialog dialog = new AddPriceAlertDialog();
        dialog.priceCheckRuleCallback = listener;
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated by the system, e.g. after a rotation, has lost the listener that
        // getInstance set; the fragment that showed it is the listener.
        if (priceCheckRuleCallback == null) {
            priceCheckRuleCallback = (Callback<PriceCheckRule>) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_tracking_symbol, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUI();
    }

    /**
     * Starts with HIGHER and the USD unit selected, matching the fields set here.
     */
    private void initUI() {
        mBinding.btnHigher.setSelected(true);
        currentCondition = mBinding.btnHigher;
        mBinding.btnHigher.setOnClickListener(onChangeCondition());
        mBinding.btnLower.setOnClickListener(onChangeCondition());
        mBinding.btnUsd.setSelected(true);
        currentUnit = mBinding.btnUsd;
        mBinding.btnUsd.setOnClickListener(onChangeUnit());
        mBinding.btnBtc.setOnClickListener(onChangeUnit());
        mBinding.btnEth.setOnClickListener(onChangeUnit());
        mBinding.btnBnb.setOnClickListener(onChangeUnit());
        mBinding.btnSatoshi.setOnClickListener(onChangeUnit());
        mBinding.btnSatoshiEth.setOnClickListener(onChangeUnit());
    }

    /**
     * Each call returns a new listener, but all of them share currentCondition, so selecting one
     * button deselects the previous one, e.g. tapping Lower unselects Higher.
     */
    public View.OnClickListener onChangeCondition() {
        return (view) -> {
            currentCondition.setSelected(false);
            currentCondition = view;
            currentCondition.setSelected(true);
        };
    }

    /**
     * Works like onChangeCondition for the unit buttons, over currentUnit.
     */
    public View.OnClickListener onChangeUnit() {
        return (view) -> {
            currentUnit.setSelected(false);
            currentUnit = view;
            currentUnit.setSelected(true);
        };
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd() {
        String symbol = mBinding.etSymbol.getText().toString().trim();
        String targetPrice = mBinding.etTargetValue.getText().toString().trim();
        // Empty input and a target that is no number, such as a lone ".", are dropped with no
        // message.
        if (TextUtils.isEmpty(symbol)
                || TextUtils.isEmpty(targetPrice)) {
            return;
        }
        double target;
        try {
            target = Double.parseDouble(targetPrice);
        } catch (NumberFormatException e) {
            return;
        }


        // The unit comes from the chosen button's label text, so each unit label must equal a
        // UnitType value; the condition is HIGHER only for btn_higher and LOWER for any other
        // button.
        PriceCheckRule rule = new PriceCheckRule(symbol, target,
                UnitType.fromValue(((Button) currentUnit).getText().toString()),
                currentCondition.getId() == R.id.btn_higher ? RuleType.HIGHER : RuleType.LOWER);
        // The rule goes to the callback before dismissal; the dialog itself stores nothing.
        priceCheckRuleCallback.onCallback(rule);
        dismiss();
    }
}
