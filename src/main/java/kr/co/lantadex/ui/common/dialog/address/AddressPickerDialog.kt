/*
 * Lists the addresses passed in through the dialog's arguments and reports the user's choice to
 * onAddressSetListener. newInstance copies the list into the Bundle under ADDRESS_KEY.
 * onViewCreated reads it back into addressList before initList fills the adapter, so that order
 * must hold. A tap on a row calls onAddressSet with that address but does not dismiss the dialog,
 * while the cancel button calls onDeleteAddress and then dismisses. The binding exists only
 * between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.common.dialog.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogAddressPickerBinding
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.common.listener.ItemClickListener
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager

class AddressPickerDialog : BaseDialog() {

    /**
     * This field is not stored in the arguments, so it is null again when the system recreates the
     * dialog, and the callbacks then do nothing.
     */
    var onAddressSetListener: OnAddressSetListener? = null
    lateinit var addressList: ArrayList<String>

    private var binding: DialogAddressPickerBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAddressPickerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAddressList()
        initCancelButton()
        initList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadAddressList() {
        // A missing argument gives an empty list, not a crash.
        addressList = arguments?.getStringArrayList(ADDRESS_KEY) ?: arrayListOf()
    }

    private fun initCancelButton() {
        requireBinding.btnTextButtonLayout.setOnCancelListener {
            onAddressSetListener?.onDeleteAddress()
            dismiss()
        }
    }

    private fun initList() {
        requireBinding.list.layoutManager = object : WrapLinearLayoutManager(appContext, appContext.resources.getDimensionPixelSize(R.dimen.expert_address_popup_max_height)) {
            override fun isAutoMeasureEnabled() = true
        }

        requireBinding.list.adapter = AddressListAdapter(appContext).apply {
            addAll(addressList)
            setOnClickItemListener(ItemClickListener {
                onAddressSetListener?.onAddressSet(it)
            })
        }
    }

    interface OnAddressSetListener {
        fun onAddressSet(address: String)
        fun onDeleteAddress()
    }

    companion object {
        const val ADDRESS_KEY = "ADDRESS_KEY"

        fun newInstance(addressList: List<String>) =
            AddressPickerDialog().apply {
                    arguments = Bundle().apply {
                    putStringArrayList(ADDRESS_KEY, ArrayList(addressList))
                }
            }
    }
}
