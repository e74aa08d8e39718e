/*
 * Binds the recommendation list layout, which has no expressions: the constructor captures the
 * root layout and the RecyclerView, and a binding pass only clears the dirty bit. One bit in
 * mDirtyFlags tracks whether a pass is pending.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;

public class RecommendListBindingImpl extends RecommendListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView has no binding tag, so it is found by id and placed in slot 1.
    sViewsWithIds.put(R.id.list, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // runtime flag configurations
  private long mDirtyFlags = -1L;

  public RecommendListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: root by tag at 0, list by id at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecommendListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0] ;
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks one pass pending, which only resets the flags when it runs.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses.
        mDirtyFlags = 0b1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // With no variables, any id and value are reported as accepted and nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
