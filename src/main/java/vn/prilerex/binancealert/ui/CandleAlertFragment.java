/*
 * Lists the stored candle check rules and lets the user add, toggle, delete and start or stop
 * candle alerts. Every user action is stored through CandleAlertPresenter and then followed by a
 * start of CandleAlertService. The presenter hands the list back through displayCandleAlertRules.
 * The on/off state lives in the start/stop button's selected flag and is mirrored in
 * PreferenceHelper under KEY_CANDLE_ALERT_ENABLE, which initUI reads back each time the view is
 * created.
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
import vn.prilerex.binancealert.data.model.CandleCheckRule;
import vn.prilerex.binancealert.databinding.FragmentCandleAlertBinding;
import vn.prilerex.binancealert.service.CandleAlertService;
import vn.prilerex.binancealert.ui.adapter.CandleAlertAdapter;

public class CandleAlertFragment extends BaseTiFragment<CandleAlertPresenter, CandleAlertView> implements CandleAlertView, Callback<CandleCheckRule> {

    public static CandleAlertFragment getInstance() {
        return new CandleAlertFragment();
    }

    /**
     * Set in onCreateView; the other methods dereference it without a check, so they must run only
     * while the view exists.
     */
    FragmentCandleAlertBinding mBinding;
    /**
     * Created in initUI; onClickStartStop and startStopService read it, so initUI has to run
     * before any click.
     */
    PreferenceHelper mPref;

    @NonNull
    @Override
    public CandleAlertPresenter providePresenter() {
        return new CandleAlertPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_candle_alert, container, false);
        // Attaches the @OnClick methods to btn_add and btn_start_stop inside the inflated root, so
        // both ids must exist in this layout.
        ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        // Comes after initUI so the adapter is already set when the presenter delivers the rule
        // list to displayCandleAlertRules.
        getPresenter().getCandleCheckRules();
    }

    private void initUI() {
        mBinding.rvCandleAlert.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first callback handles a rule's on/off switch and the second its deletion; both
        // store the change through the presenter, then start the service, whether or not alerts
        // are enabled.
        mBinding.rvCandleAlert.setAdapter(new CandleAlertAdapter(
                rule -> {
                    getPresenter().switchAlertRule(rule);
                    startService();
                },
                rule -> {
                    getPresenter().deleteRule(rule);
                    startService();
                }));
        mPref = new PreferenceHelper(getActivity());
        // Restores the button from the saved flag, false when never saved; this also starts the
        // service and shows a snackbar every time the view is created.
        startStopService(mPref.getBoolean(PreferenceHelper.KEY_CANDLE_ALERT_ENABLE, false));
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd() {
        AddCandleAlertDialog.getInstance(this).show(getChildFragmentManager(), null);
    }

    /**
     * Takes the rule from the add dialog, which is shown as a child so that one recreated by the
     * system finds this fragment again.
     */
    @Override
    public void onCallback(CandleCheckRule rule) {
        getPresenter().addCandleCheckRule(rule);
        startService();
    }

    @Override
    public void displayCandleAlertRules(List<CandleCheckRule> candleCheckRules) {
        ((CandleAlertAdapter) mBinding.rvCandleAlert.getAdapter()).setCandleCheckRules(candleCheckRules);
    }

    @OnClick(R.id.btn_start_stop)
    public void onClickStartStop() {
        // The new state is the inverse of the current selection, e.g. a selected (running) button
        // yields false, which is saved and stops the alert display.
        boolean isStarted = !mBinding.btnStartStop.isSelected();
        mPref.saveBoolean(PreferenceHelper.KEY_CANDLE_ALERT_ENABLE, isStarted);
        mBinding.btnStartStop.setSelected(isStarted);
        startStopService(isStarted);
    }

    public void startStopService(boolean isStarted) {
        // The service is started in both branches, so stopping also goes through a service start.
        startService();

        if (isStarted) {
            mBinding.btnStartStop.setText("Stop");
            mBinding.btnStartStop.setSelected(true);
            // Seconds between checks as saved in Settings, 60 when unset; here it is used only in
            // the message.
            int period = mPref.getInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 60);
            Snackbar.make(mBinding.getRoot(), "Start alert, checking every " + period + " seconds", Snackbar.LENGTH_SHORT).show();
        } else {
            mBinding.btnStartStop.setText("Start");
            mBinding.btnStartStop.setSelected(false);
            Snackbar.make(mBinding.getRoot(), "Stop alert", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void startService() {
        getActivity().startService(new Intent(getActivity(), CandleAlertService.class));
    }
}
