/*
 * Draws one group row and turns its taps into ItemActionListener callbacks. bind() stores the
 * group and mode, resets the alpha and the name field, and then picks which controls show. ADD
 * dims the row, NORMAL shows the checkbox and count, and EDIT shows the delete and edit buttons,
 * or an inline name field for the group whose id matches selectedGroupId. The editing flag set in
 * bind decides the click handlers: while a rename is open, delete and edit taps are ignored and
 * row taps cancel. The listener must be set before any tap or IME Done, because the handlers call
 * it directly.
 */
package kr.co.lantadex.ui.group.list;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.ResourceUtil;

public class GroupListItemView extends BaseItemView<BaseGroup> {

    @BindView(R.id.checkbox)
    SilentCheckBox checkbox;

    @BindView(R.id.btn_delete)
    View btnDelete;

    @BindView(R.id.txt_group)
    TextView txtGroup;

    @BindView(R.id.input_group_name)
    EditText inputView;

    @BindView(R.id.txt_count)
    TextView txtCount;

    @BindView(R.id.btn_edit)
    View btnEdit;

    @BindView(R.id.img_salesforce)
    AppCompatImageView imgSalesforce;

    @BindView(R.id.border_top)
    View borderTop;

    @BindView(R.id.border_bottom)
    View borderBottom;

    @BindView(R.id.box_root)
    View boxRoot;

    private BaseGroup group;
    private GroupListAdapter.Mode mode;
    private ItemActionListener listener;

    /**
     * True only in EDIT mode while some group is being renamed (selectedGroupId >= 0). Every bind
     * sets it back to false first.
     */
    private boolean editing = false;

    public interface ItemActionListener {
        void onClickGroup(BaseGroup group);
        void onClickDelete(BaseGroup group);
        void onClickEdit(BaseGroup group);
        void onClickCancel();
        void onEdit(BaseGroup group, String name);
    }

    public GroupListItemView(Context context, BaseFragment f) {
        super(context, f, null);
        View v = inflate(context, R.layout.view_group_list_item, this);
        ButterKnife.bind(this, v);

        setInputEditorListener();
        checkbox.setButtonDrawable(R.drawable.selector_listmenu_control_filtercheck);
    }

    public void setOnClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bind(BaseGroup group, GroupListAdapter.Mode mode, long selectedGroupId) {
        this.group = group;
        this.mode = mode;
        editing = false;

        txtGroup.setText(group.getName());
        boxRoot.setAlpha(1f);
        checkbox.setAlpha(1f);
        setInputView(false);

        boolean isSalesforce = Group.isSalesforceGroup(group);
        imgSalesforce.setVisibility(isSalesforce ? VISIBLE : GONE);

        switch (mode) {
            case ADD:
                boxRoot.setAlpha(0.3f);
                setGroupItem(true);
                break;
            case NORMAL:
                setGroupItem(true);
                break;
            case EDIT:
                // A negative id means no rename is open, so -1 leaves editing false and a row tap
                // starts an edit instead of cancelling. editing is set before the total/unset
                // check, so those rows also cancel an open edit when tapped.
                editing = selectedGroupId >= 0;
                // The "total" and "unset" groups cannot be edited
                if ("total".equals(group.getCategory()) || "unset".equals(group.getCategory())) {
                    boxRoot.setAlpha(0.3f);
                    setGroupItem(true);
                    return;
                }

                if (isSalesforce) {
                    setSalesforceEditState();
                } else {
                    setGroupItem(false);
                }

                // With no rename open, every editable row keeps its buttons at full opacity.
                if (!editing) return;

                // Only the row being renamed shows the text field, and every other row is dimmed
                // to 0.3 alpha.
                if (selectedGroupId == group.getId()) {
                    setInputView(true);
                } else {
                    boxRoot.setAlpha(0.3f);
                }
                break;
        }
    }

    /**
     * noEdit true shows the checkbox and the count (unit_sheet filled with getStackCount()) and
     * hides delete and edit. false hides the checkbox and the count and shows delete and edit.
     */
    private void setGroupItem(boolean noEdit) {
        checkbox.setVisibility(noEdit ? VISIBLE : GONE);
        btnDelete.setVisibility(noEdit ? GONE : VISIBLE);
        btnEdit.setVisibility(noEdit ? GONE : VISIBLE);
        if (noEdit) {
            txtCount.setVisibility(VISIBLE);
            txtCount.setText(String.format(ResourceUtil.getString(R.string.unit_sheet), group.getStackCount()));
        } else {
            txtCount.setVisibility(GONE);
        }
    }

    /**
     * Salesforce groups in EDIT mode keep a faded checkbox and the edit button, but lose delete
     * and the count.
     */
    private void setSalesforceEditState() {
        checkbox.setAlpha(0.3f);
        checkbox.setVisibility(VISIBLE);
        btnDelete.setVisibility(GONE);
        btnEdit.setVisibility(VISIBLE);
        txtCount.setVisibility(GONE);
    }

    public void check(boolean check) {
        checkbox.setChecked(check);
    }

    public void showBorder(boolean top, boolean bottom) {
        borderTop.setVisibility(top ? VISIBLE : GONE);
        borderBottom.setVisibility(bottom ? VISIBLE : GONE);
    }

    private void setInputEditorListener() {
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            // Only IME Done submits, and other actions return false so default handling runs. The
            // name is trimmed, so a blank entry reaches onEdit as an empty string.
            listener.onEdit(group, inputView.getText().toString().trim());
            return true;
        });
    }

    /**
     * bind calls this with false, which shows delete and edit. bind then relies on the mode branch
     * after it to set their final visibility.
     */
    public void setInputView(boolean edit) {
        btnDelete.setVisibility(edit ? GONE :VISIBLE);
        btnEdit.setVisibility(edit ? GONE :VISIBLE);
        txtGroup.setVisibility(edit ? GONE : VISIBLE);
        inputView.setVisibility(edit ? VISIBLE : GONE);

        if (edit) {
            inputView.setText(group.getName());
            // Posting the cursor move defers it until after this method returns; it then places
            // the cursor after the last character of the name.
            inputView.post(this::moveCursorToEnd);
            KeyboardUtils.showKeyboard(inputView);
        }
    }

    private void moveCursorToEnd() {
        inputView.setSelection(inputView.getText().toString().length());
    }

    @OnClick({R.id.checkbox, R.id.box_root})
    void onClick() {
        // In ADD mode, or while a rename is open, a row tap cancels. In EDIT mode with no rename
        // open it starts renaming this group. In any other mode it selects the group.
        if (GroupListAdapter.Mode.ADD.equals(mode)) {
            listener.onClickCancel();
        } else if (GroupListAdapter.Mode.EDIT.equals(mode)) {
            if (editing) {
                listener.onClickCancel();
            } else {
                listener.onClickEdit(group);
            }
        } else {
            listener.onClickGroup(group);
        }
    }

    @OnClick(R.id.btn_delete)
    void onClickDelete() {
        if (editing) {
            return;
        }
        listener.onClickDelete(group);
    }

    @OnClick(R.id.btn_edit)
    void onClickEdit() {
        if (editing) {
            return;
        }
        // The field is shown at once, before the listener is told. editing is not set here, so it
        // becomes true only on the next bind with a non-negative selectedGroupId.
        setInputView(true);
        listener.onClickEdit(group);
    }
}
