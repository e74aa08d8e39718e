/*
 * Draws one group row in the group settings screen and turns taps and keyboard actions into
 * listener calls. bind stores the group, fills the name and count, then lets the presenter's state
 * decide which controls show. Every handler reads the stored group, so bind must run before any
 * click or edit. The listener is taken from the presenter, and the presenter's state also gates
 * whether checking and editing act.
 */
package kr.co.lantadex.ui.group.settings.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.binding.ViewGroupSettingsItemBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil

@SuppressLint("ViewConstructor")
class GroupItemView(
    context: Context,
    private val presenter: GroupSettingsPresenter
) : BaseView(context) {

    interface GroupItemListener {
        fun onCheckItem(group: BaseGroup, isChecked: Boolean)
        fun onClickItem(group: BaseGroup)
        fun onClickEdit(group: BaseGroup)
        fun onClickDelete(group: BaseGroup)
        fun onSubmitEdit(group: BaseGroup)
        fun onCancel()
    }

    private val binding: ViewGroupSettingsItemBinding =
        ViewGroupSettingsItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The cast happens when the row is built, so the presenter's itemViewListener must already be
     * a GroupItemListener or construction throws.
     */
    private val listener: GroupItemListener = presenter.itemViewListener as GroupItemListener

    /**
     * Set only by bind; handlers or enableInputBox used before bind throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var group: BaseGroup

    init {
        initEditorListener()
        binding.boxGroup.setOnClickListener { handleItemClick() }
        binding.btnDelete.setOnClickListener { handleDelete() }
        binding.btnEdit.setOnClickListener { handleEdit() }
        binding.checkbox.setOnCheckedChangeListener { _, isChecked -> handleCheck(isChecked) }
    }

    private fun initEditorListener() {
        binding.inputGroupName.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the Done action submits, and the text is trimmed first, so "  Team  " is
                // saved as "Team".
                EditorInfo.IME_ACTION_DONE -> submitName(binding.inputGroupName.text.toString().trim())
            }
            // The lambda returns false whatever submitName returns, so the editor's default
            // handling for the action still runs.
            false
        }
    }

    fun bind(group: BaseGroup) {
        this.group = group

        val isSalesforce = Group.isSalesforceGroup(group)

        binding.imgSalesforce.visibility = if (isSalesforce) View.VISIBLE else View.GONE
        binding.txtGroup.text = group.name
        val txtCount = binding.txtCount
        txtCount.text = String.format(ResourceUtil.getString(R.string.unit_sheet), group.stackCount)

        // Runs after the text is filled, so the state chooses visibility, checkbox and enablement
        // for this row.
        presenter.state.render(this, group)
    }

    fun check(isChecked: Boolean) {
        binding.checkbox.setCheckedSilently(isChecked)
    }

    fun enable(isEnabled: Boolean) {
        // Only dims the row to 30% opacity; clicks on it still reach the handlers.
        binding.boxGroup.alpha = if (isEnabled) 1f else 0.3f
    }

    fun setCheckable(isCheckable: Boolean) {
        // Blocks direct taps on the checkbox, but a row tap can still toggle it through
        // handleItemClick when the state is checkable.
        binding.checkbox.isClickable = isCheckable
    }

    fun setGroupNameVisible(visibility: Int) {
        binding.txtGroup.visibility = visibility
    }

    fun setCheckboxVisible(visibility: Int) {
        binding.checkbox.visibility = visibility
    }

    fun setCheckboxEnable(isEnabled: Boolean) {
        binding.checkbox.alpha = if (isEnabled) 1f else 0.3f
    }

    fun setCountVisible(visibility: Int) {
        binding.txtCount.visibility = visibility
    }

    fun setDeleteButtonVisible(visibility: Int) {
        binding.btnDelete.visibility = visibility
    }

    fun setEditButtonVisible(visibility: Int) {
        binding.btnEdit.visibility = visibility
    }

    fun setInputBoxVisible(visibility: Int) {
        binding.inputGroupName.visibility = visibility
    }

    fun enableInputBox() {
        binding.inputGroupName.setText(group.name)
        // Posted so the cursor moves after the new text is applied, e.g. "Sales" puts it at index
        // 5.
        binding.inputGroupName.post { moveCursorToEnd() }
        KeyboardUtils.showKeyboard(binding.inputGroupName)
    }

    private fun moveCursorToEnd() {
        binding.inputGroupName.setSelection(group.name.length)
    }

    private fun handleItemClick() {
        // In a checkable state a row tap toggles the checkbox, and the click is still reported
        // afterwards.
        if (presenter.state.isCheckable) {
            handleCheck(!binding.checkbox.isChecked)
        }
        listener.onClickItem(group)
    }

    private fun handleCheck(isChecked: Boolean) {
        // Updates the box before notifying, so the row already shows the new check state.
        check(isChecked)
        listener.onCheckItem(group, isChecked)
    }

    private fun handleDelete() {
        listener.onClickDelete(group)
    }

    private fun handleEdit() {
        // Edit taps are ignored unless the state allows editing.
        if (presenter.state.isEditable) {
            listener.onClickEdit(group)
        }
    }

    private fun submitName(name: String): Boolean {
        // Renames the bound group in place, so the presenter receives this same object with the
        // new name.
        group.setName(name)
        listener.onSubmitEdit(group)
        return true
    }
}
