/*
 * Binds BirthdayListFragment's recyclerView to the R.id.list view of the inflated layout and
 * clears it on unbind. findRequiredViewAsType throws when that view is missing or has another
 * type, and a second unbind throws IllegalStateException.
 */
package kr.co.lantadex.ui.notifications.birthday;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class BirthdayListFragment_ViewBinding implements Unbinder {
  private BirthdayListFragment target;

  public BirthdayListFragment_ViewBinding(BirthdayListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BirthdayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
