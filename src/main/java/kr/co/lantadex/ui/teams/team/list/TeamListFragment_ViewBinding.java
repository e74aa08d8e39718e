/*
 * Looks up the fragment's six bound views by id in the inflated root, checks that each exists and
 * has the expected type, and stores it in the matching field. unbind later sets those fields back
 * to null.
 */
package kr.co.lantadex.ui.teams.team.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;

public class TeamListFragment_ViewBinding implements Unbinder {
    private TeamListFragment target;

    public TeamListFragment_ViewBinding(TeamListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        target.boxEmpty = Utils.findRequiredViewAsType(source, R.id.box_empty, "field 'boxEmpty'", TeamListEmptyView.class);
        target.emptyScrollView = Utils.findRequiredViewAsType(source, R.id.empty_scroll_view, "field 'emptyScrollView'", NestedScrollView.class);
        target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_icon, "field 'toolbarIcon'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        TeamListFragment target = this.target;
        // A second unbind fails, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBanner = null;
        target.boxEmpty = null;
        target.emptyScrollView = null;
        target.toolbarIcon = null;
        target.txtTitle = null;
        target.appBar = null;
    }
}
