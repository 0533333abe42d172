/*
 * Edits the alert settings kept in PreferenceHelper: the sound and vibrate switches and the check
 * periods for price and candle alerts. initUI loads the saved values into the widgets first. Text
 * watchers then save each period edit and start the matching service, while the checkbox callbacks
 * save the two flags. An ad is loaded after the widgets are set up.
 */
package vn.prilerex.binancealert.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.library.core.mvp.BaseFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.google.android.gms.ads.AdRequest;

import timber.log.Timber;

import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.data.local.PreferenceHelper;
import vn.prilerex.binancealert.databinding.FragmentSettingsBinding;
import vn.prilerex.binancealert.service.CandleAlertService;
import vn.prilerex.binancealert.service.PriceAlertService;

public class SettingsFragment extends BaseFragment {

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    FragmentSettingsBinding mBinding;
    /**
     * Created in onViewCreated before initUI; every listener uses it.
     */
    PreferenceHelper mPref;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPref = new PreferenceHelper(getActivity());
        initUI();

        AdRequest adRequest = new AdRequest.Builder().build();
        mBinding.adView.loadAd(adRequest);
    }

    private void initUI() {
        mBinding.getRoot().setOnClickListener(null);
        mBinding.getRoot().requestFocus();
        // Sound and vibrate default to on when never saved. setChecked can fire the checked-change
        // callbacks bound in onCreateView, and they write the same values back.
        mBinding.cbSound.setChecked(mPref.getBoolean(PreferenceHelper.KEY_ALERT_SOUND, true));
        mBinding.cbVibrate.setChecked(mPref.getBoolean(PreferenceHelper.KEY_ALERT_VIBRATE, true));
        // Periods default to 60 seconds; the text is set before the watchers are added, so loading
        // does not save anything or start the services.
        mBinding.etPeriod.setText(mPref.getInt(PreferenceHelper.KEY_ALERT_PERIOD, 60) + "");
        mBinding.etPeriodCandle.setText(mPref.getInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 60) + "");
        mBinding.etPeriod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field and a value of 0 are both stored as 1, e.g. clearing "60" saves 1
                // while the field stays empty. A number too long for an int keeps the saved one.
                if (s.length() == 0) {
                    mPref.saveInt(PreferenceHelper.KEY_ALERT_PERIOD, 1);
                } else {
                    int period;
                    try {
                        period = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (period == 0) period = 1;
                    mPref.saveInt(PreferenceHelper.KEY_ALERT_PERIOD, period);
                }
                // Started after every text change, so once per keystroke while typing.
                getActivity().startService(new Intent(getActivity(), PriceAlertService.class));
            }
        });
        mBinding.etPeriodCandle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the price period: typing "0" saves 1 even though the field still
                // shows 0.
                if (s.length() == 0) {
                    mPref.saveInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, 1);
                } else {
                    int period;
                    try {
                        period = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (period == 0) period = 1;
                    mPref.saveInt(PreferenceHelper.KEY_CANDLE_ALERT_PERIOD, period);
                }
                // Started once per change, here for the candle service.
                getActivity().startService(new Intent(getActivity(), CandleAlertService.class));
            }
        });
    }

    @OnCheckedChanged(R.id.cb_sound)
    public void onCheckSound() {
        // Logs the new state at error level before saving it.
        Timber.e("onCheckSound=" + mBinding.cbSound.isChecked());
        mPref.saveBoolean(PreferenceHelper.KEY_ALERT_SOUND, mBinding.cbSound.isChecked());
    }

    @OnCheckedChanged(R.id.cb_vibrate)
    public void onCheckVibrate() {
        // Saves the current check state, read from the checkbox because the binding passes no
        // value.
        mPref.saveBoolean(PreferenceHelper.KEY_ALERT_VIBRATE, mBinding.cbVibrate.isChecked());
    }
}
