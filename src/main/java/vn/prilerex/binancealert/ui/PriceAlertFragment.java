/*
 * Lists price check rules and lets the user add, toggle, remove and start or stop price alerts.
 * Each change is stored through PriceAlertPresenter and followed by notifyService, which starts
 * PriceAlertService. The presenter returns the list through displayTrackingSymbols. Whether alerts
 * are started is saved under KEY_ALERT_STARTED and restored into the start/stop button when the
 * view is created.
 */
package vn.prilerex.binancealert.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.library.core.mvp.BaseTiFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import vn.prilerex.binancealert.Callback;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.data.model.PriceCheckRule;
import vn.prilerex.binancealert.databinding.FragmentPriceAlertBinding;
import vn.prilerex.binancealert.service.PriceAlertService;
import vn.prilerex.binancealert.ui.adapter.PriceAlertAdapter;

public class PriceAlertFragment extends BaseTiFragment<PriceAlertPresenter, PriceAlertView> implements PriceAlertView, Callback<PriceCheckRule> {

    public static PriceAlertFragment getInstance() {
        return new PriceAlertFragment();
    }

    FragmentPriceAlertBinding mBinding;
    /**
     * Kept so displayTrackingSymbols can pass data without a cast; set in initUI, which runs
     * before the first list request.
     */
    PriceAlertAdapter mAdapter;
    PreferenceHelper mPref;

    @NonNull
    @Override
    public PriceAlertPresenter providePresenter() {
        return new PriceAlertPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_price_alert, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initUI, which reads the saved started flag from it.
        mPref = new PreferenceHelper(getActivity());
        initUI();
        getPresenter().getTrackingSymbols();
    }

    private void initUI() {
        mBinding.rvSymbol.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PriceAlertAdapter(rule -> {
            getPresenter().onCheckingChange(rule);
            notifyService();
        }, rule -> {
            getPresenter().removePriceCheckRule(rule);
            notifyService();
        });
        mBinding.rvSymbol.setAdapter(mAdapter);
        // btn_add is wired here in code; only btn_start_stop goes through the @OnClick binding.
        mBinding.btnAdd.setOnClickListener(view -> AddPriceAlertDialog.getInstance(this).show(getChildFragmentManager(), null));

        boolean isStarted = mPref.getBoolean(PreferenceHelper.KEY_ALERT_STARTED, false);
        // Only the started state is applied; when false the button keeps the layout's look, and
        // unlike the candle screen no service start or snackbar happens at startup.
        if (isStarted) {
            mBinding.btnStartStop.setSelected(true);
            mBinding.btnStartStop.setText("Stop");
        }
    }

    /**
     * Takes the rule from the add dialog, which is shown as a child so that one recreated by the
     * system finds this fragment again.
     */
    @Override
    public void onCallback(PriceCheckRule rule) {
        getPresenter().addTrackingSymbol(rule);
        notifyService();
    }

    @Override
    public void displayTrackingSymbols(List<PriceCheckRule> trackingSymbols) {
        mAdapter.setData(trackingSymbols);
    }

    @OnClick(R.id.btn_start_stop)
    public void onClickStartStop() {
        // Flips the selection first, and the branch below reads the new value, e.g. an unselected
        // button becomes selected and alerts are saved as started.
        mBinding.btnStartStop.setSelected(!mBinding.btnStartStop.isSelected());

        if (mBinding.btnStartStop.isSelected()) {
            // The flag is saved before the service is started in both branches.
            mPref.saveBoolean(PreferenceHelper.KEY_ALERT_STARTED, true);
            mBinding.btnStartStop.setText("Stop");
            notifyService();
            int period = mPref.getInt(PreferenceHelper.KEY_ALERT_PERIOD, 60);
            Snackbar.make(mBinding.getRoot(), "Start alert, checking every " + period + " seconds", Snackbar.LENGTH_SHORT).show();
        } else {
            mPref.saveBoolean(PreferenceHelper.KEY_ALERT_STARTED, false);
            mBinding.btnStartStop.setText("Start");
            notifyService();

            Snackbar.make(mBinding.getRoot(), "Stop alert", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void notifyService() {
        // The intent carries no extras; it only starts the service.
        Intent service = new Intent(getActivity(), PriceAlertService.class);
        getActivity().startService(service);
    }
}
