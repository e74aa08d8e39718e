/*
 * Header view with a guide label and a select-all toggle that flips between two states of
 * BaseSelectToolbar.State and reports each user flip to a listener. The toggle's label follows the
 * state: the configurable check text when checkable, and the cancel text when all are checked.
 * Callers can also set the state directly through changeCheckState, which updates the label
 * without notifying the listener.
 */
package kr.co.lantadex.ui.common.view.toolbar.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar.State;
import kr.co.lantadex.ui.common.view.component.RecyclerViewHeaderView;
import kr.co.lantadex.util.KeyboardUtils;

public class CheckSelectToolbar extends RecyclerViewHeaderView {

    @BindView(R.id.txt_guide) TextView txtGuide;
    @BindView(R.id.txt_check_all) TextView txtCheckAll;
    @BindView(R.id.box_check_all) View boxCheckAll;

    private OnCheckStateListener checkListener;

    /**
     * The state starts as checkable. The label shown before the first changeCheckState comes from
     * the inflated layout, not from checkTextRes.
     */
    private State checkState = State.STATE_CHECKABLE;
    private int checkTextRes = R.string.word_select;

    /**
     * This overload takes the check-state listener, not a View click listener. It must be set
     * before the box is clicked, because dispatchCheck calls it without a null check.
     */
    public void setOnClickListener(OnCheckStateListener listener) {
        this.checkListener = listener;
    }

    public void setGuideText(String guideText) {
        txtGuide.setText(guideText);
    }

    public void setGuideTextColor(int color) {
        txtGuide.setTextColor(color);
    }

    public ViewGroup.LayoutParams getGuideTextLayoutParams() {
        return txtGuide.getLayoutParams();
    }

    /**
     * The resource is only stored here. It appears the next time changeCheckState moves to the
     * checkable state.
     */
    public void setCheckText(int textRes) {
        this.checkTextRes = textRes;
    }

    public void setCheckTextColor(int color) {
        txtCheckAll.setTextColor(color);
    }

    public CheckSelectToolbar(Context context) {
        this(context, null);
    }

    public CheckSelectToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.view_gallery_select_toolbar, this);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.box_check_all) void onClickCheckAll() {
        // Any state other than these two leaves the click without effect.
        switch (checkState) {
            case STATE_CHECKABLE:
                dispatchCheck(State.STATE_ALL_CHECKED);
                break;
            case STATE_ALL_CHECKED:
                dispatchCheck(State.STATE_CHECKABLE);
                break;
        }
    }

    private void dispatchCheck(State state) {
        // The label and state are updated first and the keyboard is hidden, and only then is the
        // listener told.
        changeCheckState(state);
        KeyboardUtils.hideKeyboard(activity);
        checkListener.onClickCheck(state);
    }

    public void changeCheckState(State state) {
        checkState = state;
        switch (state) {
            case STATE_CHECKABLE:
                txtCheckAll.setText(checkTextRes);
                break;
            case STATE_ALL_CHECKED:
                txtCheckAll.setText(R.string.word_check_cancel);
                break;
        }
    }

    /**
     * A true argument disables the box and dims the label to half opacity. False re-enables the
     * box at full opacity.
     */
    public void enableBtnCheck(boolean hide) {
        boxCheckAll.setEnabled(!hide);
        txtCheckAll.setAlpha(!hide ? 1.0F : 0.5F);
    }

    public void setTxtCheckAllVisibility(int visibility) {
        txtCheckAll.setVisibility(visibility);
    }

    public void setBoxCheckAllClickable(boolean clickable) {
        boxCheckAll.setClickable(clickable);
    }

    public interface OnCheckStateListener {
        void onClickCheck(State state);
    }
}
