/*
 * Implements the member-list-item binding. The root NetworkingMemberListItem is the only bound
 * view, and one Argument variable is pushed to it through
 * NetworkingMemberListItemBindingAdapter.setArgument. State is a dirty-flag word guarded by
 * synchronizing on this. setArgument and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, then applies the argument if either
 * tracked bit was set.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.networking.NetworkingMemberListItem;

import kr.co.lantadex.common.bindingadapter.designsystem.networking.NetworkingMemberListItemBindingAdapter;

public class NetworkingMemberListItemBindingImpl extends NetworkingMemberListItemBinding {

    /**
     * Both are null because the layout has no included layouts and no other views with ids, so
     * mapBindings records only the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final NetworkingMemberListItem mboundView0;

    public NetworkingMemberListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns an array with one slot, holding the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NetworkingMemberListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (NetworkingMemberListItem) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding, so the adapter receives the initial argument even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but the 0x2 bit alone lies inside the 0x3 mask that
                // executeBindings tests, so the argument is reapplied on the next pass.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the "argument" variable.
        if (1 == variableId) {
            setArgument((NetworkingMemberListItem.Argument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArgument(@Nullable NetworkingMemberListItem.Argument Argument) {
        this.mArgument = Argument;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it or
            // takes the word before it is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetworkingMemberListItem.Argument argument = mArgument;

        // For example, after setArgument dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
        // adapter runs; with no bits set it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                NetworkingMemberListItemBindingAdapter.setArgument(this.mboundView0, argument);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): argument
        flag 1 (0x2L): null
    flag mapping end*/
}
