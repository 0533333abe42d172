/*
 * Holds direct references to the dimmed root, the content box, the four picker buttons, the two
 * count fields and the add button of dialog_add_candle_alert. Each inflate and bind method ends in
 * the constructor, which finds all nine views in a single mapBindings pass. No layout expressions
 * or variables exist, so the dirty flag only tells whether a rebind is queued, and executeBindings
 * changes no view.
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
 * Binds the dialog_add_candle_alert layout: the dimmed root, the content box, its four pickers, the two counts and the add button.
 */
public class DialogAddCandleAlertBinding extends ViewDataBinding {

    /**
     * Null because the dialog layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, from 1 to 8; slot 0 is kept for the
        // FrameLayout root.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.btn_currency, 2);
        sViewsWithIds.put(R.id.btn_symbol, 3);
        sViewsWithIds.put(R.id.btn_interval, 4);
        sViewsWithIds.put(R.id.btn_candle_status, 5);
        sViewsWithIds.put(R.id.et_candle_check, 6);
        sViewsWithIds.put(R.id.et_candle_total, 7);
        sViewsWithIds.put(R.id.btn_add, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final android.widget.Button btnCandleStatus;
    @NonNull
    public final android.widget.Button btnCurrency;
    @NonNull
    public final android.widget.Button btnInterval;
    @NonNull
    public final android.widget.Button btnSymbol;
    @NonNull
    public final android.widget.EditText etCandleCheck;
    @NonNull
    public final android.widget.EditText etCandleTotal;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogAddCandleAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed fields; onFieldChange agrees by always returning false.
        super(bindingComponent, root, 0);
        // 9 slots: the root plus the eight ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The fields are filled in name order, but each index comes from sViewsWithIds; btnAdd,
        // for example, is id btn_add, so it sits in slot 8.
        this.btnAdd = (android.widget.Button) bindings[8];
        this.btnCandleStatus = (android.widget.Button) bindings[5];
        this.btnCurrency = (android.widget.Button) bindings[2];
        this.btnInterval = (android.widget.Button) bindings[4];
        this.btnSymbol = (android.widget.Button) bindings[3];
        this.etCandleCheck = (android.widget.EditText) bindings[6];
        this.etCandleTotal = (android.widget.EditText) bindings[7];
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root once the binding has been made from it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups from the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; 1 is the only flag this layout
                // needs.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later pass instead of running it now.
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
     * No variables exist in this layout, so every id is reported as set and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so an invalidateAll that runs
            // afterwards queues a fresh rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change is ever reported.
        return false;
    }

    @NonNull
    public static DialogAddCandleAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddCandleAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate dialog_add_candle_alert and build this binding for it.
        return (DialogAddCandleAlertBinding)DataBindingUtil.<DialogAddCandleAlertBinding>inflate(inflater, vn.prilerex.binancealert.R.layout.dialog_add_candle_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAddCandleAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddCandleAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so the caller must add the root to a window or
        // container itself.
        return bind(inflater.inflate(vn.prilerex.binancealert.R.layout.dialog_add_candle_alert, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAddCandleAlertBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddCandleAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The data-binding compiler writes this tag onto the dialog's root. Any other view, or a
        // root whose tag the constructor has already cleared, fails with RuntimeException.
        if (!"layout/dialog_add_candle_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The component may be null; the constructor passes it straight to the base class.
        return new DialogAddCandleAlertBinding(bindingComponent, view);
    }
}
