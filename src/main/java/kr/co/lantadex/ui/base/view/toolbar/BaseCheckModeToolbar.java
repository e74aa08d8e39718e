/*
 * Check-mode bottom bar with a row of action buttons and a complete button, typed by the kind of
 * checked item. The constructor inflates the shared layout into itself and binds its views and
 * click handlers. Callers then supply the adapter that holds the checked state, choose which
 * buttons show, and feed in the checked count for the complete label. Group and memo clicks first
 * ask warnIfEmpty, which can stop them with a toast, and then hand off to the subclass's abstract
 * hooks; the more button goes straight to showBottomSheet.
 */
package kr.co.lantadex.ui.base.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.common.listener.CheckModeController;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.Toasts;

/**
 * Bottom toolbar shown in check mode.
 */
public abstract class BaseCheckModeToolbar<M extends IdentifiableLong> extends BaseBottomToolbar {
    protected CheckableListAdapter<M> checkModeListener;
    protected CheckModeController checkModeCallback;

    @BindView(R.id.box_check_mode_toolbar)
    protected View boxCheckModeToolbar;
    @BindView(R.id.btn_group)
    protected TextView btnGroup;
    @BindView(R.id.btn_memo)
    protected TextView btnMemo;
    @BindView(R.id.btn_sms)
    protected TextView btnSms;
    @BindView(R.id.btn_email)
    protected TextView btnEmail;
    @BindView(R.id.btn_delete)
    protected TextView btnDelete;
    @BindView(R.id.btn_restore)
    protected TextView btnRestore;
    @BindView(R.id.btn_more)
    protected TextView btnMore;
    @BindView(R.id.btn_complete)
    protected TextView btnComplete;

    /**
     * String shown by warnIfEmpty when nothing is checked; checkEmpty turns that check on or off.
     */
    protected int emptyMessageRes = R.string.alert_empty_checked_card;
    protected boolean checkEmpty = true;

    /**
     * Label for the complete button; when showCountInComplete is set it is used as a format string
     * that receives checkCount.
     */
    protected int completeTextRes = R.string.word_complete;
    protected int checkCount = 0;
    protected boolean showCountInComplete = false;


    public BaseCheckModeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding must follow inflation, since the bound ids live in the inflated layout.
        View container = inflate(context, R.layout.view_check_mode_toolbar, this);
        ButterKnife.bind(this, container);
    }

    public void setCheckModeListener(CheckableListAdapter<M> listener, CheckModeController callback) {
        this.checkModeListener = listener;
        this.checkModeCallback = callback;
    }

    public void setEmptyMessage(int emptyMessageRes) {
        this.emptyMessageRes = emptyMessageRes;
    }

    public void setCheckEmpty(boolean checkEmpty) {
        this.checkEmpty = checkEmpty;
    }

    public BaseCheckModeToolbar(Context context) {
        this(context, null);
    }

    public void refreshCheckCount(int checkCount) {
        this.checkCount = checkCount;
        updateCompleteText();
    }

    private void updateCompleteText() {
        if (showCountInComplete) {
            // Negative counts are clamped, so a count of -1 is formatted as 0.
            String text = String.format(ResourceUtil.getString(completeTextRes), Math.max(checkCount, 0));
            btnComplete.setText(text);
        } else {
            btnComplete.setText(completeTextRes);
        }
    }

    /**
     * Disabling also sets GONE, so the button both stops reacting and takes no room in the row.
     */
    public void enableGroupButton(boolean enable) {
        btnGroup.setEnabled(enable);
        btnGroup.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableMemoButton(boolean enable) {
        btnMemo.setEnabled(enable);
        btnMemo.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableEmailButton(boolean enable) {
        btnEmail.setEnabled(enable);
        btnEmail.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableSmsButton(boolean enable) {
        btnSms.setEnabled(enable);
        btnSms.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableDeleteButton(boolean enable) {
        btnDelete.setEnabled(enable);
        btnDelete.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableRestoreButton(boolean enable) {
        btnRestore.setEnabled(enable);
        btnRestore.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableMoreButton(boolean enable) {
        btnMore.setEnabled(enable);
        btnMore.setVisibility(enable ? VISIBLE : GONE);
    }


    public void initBtnComplete(int completeTextRes, boolean showCountInComplete) {
        this.completeTextRes = completeTextRes;
        this.showCountInComplete = showCountInComplete;
        updateCompleteText();
    }

    public void enableCompleteButton(boolean enable) {
        // Complete mode: the bar takes the primary color and the complete button replaces all
        // seven action buttons.
        if (enable) {
            boxCheckModeToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.primary100));
            btnComplete.setVisibility(VISIBLE);
            btnComplete.setEnabled(true);

            enableGroupButton(false);
            enableMemoButton(false);
            enableEmailButton(false);
            enableSmsButton(false);
            enableDeleteButton(false);
            enableRestoreButton(false);
            enableMoreButton(false);
        } else {
            boxCheckModeToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.contents000));
            btnComplete.setVisibility(GONE);
            btnComplete.setEnabled(false);
        }
    }

    public void activateCompleteButton(boolean enable) {
        // Dims the whole bar to 30% opacity but disables only the complete button.
        boxCheckModeToolbar.setAlpha(enable ? 1.0F : 0.3F);
        btnComplete.setEnabled(enable);
    }

    @OnClick(R.id.btn_group)
    void onClickGroup() {
        if (warnIfEmpty()) {
            return;
        }
        setGroup();
    }

    @OnClick(R.id.btn_memo)
    void onClickMemo() {
        if (warnIfEmpty()) {
            return;
        }
        setMemo();
    }

    /**
     * Unlike group and memo, no empty check runs before the bottom sheet.
     */
    @OnClick(R.id.btn_more)
    void onClickMore() {
        showBottomSheet();
    }

    protected boolean warnIfEmpty() {
        // Blocks only when the check is on, an adapter is set and that adapter reports nothing
        // checked; with no adapter, clicks always go through.
        boolean isEmpty = checkEmpty && checkModeListener != null && checkModeListener.isCheckedEmpty();
        if (isEmpty) {
            Toasts.showShort(context, emptyMessageRes);
        }
        return isEmpty;
    }

    public abstract void showBottomSheet();

    public abstract void setGroup();

    public abstract void setMemo();

    public interface ToolbarLifecycle {
        void setup();

        void tearDown();
    }
}
