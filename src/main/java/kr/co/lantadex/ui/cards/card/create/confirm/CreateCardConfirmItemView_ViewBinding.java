/*
 * Binds a CreateCardConfirmItemView's image preview and delete button by id and casts each to
 * ImageView. It attaches debounced click listeners that call onClickImgPreview with the clicked
 * view and onClickBtnDelete. unbind nulls the two fields, removes both listeners and may run only
 * once; a second call throws IllegalStateException.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CreateCardConfirmItemView_ViewBinding implements Unbinder {
  private CreateCardConfirmItemView target;

  private View viewImgPreview;

  private View viewBtnDelete;

  public CreateCardConfirmItemView_ViewBinding(CreateCardConfirmItemView target) {
    // The item view itself is the search root, so its layout must already be inflated before this
    // runs.
    this(target, target);
  }

  public CreateCardConfirmItemView_ViewBinding(final CreateCardConfirmItemView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_preview, "field 'imgPreview' and method 'onClickImgPreview'");
    // castView fails with the given description if the view under this id is not an ImageView.
    target.imgPreview = Utils.castView(view, R.id.img_preview, "field 'imgPreview'", ImageView.class);
    viewImgPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickImgPreview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClickBtnDelete'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtnDelete();
      }
    });
  }

  @Override
  public void unbind() {
    CreateCardConfirmItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.imgPreview = null;
    target.btnDelete = null;

    // The kept references are used because the target's fields were just nulled.
    viewImgPreview.setOnClickListener(null);
    viewImgPreview = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
