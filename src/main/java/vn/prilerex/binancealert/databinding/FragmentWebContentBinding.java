/*
 * Binds the web-content fragment layout to typed fields: a WebView and an ad view under a
 * RelativeLayout root. Every inflate and bind path ends in the constructor. The constructor finds
 * each view once through the id table and keeps a reference to it. The layout declares no
 * variables, so the dirty flag only records whether a rebind is still pending: invalidateAll sets
 * it and executeBindings clears it.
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

public class FragmentWebContentBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array: the web view takes slot 1 and the ad view
     * slot 2, with slot 0 kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.adView, 2);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists; reads
     * and writes happen under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 covers the root plus the two ids in sViewsWithIds and must grow with that
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, and setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can become dirty.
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
     * No variables are declared, so any id and value is accepted, ignored and reported as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The copied flags are not consulted further, since no view here depends on a variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means an invalidateAll that races with
            // this call sets the bit again rather than being lost.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @NonNull
    public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWebContentBinding)DataBindingUtil.<FragmentWebContentBinding>inflate(inflater, vn.prilerex.binancealert.R.layout.fragment_web_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root gets layout params only once a caller
        // adds it to a container.
        return bind(inflater.inflate(vn.prilerex.binancealert.R.layout.fragment_web_content, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebContentBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag is missing or names another layout, which
        // catches passing a view from the wrong layout.
        if (!"layout/fragment_web_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebContentBinding(bindingComponent, view);
    }
}
