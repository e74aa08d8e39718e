/*
 * Applies a JobPostingFilterModel to a filter chip: its background, title text and colour, the
 * tint of two icons, which icon shows, and a click handler. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then writes the views. Bit 0x1 marks a new model and 0x2 a full refresh, and only
 * the full refresh, also run once by the constructor, installs the click listener. Clicks come
 * through ClickListenerAdapter into _internalCallbackOnClick, which runs the model's action.
 */
package kr.co.lantadex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.common.bindingadapter.ImageViewBindingAdaptersKt;
import kr.co.lantadex.ui.career.jobposting.model.JobPostingFilterModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class JobPostingFilterItemBindingImpl extends JobPostingFilterItemBinding implements ClickListenerAdapter.ClickCallback {

  /**
   * Both left null, so mapBindings is given no included layouts and no extra views to find by id.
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
  @NonNull
  private final LinearLayout boxRoot;
  /**
   * One listener, created in the constructor with source id 1 and reused on every full rebind.
   */
  @Nullable
  private final View.OnClickListener mClickListener;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final TextView mboundView2;

  public JobPostingFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array, indexed 0 to 3. The private constructor casts these
    // slots to the root LinearLayout, the first icon, the title and the second icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private JobPostingFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.boxRoot = (LinearLayout) bindings[0];
    // Clears the binding markers on each mapped view. setRootTag then tags the root with this
    // binding.
    this.boxRoot.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mClickListener = new ClickListenerAdapter(this, 1);
    // Schedules the first bind so the views show the initial null model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: a pending 0x1 is dropped, since 0x2 already triggers every update
        // that 0x1 would.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the same id setModel passes to notifyPropertyChanged. Any other id returns false, so
    // the caller can tell the variable does not belong to this layout.
    if (7 == variableId) {
      setModel((JobPostingFilterModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable JobPostingFilterModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Only the model bit is set, so the click listener is not reinstalled. It reads mModel at
      // click time, so it still acts on the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered zero local fields, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a setModel arriving while the views are being
    // written sets fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelIconTypeREFRESH = false;
    JobPostingFilterModel model = mModel;
    boolean modelApplied = false;
    int viewColorTxtTitle = 0;
    Drawable modelAppliedBgRectFillContents000Radius4Boolean1BgRectStrokeContents300Radius4 = null;
    int modelAppliedContents999Contents000 = 0;
    JobPostingFilterModel.IconType modelIcon = null;
    boolean modelIconTypeArrow = false;
    String modelTitleValue = null;
    int modelIconTypeREFRESHViewVISIBLEViewGONE = 0;
    int modelIconTypeARROWViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model keeps the defaults: applied false and icon and title null. That gives the
        // outline background, contents000 colours, a null title and both icons GONE.
        if (model != null) {
          // read model.icon
          modelIcon = model.getIcon();
          // read model.title
          modelTitleValue = model.getTitle();
          // read model.applied
          modelApplied = model.getApplied();
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if(modelApplied) {
              // These higher bits are ORed into the local copy only and record which branch was
              // taken; mDirtyFlags is not touched.
              dirtyFlags |= 0x20L;
              dirtyFlags |= 0x200L;
              dirtyFlags |= 0x800L;
          }
          else {
              dirtyFlags |= 0x10L;
              dirtyFlags |= 0x100L;
              dirtyFlags |= 0x400L;
          }
        }

        // read model.icon == IconType.REFRESH
        modelIconTypeREFRESH = (modelIcon) == (JobPostingFilterModel.IconType.REFRESH);
        // read model.icon == IconType.ARROW
        modelIconTypeArrow = (modelIcon) == (JobPostingFilterModel.IconType.ARROW);

        // read model.applied ? R.drawable.bg_rect_fill_contents000_radius_4 : R.drawable.bg_rect_stroke_contents300_radius_4
        modelAppliedBgRectFillContents000Radius4Boolean1BgRectStrokeContents300Radius4 = AppCompatResources.getDrawable(boxRoot.getContext(), modelApplied ? R.drawable.bg_rect_fill_contents000_radius_4 : R.drawable.bg_rect_stroke_contents300_radius_4);
        // read model.applied ? R.color.contents999 : R.color.contents000 (tint resource)
        modelAppliedContents999Contents000 = modelApplied ? R.color.contents999 : R.color.contents000;
        // read model.applied ? R.color.contents999 : R.color.contents000 (text color)
        viewColorTxtTitle = ViewDataBinding.getColorFromResource(mboundView2, modelApplied ? R.color.contents999 : R.color.contents000);

        if ((dirtyFlags & 0x3L) != 0) {
          if(modelIconTypeREFRESH) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }

        if ((dirtyFlags & 0x3L) != 0) {
          if(modelIconTypeArrow) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }

        // read model.icon == IconType.REFRESH ? View.VISIBLE : View.GONE
        modelIconTypeREFRESHViewVISIBLEViewGONE = modelIconTypeREFRESH ? View.VISIBLE : View.GONE;
        // read model.icon == IconType.ARROW ? View.VISIBLE : View.GONE
        modelIconTypeARROWViewVISIBLEViewGONE = modelIconTypeArrow ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Example: applied true with icon ARROW gives the filled background, contents999 for the
      // text and both tints, mboundView3 VISIBLE and mboundView1 GONE. Icon REFRESH swaps the two
      // visibilities.
      ViewBindingAdapter.setBackground(this.boxRoot, modelAppliedBgRectFillContents000Radius4Boolean1BgRectStrokeContents300Radius4);
      this.mboundView1.setVisibility(modelIconTypeREFRESHViewVISIBLEViewGONE);
      // setTint receives a colour resource id, unlike setTextColor below, which gets a colour
      // already resolved by getColorFromResource.
      ImageViewBindingAdaptersKt.setTint(this.mboundView1, modelAppliedContents999Contents000);
      TextViewBindingAdapter.setText(this.mboundView2, modelTitleValue);
      this.mboundView2.setTextColor(viewColorTxtTitle);
      this.mboundView3.setVisibility(modelIconTypeARROWViewVISIBLEViewGONE);
      ImageViewBindingAdaptersKt.setTint(this.mboundView3, modelAppliedContents999Contents000);
    }
    // The listener does not depend on the model, so it is attached on each invalidateAll rather
    // than on every model change.
    if ((dirtyFlags & 0x2L) != 0) {
      this.boxRoot.setOnClickListener(mClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    JobPostingFilterModel model = mModel;
    // model != null
    boolean modelJavaLangObjectNull = false;

    // sourceId is not checked because only one listener exists. A null model or a null action
    // makes the click do nothing.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
      Function0<Unit> action = model.getAction();
      if (action != null) {
        action.invoke();
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
