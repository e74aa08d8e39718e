/*
 * Binds a JobCategoryModel to the category item: the text view shows the two level names joined by
 * " > ", and a tap on the root layout runs the model's onClick. setModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings later takes a snapshot of those
 * bits and updates only what they cover. Bit 0 (model changed) refreshes the text. Bit 1 (full
 * refresh) also reattaches the click listener.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.career.jobposting.model.JobPostingSearchUIModel.JobCategoryModel;

public class JobCategoryItemBindingImpl extends JobCategoryItemBinding implements ClickListenerAdapter.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * With no id map, mapBindings finds both views through their binding tags alone.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Text view at binding slot 1 that shows the joined level text.
   */
  @NonNull
  private final TextView mboundView1;

  // variables
  @Nullable
  private final View.OnClickListener mCallback5;

  // runtime flag configurations
  private long mDirtyFlags = -1L;

  public JobCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects the root layout into slot 0 and the text view into slot 1; the private constructor
    // unpacks them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private JobCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0] ;
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1] ;
    // Clears the binding tags once the views are captured, so the layout tags no longer sit on
    // these views.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new ClickListenerAdapter(this, 1);
    // Starts with a full refresh pending, so the first pass attaches the listener and sets the
    // text even before any model arrives.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone is enough, because executeBindings tests it for the listener and, through
        // the 0b11 mask, for the text.
        mDirtyFlags = 0b10L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  // 7 is the binding id of the "model" variable
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
      // A value of another type makes this cast throw ClassCastException; null passes through and
      // clears the model.
      setModel((JobCategoryModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable JobCategoryModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Only bit 0 is set, so a new model rewrites the text but leaves the listener as it is.
      mDirtyFlags |= 0b1L;
    }
    // Notifies observers of the bindable model property, id 7, before the rebind is scheduled.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // The layout observes no fields, so this never reports a change that would need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setModel during this pass sets a fresh bit and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    JobCategoryModel model = mModel;
    java.lang.String modelGetLevel1 = null;
    java.lang.String modelGetLevel2 = null;
    java.lang.String modelLevelText = null;

    // With level1 "IT" and level2 "Android" the text becomes "IT > Android"; with a null model
    // both parts stay null and Java string concatenation yields "null > null".
    if ((dirtyFlags & 0b11L) != 0) {
      if (model != null) {
        // read model.level1
        modelGetLevel1 = model.getLevel1();
        // read model.level2
        modelGetLevel2 = model.getLevel2();
      }
        // read model.level1 + " > " + model.level2
        modelLevelText = modelGetLevel1 + " " + ">" + " " + modelGetLevel2;
    }
    if ((dirtyFlags & 0b10L) != 0) {

      // The same listener from the constructor is reattached; it reads mModel when tapped, so a
      // model change needs no new listener.
      this.mboundView0.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0b11L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, modelLevelText);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    JobCategoryModel model = mModel;
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model.onClick
    kotlin.jvm.functions.Function0<kotlin.Unit> modelOnClick = null;
    // model.onClick != null
    boolean modelOnClickJavaLangObjectNull = false;



    // Reads mModel into a local at tap time, so the model current at the moment of the click gets
    // it; with no model or no onClick the tap does nothing, and sourceId is not consulted.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {


      modelOnClick = model.getOnClick();

      modelOnClickJavaLangObjectNull = (modelOnClick) != (null);
      if (modelOnClickJavaLangObjectNull) {

        modelOnClick.invoke();
      }
    }
  }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
