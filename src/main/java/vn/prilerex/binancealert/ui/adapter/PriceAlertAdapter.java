/*
 * Binds price check rules to rows of the item layout, showing the symbol, a comparison against a
 * target price and a notification icon. setData keeps the caller's list by reference. The icon
 * toggles a rule's checking flag and the remove button deletes the rule from that list. Each
 * action redraws the list before passing the rule to the track or remove callback.
 */
package vn.prilerex.binancealert.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.List;

import timber.log.Timber;

import vn.prilerex.binancealert.Callback;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.data.model.PriceCheckRule;
import vn.prilerex.binancealert.databinding.ItemPriceAlertBinding;

public class PriceAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData is called, and getItemCount returns zero in that case.
     */
    List<PriceCheckRule> priceCheckRules;
    Callback<PriceCheckRule> trackCallback;
    Callback<PriceCheckRule> removeCallback;
    /**
     * The "#" pattern with up to eight fraction digits prints prices without grouping, trailing
     * zeros or exponent form. For example, 2.0 becomes "2", 12345.6789 stays "12345.6789", and
     * 1.123456789 rounds to "1.12345679".
     */
    DecimalFormat decimalFormat;

    public PriceAlertAdapter(Callback<PriceCheckRule> trackCallback, Callback<PriceCheckRule> removeCallback) {
        this.trackCallback = trackCallback;
        this.removeCallback = removeCallback;

        decimalFormat = new DecimalFormat("#");
        decimalFormat.setMaximumFractionDigits(8);
    }

    public void setData(List<PriceCheckRule> priceCheckRules) {
        this.priceCheckRules = priceCheckRules;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPriceAlertBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_price_alert, parent, false);
        return new TrackingSymbolViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPriceAlertBinding binding = ((TrackingSymbolViewHolder) holder).binding;
        PriceCheckRule rule = priceCheckRules.get(position);

        binding.tvSymbolName.setText(rule.getSymbol());
        Timber.e("targetPrice=" + rule.getTargetPrice());
        Timber.e("convertPrice=" + decimalFormat.format(rule.getTargetPrice()));
        // A rule type equal to HIGHER's value shows " > " and any other value shows " < ". A
        // HIGHER rule at 2.0 therefore reads " > 2 " followed by the unit type.
        binding.tvCheckRule.setText((rule.getRuleType() == PriceCheckRule.RuleType.HIGHER.getValue()
                ? " > "
                : " < ")
                + decimalFormat.format(rule.getTargetPrice())
                + " "+ rule.getUnitType());

        binding.imgNotification.setImageResource(rule.isChecking()
                ? R.drawable.ic_notification_active
                : R.drawable.ic_notification_inactive);

        // The list is refreshed before the callback runs, and the callback receives the same rule
        // object with its flag already flipped.
        binding.imgNotification.setOnClickListener(view -> {
            rule.setChecking(!rule.isChecking());
            notifyDataSetChanged();
            trackCallback.onCallback(rule);
        });

        binding.imgRemove.setOnClickListener(view -> {
            // List.remove(Object) drops the first equal element from the caller's own list, which
            // is the same list this adapter displays.
            priceCheckRules.remove(rule);
            notifyDataSetChanged();
            removeCallback.onCallback(rule);
        });
    }

    @Override
    public int getItemCount() {
        if (priceCheckRules == null){
            return 0;
        }
        return priceCheckRules.size();
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the row's views without lookups.
     */
    class TrackingSymbolViewHolder extends RecyclerView.ViewHolder {

        ItemPriceAlertBinding binding;

        public TrackingSymbolViewHolder(ItemPriceAlertBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
