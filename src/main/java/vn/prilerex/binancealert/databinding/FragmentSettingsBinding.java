/*
 * Holds direct references to the sound and vibrate checkboxes, the price and candle period fields
 * and the banner ad view of fragment_settings. Each inflate and bind path ends in the constructor,
 * which collects the views in one mapBindings pass. The layout has no expressions, so the dirty
 * flag only shows a queued rebind, and executeBindings writes nothing to the views.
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

/**
 * Binds the fragment_settings layout: the sound and vibrate checkboxes, the two period fields and the banner.
 */
public class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * No include table, since the layout embeds no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5 of the bindings array, with adView last; slot 0 is the root.
        sViewsWithIds.put(R.id.cb_sound, 1);
        sViewsWithIds.put(R.id.cb_vibrate, 2);
        sViewsWithIds.put(R.id.et_period, 3);
        sViewsWithIds.put(R.id.et_period_candle, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.CheckBox cbSound;
    @NonNull
    public final android.widget.CheckBox cbVibrate;
    @NonNull
    public final android.widget.EditText etPeriod;
    @NonNull
    public final android.widget.EditText etPeriodCandle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so the binding reports pending work from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed fields, in step with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The AdView comes from the layout like any other view and is cast from slot 5; loading an
        // ad is left to whoever holds the binding.
        this.adView = (com.google.android.gms.ads.AdView) bindings[5];
        this.cbSound = (android.widget.CheckBox) bindings[1];
        this.cbVibrate = (android.widget.CheckBox) bindings[2];
        this.etPeriod = (android.widget.EditText) bindings[3];
        this.etPeriodCandle = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has identified this layout.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag this layout uses; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Queues a bind pass; executeBindings runs later, not inside this call.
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
     * No variables are declared in fragment_settings, so every id returns true and the value is
     * dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock makes hasPendingBindings false once this
            // pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so this never asks for a rebind.
        return false;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSettingsBinding)DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, vn.prilerex.binancealert.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_settings detached and with no parent, then routes it through bind's
        // tag check.
        return bind(inflater.inflate(vn.prilerex.binancealert.R.layout.fragment_settings, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a freshly inflated fragment_settings root has this tag; another layout's view, or
        // an already bound root whose tag was cleared, throws RuntimeException.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
}
