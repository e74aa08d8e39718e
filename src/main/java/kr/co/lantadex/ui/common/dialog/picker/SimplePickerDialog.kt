/*
 * Base dialog that lists PickerItem values read from its arguments and hands a tapped item to
 * onItemSelected. onViewCreated loads the items first and then builds the list and the cancel
 * button. Selecting an item does not dismiss the dialog; only cancel does. The binding exists only
 * between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.common.dialog.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogStringPickerBinding
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager

abstract class SimplePickerDialog<T : PickerItem> : BaseDialog() {

    private var binding: DialogStringPickerBinding? = null
    private val requireBinding get() = binding!!
    /**
     * Filled by loadItems and read by initList, which would throw on the uninitialized lateinit if
     * it ran first.
     */
    private lateinit var items: ArrayList<T>
    var onItemSelected: ((T) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogStringPickerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadItems()
        initList()
        initCancelButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadItems() {
        // Items are read from PICKER_ITEM_LIST_KEY, and a missing list gives an empty picker.
        items = arguments?.getParcelableArrayList<T>("PICKER_ITEM_LIST_KEY") ?: arrayListOf()
    }

    private fun initList() {
        requireBinding.list.apply {
            layoutManager = object : WrapLinearLayoutManager(context, context.resources.getDimensionPixelSize(R.dimen.expert_address_popup_max_height)) {
                override fun isAutoMeasureEnabled() = true
            }

            adapter = PickerListAdapter<T>().apply {
                addAll(this@SimplePickerDialog.items)
                // onItemSelected is read at tap time, so it can be assigned after the list is
                // built.
                onClickItem = { pickerItem ->
                    onItemSelected?.invoke(pickerItem)
                }
            }
        }
    }

    private fun initCancelButton() {
        requireBinding.btnStringPicker.setOnCancelListener {
            dismiss()
        }
    }
}
