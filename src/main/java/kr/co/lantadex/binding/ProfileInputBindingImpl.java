/*
 * Connects a ProfileInputModel to the profile input layout only through a click: a tap on the
 * input text runs the model's onClick. No view content is set from the model. The image and the
 * message text are found by id and left as inflated. A binding pass acts only on the full-refresh
 * bit, which attaches the listener, while a model change takes effect the next time the listener
 * reads mModel.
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

import kr.co.lantadex.R;
import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.ProfileInputModel;

public class ProfileInputBindingImpl extends ProfileInputBinding implements ClickListenerAdapter.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without binding tags are found by id: the message text goes to slot 2 and the profile
    // image to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_message, 2);
    sViewsWithIds.put(R.id.img_profile, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // variables
  @Nullable
  private final View.OnClickListener mCallback8;

  // runtime flag configurations
  private long mDirtyFlags = -1L;

  public ProfileInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root at 0, the tagged input text at 1, and the two id-mapped views at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProfileInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order here must match the id map: 3 is the image, 2 the message, 1 the input text.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0] ;
    // Only the root and the input text have their tags cleared; the two views found by id are left
    // as they are.
    this.mboundView0.setTag(null);
    this.txtProfileInput.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new ClickListenerAdapter(this, 1);
    // Leaves bit 1 pending, so the first pass attaches the input text's click listener.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only bit executeBindings acts on.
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
      // A non-ProfileInputModel value makes the cast throw ClassCastException; null clears the
      // model.
      setModel((ProfileInputModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable ProfileInputModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0 leads to no view update in executeBindings; the new model is seen by the listener on
      // the next tap.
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
    // No fields are observed, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock so a change made during this pass schedules
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileInputModel model = mModel;
    // The listener is attached only on a full refresh, since it reads mModel itself when tapped.
    if ((dirtyFlags & 0b10L) != 0) {

      this.txtProfileInput.setOnClickListener(mCallback8);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    ProfileInputModel model = mModel;
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model.onClick != null
    boolean modelOnClickJavaLangObjectNull = false;
    // model.onClick
    kotlin.jvm.functions.Function0<kotlin.Unit> modelOnClick = null;



    // Reads mModel at tap time; a null model or a null onClick makes the tap do nothing.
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
