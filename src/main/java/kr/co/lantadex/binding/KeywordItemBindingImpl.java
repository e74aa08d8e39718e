/*
 * Binds a KeywordModel to the keyword chip: the text shows the keyword, the close icon is visible
 * only when the model has an onDelete handler, and taps on the text and the icon run onClick and
 * onDelete. setModel marks bit 0 and invalidateAll marks bit 1 in mDirtyFlags. executeBindings
 * takes a snapshot of the bits and refreshes text and visibility for either bit, and reattaches
 * the listeners only for bit 1. Each tap goes through _internalCallbackOnClick, which picks the
 * handler by the listener's id.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.KeywordModel;

public class KeywordItemBindingImpl extends KeywordItemBinding implements ClickListenerAdapter.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // variables
  @Nullable
  private final View.OnClickListener mCallback6;

  /**
   * mCallback6 (id 2) serves the close icon and mCallback7 (id 1) the keyword text; the ids match
   * the cases in _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback7;

  // runtime flag configurations
  private long mDirtyFlags = -1L;

  public KeywordItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are filled by binding tag: root at 0, keyword text at 1, close icon at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private KeywordItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Hands the icon and the text to the base constructor, so the public fields exist before their
    // tags are cleared below.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.imgClose.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0] ;
    this.mboundView0.setTag(null);
    this.txtKeyword.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ClickListenerAdapter(this, 2);
    mCallback7 = new ClickListenerAdapter(this, 1);
    // Leaves a full refresh pending, so listeners are attached and text and visibility are set on
    // the first pass.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 covers both the listener block and, through the 0b11 mask, the text and visibility
        // block.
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
      // A non-KeywordModel value makes the cast throw ClassCastException; null clears the model.
      setModel((KeywordModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable KeywordModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0 alone refreshes the text and icon visibility but does not reattach listeners.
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
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock lets a concurrent setModel queue another pass
      // rather than be dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelKeyword = null;
    int modelOnDeleteJavaLangObjectNullViewGONEViewVISIBLE = 0;
    kotlin.jvm.functions.Function0<kotlin.Unit> modelOnDelete = null;
    boolean modelOnDeleteJavaLangObjectNull = false;
    kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.KeywordModel model = mModel;

    if ((dirtyFlags & 0b11L) != 0) {
      // A null model leaves both keyword and onDelete null, which sets the text from null and
      // hides the icon, since a missing onDelete is treated as no delete action.
      if (model != null) {
        // read model.keyword
        modelKeyword = model.getKeyword();
        // read model.onDelete
        modelOnDelete = model.getOnDelete();
      }


        // read model.onDelete == null
        modelOnDeleteJavaLangObjectNull = (modelOnDelete) == (null);
      if((dirtyFlags & 0b11L) != 0) {
        if(modelOnDeleteJavaLangObjectNull) {
            dirtyFlags |= 0b1000L;
        }
        else {
            dirtyFlags |= 0b100L;
        }
      }


        // read model.onDelete == null ? View.GONE : View.VISIBLE
        modelOnDeleteJavaLangObjectNullViewGONEViewVISIBLE = ((modelOnDeleteJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
    }
    // Listener instances come from the constructor and read mModel when tapped, so they need
    // attaching only on a full refresh.
    if ((dirtyFlags & 0b10L) != 0) {

      this.imgClose.setOnClickListener(mCallback6);
      this.txtKeyword.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0b11L) != 0) {

      // Example: keyword "Kotlin" with a non-null onDelete shows "Kotlin" with the icon VISIBLE;
      // with onDelete null the icon is GONE and takes no layout space.
      this.imgClose.setVisibility(modelOnDeleteJavaLangObjectNullViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.txtKeyword, modelKeyword);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The listener's id picks the handler; an id other than 1 or 2 does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // model
        kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.KeywordModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.onClick != null
        boolean modelOnClickJavaLangObjectNull = false;
        // model.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnClick = null;



        // Keyword text tap: runs the current model's onClick, doing nothing if the model or the
        // handler is null.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          modelOnClick = model.getOnClick();

          modelOnClickJavaLangObjectNull = (modelOnClick) != (null);
          if (modelOnClickJavaLangObjectNull) {

            modelOnClick.invoke();
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // model
        kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.KeywordModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.onDelete
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnDelete = null;
        // model.onDelete != null
        boolean modelOnDeleteJavaLangObjectNull = false;



        // Close icon tap: re-reads onDelete at tap time rather than trusting the visibility set at
        // the last pass, and skips a null model or handler.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          modelOnDelete = model.getOnDelete();

          modelOnDeleteJavaLangObjectNull = (modelOnDelete) != (null);
          if (modelOnDeleteJavaLangObjectNull) {

            modelOnDelete.invoke();
          }
        }
        break;
      }
    }
  }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.onDelete
        flag 3 (0x8L): model.onDelete
    flag mapping end*/
}
