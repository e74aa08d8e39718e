/*
 * A list-header toolbar that swaps between three panels: the normal content row (group, sort and
 * check buttons), a guide-text panel, and a check-mode row with select-all, a selected count and
 * cancel. Check, select-all and cancel clicks go through dispatchCheckState. It switches panels
 * via changeCheckState, hides the keyboard and then notifies the one OnCheckListener. The
 * guideShown and groupGuideShown flags record which panel to bring back when check mode ends. The
 * constructor inflates the layout and binds it, so the view fields can only be used after it
 * returns.
 */
package kr.co.lantadex.ui.base.view.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.ui.common.view.component.RecyclerViewHeaderView;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.IntClamp;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

public abstract class BaseSelectToolbar extends RecyclerViewHeaderView {

    @BindView(R.id.top_shadow) protected View topShadow;

    // Advance
    @BindView(R.id.box_content) protected View boxContent;
    @BindView(R.id.box_group) protected View boxGroup;
    @BindView(R.id.txt_group) protected TextView txtGroup;
    @BindView(R.id.img_group) protected ImageView imgGroup;
    @BindView(R.id.txt_group_count) protected TextView txtGroupCount;
    @BindView(R.id.box_group_guide) protected View boxGroupGuide;
    @BindView(R.id.box_sort) protected View boxSort;
    @BindView(R.id.txt_sort) protected TextView txtSort;
    @BindView(R.id.box_check) protected View boxCheck;
    @BindView(R.id.txt_check) protected TextView txtCheck;

    // Guide
    @BindView(R.id.box_guide) protected View boxGuide;
    @BindView(R.id.txt_guide) protected TextView txtGuide;

    // ContentCheck
    @BindView(R.id.box_check_guide) protected View boxCheckGuide;
    @BindView(R.id.txt_check_guide) protected TextView txtCheckGuide;
    @BindView(R.id.box_content_check) protected View boxContentCheck;
    @BindView(R.id.txt_check_all) protected TextView txtCheckAll;
    @BindView(R.id.txt_check_count) protected TextView txtCheckCount;
    @BindView(R.id.box_cancel) protected View boxCancel;
    @BindView(R.id.box_check_sort) protected View boxCheckSort;
    @BindView(R.id.txt_check_sort) protected TextView txtCheckSort;

    @BindView(R.id.txt_map) protected TextView txtMap;
    @BindView(R.id.box_empty_container) View boxEmptyContainer;

    // Constants
    @BindDimen(R.dimen.select_toolbar_height) int height;
    @BindDimen(R.dimen.half_medium) int halfMedium;

    /**
     * STATE_NOT_CHECKED shows the normal or guide panel. STATE_CHECKABLE shows the check-mode row
     * with the select-all label. STATE_ALL_CHECKED keeps that row and relabels the button to
     * cancel.
     */
    public enum State {
        STATE_NOT_CHECKED, STATE_CHECKABLE, STATE_ALL_CHECKED;
    }
    /**
     * Only setState writes this field. changeCheckState calls setState only while checkable is
     * true, so while checks are disabled the field keeps its old value.
     */
    protected State state = State.STATE_NOT_CHECKED;

    public interface OnCheckListener {
        void onClickCheck(State state);
    }

    private OnCheckListener checkListener;

    /**
     * Takes an OnCheckListener, so this is an overload of View.setOnClickListener, not a
     * replacement. dispatchCheckState calls this listener on every check, select-all or cancel
     * click, so it has to be set before any of those clicks.
     */
    public void setOnClickListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Set by enableCheck. When false, changeCheckState ignores every state request, but
     * dispatchCheckState still notifies the listener.
     */
    private boolean checkable = true;
    /**
     * These two flags let the STATE_NOT_CHECKED branch restore the guide panel or the group guide
     * that was showing before check mode.
     */
    private boolean guideShown = false;
    private boolean groupGuideShown = false;
    /**
     * String.format pattern that receives one integer, the selected count. The constructor
     * replaces it with the first BaseSelectToolbar styleable attribute when that attribute is
     * non-empty.
     */
    private String checkCountFormat = ResourceUtil.getString(R.string.word_check_card_count);
    /**
     * Reused buffer for txtMap's position in the window. Index 0 is x and is filled by the posted
     * cacheTxtMapLocation.
     */
    private final int[] locationInWindow = new int[2];

    public BaseSelectToolbar(Context context) {
        this(context, null);
    }

