/*
 * Binds the header row of the price-alert list to typed fields: the symbol-name and rule text
 * views under a LinearLayout root. It has no image views, so it is a smaller version of the alert
 * row binding. Every factory method reaches the constructor. The constructor maps both text views
 * once through the id table. The one dirty bit stays set from construction until executeBindings
 * runs, since the layout declares no variables.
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

public class ItemPriceAlertHeaderBinding extends ViewDataBinding {

    /**
     * No included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the symbol-name view at slot 1 and the rule view at slot 2; the root occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_symbol_name, 1);
        sViewsWithIds.put(R.id.tv_check_rule, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCheckRule;
    @NonNull
    public final android.widget.TextView tvSymbolName;

    /**
     * Every bit set at construction so the header is pending from the start; the value is read and
     * written under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ItemPriceAlertHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two mapped ids; the number has to follow the size of
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag checked in bind before setRootTag binds the root to this object.
        this.mboundView0.setTag(null);
        this.tvCheckRule = (android.widget.TextView) bindings[2];
        this.tvSymbolName = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Raises the dirty bit and asks for a rebind; executeBindings later lowers it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there is no variable whose change needs its own bit.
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
     * Every variable id is accepted and ignored, and true is returned, because the layout has
     * none.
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
            // The flags are swapped under the lock, so a concurrent invalidateAll is not lost; no
            // view reads them afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change leads to a rebind.
        return false;
    }

    @NonNull
    public static ItemPriceAlertHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPriceAlertHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPriceAlertHeaderBinding)DataBindingUtil.<ItemPriceAlertHeaderBinding>inflate(inflater, vn.prilerex.binancealert.R.layout.item_price_alert_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPriceAlertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPriceAlertHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate, so the header's root gets no parent layout params until it is added
        // somewhere.
        return bind(inflater.inflate(vn.prilerex.binancealert.R.layout.item_price_alert_header, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPriceAlertHeaderBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPriceAlertHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view's tag marks it as the root of this header
        // layout.
        if (!"layout/item_price_alert_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPriceAlertHeaderBinding(bindingComponent, view);
    }
}
