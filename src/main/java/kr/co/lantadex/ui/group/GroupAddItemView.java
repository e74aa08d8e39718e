/*
 * A list row that switches between a tappable add prompt (plus icon and label) and a text field
 * for the new group name. Tapping the row or binding ADD mode shows the field, opens the keyboard
 * and calls the listener's onClick. Pressing the keyboard's Done action sends the trimmed text to
 * onAdd, and EDIT mode hides the box. The listener must be set before the row can be tapped or
 * bound in ADD mode, because those paths call it.
 */
package kr.co.lantadex.ui.group;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.group.list.GroupListAdapter;
import kr.co.lantadex.util.KeyboardUtils;

public class GroupAddItemView extends BaseItemView<BaseGroup> {

    @BindView(R.id.box_root)
    View boxRoot;
    @BindView(R.id.btn_plus) public View btnPlus;
    @BindView(R.id.txt_group) public View txtGroup;
    @BindView(R.id.input_group_name) public EditText inputView;



    public GroupAddItemView(Context context, DialogHost dialogHost) {
        super(context, dialogHost, null);

        // Inflates the layout into this view and binds the annotated fields. bindInputListener and
        // setInputView below use inputView, so this has to run first.
        ButterKnife.bind(this, inflate(context, R.layout.view_group_add_item, this));
        bindInputListener();

        // Starts in the prompt state. With false, listener.onClick is skipped, which matters
        // because no listener is set yet.
        setInputView(false);
    }

    public void bind(GroupListAdapter.Mode mode) {

        // Resets to visible first, so a box hidden by an earlier EDIT bind reappears when the mode
        // goes back to NORMAL or ADD.
        setVisibility(VISIBLE);
        switch (mode) {
            case NORMAL:
                setInputView(false);
                break;
            case ADD:
                setInputView(true);
                break;
            case EDIT:
                setVisibility(GONE);
                break;
        }
    }

    private void bindInputListener() {
        inputView.setOnEditorActionListener((textView, actionId, event) -> onEditorAction(textView, actionId, event));
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                // Only the Done action is handled. The text is trimmed, so "  Team " is sent as
                // "Team", and an all-space entry arrives as an empty string. Returning true
                // consumes the action, and any other action id falls through to false.
                listener.onAdd(inputView.getText().toString().trim());
                return true;
        }

        return false;
    }

    public void setInputView(boolean showInput) {

        render(showInput);
        if (showInput) {
            // Fires every time the input opens. With GroupListAdapter as listener, this switches
            // its mode to ADD. The rebind that follows calls this again, and the adapter's mode
            // equality check stops it there.
            listener.onClick();

        }
    }

    public void render(boolean showInput) {

        btnPlus.setVisibility(showInput ? GONE : VISIBLE);
        txtGroup.setVisibility(showInput ? GONE : VISIBLE);
        // Clears the field on every render, so a mode switch or a rebind throws away a half-typed
        // name.
        inputView.setText("");
        inputView.setVisibility(showInput ? VISIBLE : GONE);
        if (showInput) {
            // Requests the keyboard only when the field is shown. Hiding it does not close the
            // keyboard here.
            KeyboardUtils.showKeyboard(inputView);
        }
    }

    public interface GroupAddItemListener {
        public void onClick();

        public void onAdd(String name);
    }

    private GroupAddItemListener listener;

    public void setOnClickListener(GroupAddItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility changes apply to boxRoot only, and this view's own visibility is left as it
        // was.
        boxRoot.setVisibility(visibility);
    }

    @OnClick(R.id.box_root)
    void onClickRoot() {
        // Any tap on the box opens the input, even when it is already open, which also clears the
        // field through render.
        setInputView(true);
    }




}
