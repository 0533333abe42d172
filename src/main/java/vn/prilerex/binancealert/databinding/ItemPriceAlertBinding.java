/*
 * Binds one price-alert list row to typed fields under a LinearLayout root: two text views (symbol
 * name and rule) and two image views (notification and remove). Each inflate and bind overload
 * funnels into the constructor. The constructor resolves the four views once from the id table, so
 * callers can reach them without a lookup. With no layout variables, the single dirty bit only
 * tracks whether a rebind is pending between invalidateAll and executeBindings.
 */
package vn.prilerex.binancealert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.prilerex.binancealert.R;

public class ItemPriceAlertBinding extends ViewDataBinding {

    /**
     * No included layouts, so there are no include slots to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four view ids to array slots 1 to 4, in the order symbol name, rule text,
     * notification icon, remove icon; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_symbol_name, 1);
        sViewsWithIds.put(R.id.tv_check_rule, 2);
        sViewsWithIds.put(R.id.img_notification, 3);
        sViewsWithIds.put(R.id.img_remove, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView imgNotification;
    @NonNull
    public final android.widget.ImageView imgRemove;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCheckRule;
    @NonNull
    public final android.widget.TextView tvSymbolName;

    /**
     * All bits set at construction, so the row counts as pending before its first bind; guarded by
     * this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ItemPriceAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids in sViewsWithIds; this count and the table have
        // to change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The casts must match the view types in the layout, or construction throws
        // ClassCastException.
        this.imgNotification = (android.widget.ImageView) bindings[3];
        this.imgRemove = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag bind validated, and setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.tvCheckRule = (android.widget.TextView) bindings[2];
        this.tvSymbolName = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is accepted and ignored, and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps an invalidateAll arriving during this call from being
            // overwritten.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always answers that no rebind is needed.
        return false;
    }

    @NonNull
    public static ItemPriceAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPriceAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, DataBindingUtil adds the row to root; list adapters normally
        // pass false and let the list attach it.
        return (ItemPriceAlertBinding)DataBindingUtil.<ItemPriceAlertBinding>inflate(inflater, vn.prilerex.binancealert.R.layout.item_price_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPriceAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so any layout params the row root declares for a parent are not
        // applied here.
        return bind(inflater.inflate(vn.prilerex.binancealert.R.layout.item_price_alert, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPriceAlertBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPriceAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is absent or belongs to another layout makes this throw a
        // RuntimeException rather than return a binding with wrong casts.
        if (!"layout/item_price_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPriceAlertBinding(bindingComponent, view);
    }
}
