/*
 * Wraps a toolbar layout that holds an icon, a title box with title and subtitle, and a drop
 * arrow, and offers setters that show, hide or change them. The views are found once in the
 * constructor by id under the toolbar. Any child that is missing stays null, and the setters that
 * need it return early. The constructor ends with clear(), so each new instance starts with no
 * title or subtitle, the default back icon and an empty menu, and callers then apply their own
 * title, menu and listeners.
 */
package kr.co.lantadex.ui.common.toolbar;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

@Deprecated
public class ToolbarConfiguration {

    private final Toolbar toolbar;

    private final ImageView iconView;

    private final View titleBox;

    private final TextView titleView;

    private final TextView subtitleView;

    private final ImageView arrowView;
    /**
     * If the container has no toolbar_internal, the null result reaches the constructor, which
     * throws.
     */
    public static ToolbarConfiguration newInstance(View toolbarView) {
        Toolbar toolbar = toolbarView.findViewById(R.id.toolbar_internal);
        return new ToolbarConfiguration(toolbar);
    }

    public static ToolbarConfiguration newInstance(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_internal);
        return new ToolbarConfiguration(toolbar);
    }

    /**
     * Only the toolbar is required; each child view may be absent.
     */
    public ToolbarConfiguration(Toolbar toolbar) {
        if(toolbar == null) throw new IllegalArgumentException("Toolbar must not be null");

        this.toolbar = toolbar;
        this.iconView = toolbar.findViewById(R.id.toolbar_icon);

        this.titleBox = toolbar.findViewById(R.id.toolbar_title_box);
        this.titleView = toolbar.findViewById(R.id.toolbar_title);
        this.subtitleView = toolbar.findViewById(R.id.toolbar_subtitle);
        this.arrowView = toolbar.findViewById(R.id.toolbar_arrow);

        clear();
    }

    public Toolbar toolbar(){
        return toolbar;
    }

    public void setTitle(@StringRes int res){
        setTitle(ResourceUtil.getString(res));
    }

    public void setTitle(String title){
        if(titleView == null) return;
        // A null or empty title hides the view instead of showing blank text, and clear() relies
        // on this to reset the title.
        if(StringUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public void setSubtitle(String subtitle){
        if(subtitleView == null) return;
        if(StringUtils.isEmpty(subtitle)){
            subtitleView.setVisibility(View.GONE);
        }else{
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }

    }

    /**
     * The menu is cleared first, so repeated calls replace items instead of adding to them. A
     * menuResId of 0 leaves the menu empty, and a null listener keeps whatever listener the
     * toolbar already had.
     */
    public void setMenu(@MenuRes int menuResId, Toolbar.OnMenuItemClickListener listener){
        clearMenu();

        if(menuResId != 0) {
            toolbar.inflateMenu(menuResId);
        }

        if(listener != null) {
            toolbar.setOnMenuItemClickListener(listener);
        }
    }

    public Menu getMenu(){
        return toolbar.getMenu();
    }

    public void setBackground(@DrawableRes int res){
        toolbar.setBackgroundResource(res);
    }

    public void clearMenu(){
        Menu menu = toolbar.getMenu();
        if(menu != null) menu.clear();
    }

    public void setNavigationIcon(@DrawableRes int res){
        if(iconView == null) return;

        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(res);

        if(titleBox == null) return;

        // The cast assumes titleBox sits in a RelativeLayout. Showing the icon sets the title's
        // left margin to toolbar_title_margin, and requestLayout applies the change.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams)titleBox.getLayoutParams();
        marginLayoutParams.leftMargin = BaseApplication.get().getResources().getDimensionPixelSize(R.dimen.toolbar_title_margin);
        titleBox.requestLayout();
    }

    public void hideNavigationIcon(){
        if(iconView == null) return;
        iconView.setVisibility(View.GONE);

        if(titleBox == null) return;

        // This mirrors setNavigationIcon: with the icon gone, the margin switches to
        // default_margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams)titleBox.getLayoutParams();
        marginLayoutParams.leftMargin = BaseApplication.get().getResources().getDimensionPixelSize(R.dimen.default_margin);
        titleBox.requestLayout();
    }

    public enum ARROW{
        UP,
        DOWN;
    }

    public void setArrow(ARROW arrow){
        if(arrowView == null) return;

        // Any value other than UP, including null, selects the down arrow.
        int res = arrow == ARROW.UP ? R.drawable.ico_drop_uparrow : R.drawable.ico_drop_downarrow;

        arrowView.setImageResource(res);
        // The arrow is tinted with contents000 whatever the drawable's own colour.
        arrowView.setColorFilter(ContextCompat.getColor(arrowView.getContext(), R.color.contents000));
        arrowView.setVisibility(View.VISIBLE);
    }

    public void setNavigationListener(View.OnClickListener listener){
        // Without an icon view, the listener is silently dropped.
        if(iconView != null){
            iconView.setOnClickListener(listener);
        }
    }

    /**
     * This listener covers the whole toolbar and is separate from the navigation icon's listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        toolbar.setOnClickListener(listener);
    }

    /**
     * The arrow, background and both click listeners are not reset and keep their earlier values.
     */
    public void clear(){
        setTitle(null);
        setSubtitle(null);
        setNavigationIcon(R.drawable.icon_arrow_left_m);
        clearMenu();
    }
}
