/*
 * Binds LiveRequestItemView's views and click handlers by id, and clears them again. The
 * constructor finds each required view, casts it, and stores it in the target's field. For the two
 * buttons it also installs a debouncing click listener that forwards to onClickBtnDelete or
 * onClickBtnAccept. unbind reverses all of this and may run only once.
 */
package kr.co.lantadex.ui.live.request;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class LiveRequestItemView_ViewBinding implements Unbinder {
  private LiveRequestItemView target;

  /**
   * Kept so unbind can still detach the listener after the target's field is cleared.
   */
  private View btnDeleteView;

  private View btnAcceptView;

  public LiveRequestItemView_ViewBinding(LiveRequestItemView target) {
    // Uses the target itself as the root to search, since the row inflates its own layout into
    // itself.
    this(target, target);
  }

  public LiveRequestItemView_ViewBinding(final LiveRequestItemView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type. The quoted text names the field in that
    // error.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txt_organization, "field 'txtOrganization'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClickBtnDelete'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    btnDeleteView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onClickBtnAccept'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", ImageView.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnAccept();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRequestItemView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtName = null;
    target.txtPosition = null;
    target.txtOrganization = null;
    target.btnDelete = null;
    target.btnAccept = null;

    // Removing the listeners means the buttons no longer hold a reference back to the target.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
  }
}
