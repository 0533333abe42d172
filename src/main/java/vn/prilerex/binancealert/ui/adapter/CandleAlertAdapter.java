/*
 * Binds a list of candle check rules to rows of the shared price-alert item layout, showing the
 * symbol, a one-line description of the rule and a notification icon. setCandleCheckRules supplies
 * the list, which is kept by reference. The row buttons either toggle a rule's checking flag or
 * remove the rule from that list, report it through the alert or delete callback, and then redraw
 * the whole list.
 */
package vn.prilerex.binancealert.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import vn.prilerex.binancealert.Callback;
import vn.prilerex.binancealert.R;
import vn.prilerex.binancealert.data.model.CandleCheckRule;
import vn.prilerex.binancealert.databinding.ItemPriceAlertBinding;

public class CandleAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setCandleCheckRules is called, and getItemCount reports zero rows in that case.
     */
    List<CandleCheckRule> candleCheckRules;
    Callback<CandleCheckRule> alertCallback;
    Callback<CandleCheckRule> deleteCallback;

    public CandleAlertAdapter(Callback<CandleCheckRule> alertCallback, Callback<CandleCheckRule> deleteCallback) {
        this.alertCallback = alertCallback;
        this.deleteCallback = deleteCallback;
    }

    public void setCandleCheckRules(List<CandleCheckRule> candleCheckRules) {
        this.candleCheckRules = candleCheckRules;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPriceAlertBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_price_alert, parent, false);
        return new CandleAlertViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CandleAlertViewHolder.
        ItemPriceAlertBinding binding = ((CandleAlertViewHolder) holder).binding;
        CandleCheckRule rule = candleCheckRules.get(position);

        binding.tvSymbolName.setText(rule.getSymbolId());

        // For example, checkCandle 3, totalCandle 5 and interval 1h give "3 <status name> candles
        // in last 5 (1h)", where the status name is the enum constant's declared name.
        String checkRuleText = rule.getCheckCandle() + " "
                + CandleCheckRule.CandleStatus.fromValue(rule.getCandleStatus()).name()
                + " candles in last " + rule.getTotalCandle()
                + " ("+rule.getInterval()+")";

        binding.tvCheckRule.setText(checkRuleText);

        binding.imgNotification.setImageResource(rule.isChecking()
                ? R.drawable.ic_notification_active
                : R.drawable.ic_notification_inactive);

        // The listener captures the rule object rather than the position, so it still acts on the
        // right item after rows shift. The flag is flipped in place before the callback sees the
        // rule.
        binding.imgNotification.setOnClickListener(view -> {
            rule.setChecking(!rule.isChecking());
            alertCallback.onCallback(rule);
            notifyDataSetChanged();
        });

        binding.imgRemove.setOnClickListener(view -> {
            // Removes the first element equal to the rule from the caller's own list, so the
            // caller sees the removal too.
            candleCheckRules.remove(rule);
            deleteCallback.onCallback(rule);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        if (candleCheckRules == null) {
            return 0;
        }
        return candleCheckRules.size();
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    class CandleAlertViewHolder extends RecyclerView.ViewHolder {

        ItemPriceAlertBinding binding;
        public CandleAlertViewHolder(ItemPriceAlertBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
