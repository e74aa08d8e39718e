/*
 * Binds a SkillModel to the skill item: the text view shows the skill name, and a tap on the root
 * layout passes that name to the model's onClick. setModel marks bit 0 and invalidateAll marks bit
 * 1 in mDirtyFlags. executeBindings takes a snapshot of the bits, sets the text for either bit and
 * attaches the listener only for bit 1.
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
import kr.co.lantadex.ui.career.jobposting.model.JobPostingSearchUIModel.SkillModel;

public class SkillItemBindingImpl extends SkillItemBinding implements ClickListenerAdapter.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, both views are found through their binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Text view at slot 1 that shows the skill name.
   */
  @NonNull
  private final TextView mboundView1;

  // variables
  @Nullable
  private final View.OnClickListener mCallback10;

  // runtime flag configurations
  private long mDirtyFlags = -1L;

  public SkillItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the root layout into slot 0 and the text view into slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0] ;
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1] ;
    // Tags are cleared once both views are captured.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new ClickListenerAdapter(this, 1);
    // Leaves a full refresh pending so the first pass attaches the listener and sets the name.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 triggers both the listener block and, through the 0b11 mask, the text block.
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
      // A non-SkillModel value makes the cast throw ClassCastException; null clears the model.
      setModel((SkillModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable SkillModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0 alone updates the name text but does not reattach the listener.
      mDirtyFlags |= 0b1L;
    }
    // Notifies observers of the bindable model property, id 7.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No observable fields, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a setModel made during the pass from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kr.co.lantadex.ui.career.jobposting.model.JobPostingSearchUIModel.SkillModel model = mModel;
    java.lang.String modelName = null;

    // With a null model the name stays null and the text is set from null.
    if ((dirtyFlags & 0b11L) != 0) {
      if (model != null) {
        // read model.name
        modelName = model.getName();
      }
    }
    if ((dirtyFlags & 0b10L) != 0) {

      // The listener reads mModel when tapped, so it only needs attaching on a full refresh.
      this.mboundView0.setOnClickListener(mCallback10);
    }
    if ((dirtyFlags & 0b11L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, modelName);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model.onClick != null
    boolean modelOnClickJavaLangObjectNull = false;
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model.name
    java.lang.String modelName = null;
    kr.co.lantadex.ui.career.jobposting.model.JobPostingSearchUIModel.SkillModel model = mModel;
    // model.onClick
    kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> modelOnClick = null;



    // A null model or a null onClick makes the tap do nothing.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {


      modelOnClick = model.getOnClick();

      modelOnClickJavaLangObjectNull = (modelOnClick) != (null);
      if (modelOnClickJavaLangObjectNull) {


        // The name is read at tap time, so for a model named "Kotlin" onClick receives "Kotlin"
        // even if the text was last bound from another model.
        modelName = model.getName();

        modelOnClick.invoke(modelName);
      }
    }
  }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