    public BaseSelectToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 read below is the first attribute of the BaseSelectToolbar styleable. The
        // TypedArray is recycled before the value is used, and the value is already a String by
        // then.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseSelectToolbar, 0, 0);
        String checkCountFormat = typedArray.getString(0);
        typedArray.recycle();
        if (!StringUtils.isEmpty(checkCountFormat)) {
            this.checkCountFormat = checkCountFormat;
        }

        // Must run before refreshCheckCount and the txtMap call below, because both touch bound
        // views.
        ButterKnife.bind(this, inflate(context, R.layout.view_select_toolbar, this));

        // Fills the count label from the format at 0 before anything is selected.
        refreshCheckCount(0);
        txtMap.setVisibility(GONE);
    }

    // Advance

    public void enableGroup(boolean enable) {
        boxGroup.setEnabled(enable);
        boxGroup.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setGroup(BaseGroup group) {
        txtGroup.setText(group.getName());
        txtGroupCount.setText(String.format(ResourceUtil.getString(R.string.number_bracket), group.getStackCount()));
        // Only Salesforce groups get the logo at the start of the text, with spacing_4 padding.
        // Every other group clears the compound drawables, so a logo from an earlier group does
        // not stay on a reused toolbar.
        if (Group.isSalesforceGroup(group)) {
            Drawable icSalesforce = ContextCompat.getDrawable(context, R.drawable.image_logo_salesforce);
            txtGroup.setCompoundDrawablesRelativeWithIntrinsicBounds(icSalesforce, null, null, null);
            txtGroup.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.spacing_4));
        } else {
            txtGroup.setCompoundDrawables(null, null, null, null);
        }
    }

    public void showGroupGuide(boolean show) {
        // The guide only appears while boxGroup is enabled, so enableGroup(true) has to come
        // first. The flag mirrors the visibility so changeCheckState can restore it later.
        if (show && boxGroup.isEnabled()) {
            boxGroupGuide.setVisibility(VISIBLE);
            groupGuideShown = true;
        } else {
            groupGuideShown = false;
            boxGroupGuide.setVisibility(GONE);
        }
    }

    public void enableSort(boolean enable) {
        boxSort.setEnabled(enable);
        boxSort.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableCheckSort(boolean enable) {
        boxCheckSort.setEnabled(enable);
        boxCheckSort.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Hides both the content-row check button and the guide-panel check button. It also sets
     * checkable, so state changes are ignored while checks are disabled.
     */
    public void enableCheck(boolean enable) {
        checkable = enable;
        boxCheck.setEnabled(enable);
        boxCheck.setVisibility(enable ? VISIBLE : GONE);
        boxCheckGuide.setEnabled(enable);
        boxCheckGuide.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Unlike enableCheck, this keeps both buttons visible and dims them to half opacity when
     * disabled. It leaves checkable unchanged.
     */
    public void enableBtnCheck(boolean enable) {
        boxCheck.setEnabled(enable);
        boxCheck.setAlpha(enable ? 1F : 0.5F);
        boxCheckGuide.setEnabled(enable);
        boxCheckGuide.setAlpha(enable ? 1F : 0.5F);
    }

    @OnClick({R.id.box_check, R.id.box_check_guide})
    public void onClickCheck() {
        dispatchCheckState(State.STATE_CHECKABLE);
    }

    @OnClick(R.id.box_check_all)
    void onClickCheckAll() {
        // Select-all toggles between CHECKABLE and ALL_CHECKED. In NOT_CHECKED the click does
        // nothing.
        switch (state) {
            case STATE_CHECKABLE:
                dispatchCheckState(State.STATE_ALL_CHECKED);
                break;

            case STATE_ALL_CHECKED:
                dispatchCheckState(State.STATE_CHECKABLE);
                break;

            case STATE_NOT_CHECKED:
            default:
                break;
        }
    }

    public void refreshCheckCount(int count) {
        // Negative counts are shown as 0. For example, with a format of "%d selected", a count of
        // -3 is shown as "0 selected".
        txtCheckCount.setText(String.format(checkCountFormat, Math.max(count, 0)));
    }

    @OnClick(R.id.box_cancel)
    void onClickCancel() {
        dispatchCheckState(State.STATE_NOT_CHECKED);
    }

    public void enableCancel(boolean enable) {
        boxCancel.setEnabled(enable);
        boxCancel.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Order matters: views are updated first, then the keyboard is hidden, then the listener hears
     * the requested state. The listener is called even when changeCheckState returned early
     * because checkable is false.
     */
    private void dispatchCheckState(State state) {
        changeCheckState(state);
        KeyboardUtils.hideKeyboard(activity);
        checkListener.onClickCheck(state);
    }

    public void enableMap(OnClickListener listener) {
        txtMap.setVisibility(VISIBLE);
        // A window position is only meaningful after layout, so the measurement is posted to the
        // view's queue to run after the pending layout pass.
        txtMap.post(this::cacheTxtMapLocation);
        txtMap.setOnClickListener(listener);
    }

    private void cacheTxtMapLocation() {
        txtMap.getLocationInWindow(locationInWindow);
    }

    // Guide

    public void setGuideText(String guide) {
        // guideShown stays true after this call, so each later return to STATE_NOT_CHECKED reopens
        // the guide panel instead of the content row.
        guideShown = true;
        boxContent.setVisibility(GONE);
        boxGroupGuide.setVisibility(GONE);
        boxContentCheck.setVisibility(GONE);
        boxGuide.setVisibility(VISIBLE);
        txtGuide.setText(guide);
    }

    public void setSortGravity(int gravity) {
        // txtSort's parent must be a FrameLayout for this cast to succeed.
        FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) txtSort.getLayoutParams();
        textParams.gravity = gravity;
        txtSort.requestLayout();
    }

    public void setSortAlignLeft() {
        // Hiding the spacer and giving boxSort a half_large start margin moves the sort box to the
        // left. boxSort's parent must be a ConstraintLayout.
        boxEmptyContainer.setVisibility(GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) boxSort.getLayoutParams();
        layoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.half_large));
        boxSort.requestLayout();
    }

    // Others

    public void changeCheckState(State state) {
        // While checks are disabled, neither the stored state nor any view changes.
        if (!checkable) {
            return;
        }

        setState(state);

        switch (state) {
            case STATE_CHECKABLE:
                // Entering check mode hides the content, group-guide and guide panels and shows
                // the check row. The button label is reset to select-all.
                txtCheckAll.setText(R.string.word_check_all);
                boxContent.setVisibility(GONE);
                boxGroupGuide.setVisibility(GONE);
                boxGuide.setVisibility(GONE);
                boxContentCheck.setVisibility(VISIBLE);
                break;

            case STATE_ALL_CHECKED:
                // Only the label changes here; the panels stay as STATE_CHECKABLE left them.
                txtCheckAll.setText(R.string.word_check_cancel);
                break;

            case STATE_NOT_CHECKED:
                // Brings back the panel that was showing before check mode. That is the guide
                // panel if setGuideText was called; otherwise the content row, plus the group
                // guide if showGroupGuide(true) was last applied.
                if (guideShown) {
                    boxGuide.setVisibility(VISIBLE);
                } else {
                    boxContent.setVisibility(VISIBLE);
                    if (groupGuideShown) {
                        boxGroupGuide.setVisibility(VISIBLE);
                    }
                }

                boxContentCheck.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void setTextCheck(String content) {
        txtCheck.setText(content);
    }

    public void scrollShadow(int dy) {
        // View.scrollTo is absolute, so dy is used as the total offset rather than a delta,
        // bounded by 0 and the shadow's current height.
        scrollTo(0, IntClamp.between(0, topShadow.getHeight(), dy));
    }

    public int getDefaultToolbarHeight() {
        // The select_toolbar_height dimension in pixels, read at bind time. It does not depend on
        // the current layout.
        return height;
    }

    public int getTopShadowHeight() {
        return topShadow.getHeight();
    }

    public void setTopShadowHeight(int height) {
        // Changes the existing layout params in place, so requestLayout is needed for the new
        // height to take effect.
        topShadow.getLayoutParams().height = height;
        topShadow.requestLayout();
    }

    public State getState() {
        return state;
    }

    /**
     * Stores the state only. Unlike changeCheckState, it updates no views and ignores checkable.
     */
    public void setState(State state) {
        this.state = state;
    }

    public int getTxtMapLocationInWindowStart() {
        // Measure now if the posted measurement has not run yet
        if (locationInWindow[0] == 0) {
            txtMap.getLocationInWindow(locationInWindow);
        }
        // A stored x of 0 counts as not yet measured, so a view that really sits at x = 0 is
        // measured again on every call.
        return locationInWindow[0];
    }

    public int getTxtMapWidth() {
        return txtMap.getWidth();
    }
}
