/*
 * ButterKnife binding for TeamListItemView: the constructor looks up six required child views by
 * id, stores them in the view's fields, and attaches a debounced click listener to the team box
 * that calls onClickBoxTeam. unbind reverses this once by nulling the fields and detaching the
 * listener.
 */
package kr.co.lantadex.ui.teams.team.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.teambook.JoinBookTitle;

import kr.co.lantadex.R;

public class TeamListItemView_ViewBinding implements Unbinder {
  private TeamListItemView target;

  private View boxTeamView;

  public TeamListItemView_ViewBinding(TeamListItemView target) {
    // The item view is its own root, so it serves as both the target and the view searched for
    // children.
    this(target, target);
  }

  public TeamListItemView_ViewBinding(final TeamListItemView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.imgRename = Utils.findRequiredViewAsType(source, R.id.img_rename, "field 'imgRename'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.boxList = Utils.findRequiredViewAsType(source, R.id.box_list, "field 'boxList'", LinearLayout.class);
    target.rdsJoinBookTitle = Utils.findRequiredViewAsType(source, R.id.rds_joinbook_title, "field 'rdsJoinBookTitle'", JoinBookTitle.class);
    View view;
    view = Utils.findRequiredView(source, R.id.box_team, "method 'onClickBoxTeam'");
    boxTeamView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap calls onClickBoxTeam once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoxTeam();
      }
    });
  }

  @Override
  public void unbind() {
    TeamListItemView target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRename = null;
    target.txtName = null;
    target.imgProduct = null;
    target.txtStatus = null;
    target.boxList = null;
    target.rdsJoinBookTitle = null;

    // The listener is cleared so the box view no longer holds the anonymous class that references
    // target.
    boxTeamView.setOnClickListener(null);
    boxTeamView = null;
  }
}
