/*
 * Holds direct references to the add button, the start/stop button and the rule list of
 * fragment_candle_alert. Every inflate and bind path ends in the constructor, which finds the
 * views once through mapBindings. The layout has no expressions, so the dirty flag only marks a
 * queued rebind, and executeBindings applies nothing.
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
 * Binds the fragment_candle_alert layout: the add and start/stop buttons over the rule list.
 */
public class FragmentCandleAlertBinding extends ViewDataBinding {

    /**
     * No included layouts, so the include table stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indices: btn_add is 1, btn_start_stop is 2 and rv_candle_alert is 3; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.btn_add, 1);
        sViewsWithIds.put(R.id.btn_start_stop, 2);
        sViewsWithIds.put(R.id.rv_candle_alert, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final android.widget.Button btnStartStop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCandleAlert;

    /**
     * All bits set at first, so the binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCandleAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnAdd = (android.widget.Button) bindings[1];
        this.btnStartStop = (android.widget.Button) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag after it has been used to choose this binding.
        this.mboundView0.setTag(null);
        this.rvCandleAlert = (android.support.v7.widget.RecyclerView) bindings[3];
        // Attaches this binding to the root view so it can be looked up from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings to run later; it is not called directly.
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
     * The layout defines no variables, so the value goes unused and the call reports true for any
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped to zero under the lock, so pending state ends with this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentCandleAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCandleAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCandleAlertBinding)DataBindingUtil.<FragmentCandleAlertBinding>inflate(inflater, vn.prilerex.binancealert.R.layout.fragment_candle_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCandleAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCandleAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_candle_alert with no parent and unattached, then checks the root
        // through bind.
        return bind(inflater.inflate(vn.prilerex.binancealert.R.layout.fragment_candle_alert, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCandleAlertBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCandleAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a root made from fragment_candle_alert. Any other view, or one whose tag
        // was already cleared by binding, makes this throw.
        if (!"layout/fragment_candle_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCandleAlertBinding(bindingComponent, view);
    }
}
