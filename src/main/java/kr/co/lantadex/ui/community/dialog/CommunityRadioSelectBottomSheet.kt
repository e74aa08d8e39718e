/*
 * Shows a bottom sheet that lists radio items passed in through the fragment arguments, and passes
 * each item click to the parent fragment and the hosting activity if they implement the click
 * listener. newInstance packs the optional title resource and the items into an Argument in the
 * arguments bundle. onViewCreated reads that Argument back and dismisses the sheet when it is
 * missing. When the view is destroyed, the same parent and activity check is used to send the
 * hidden notification, and then the binding is cleared.
 */
package kr.co.lantadex.ui.community.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetCommunityRadioSelectBinding

class CommunityRadioSelectBottomSheet : BottomSheetDialogFragment() {
    private var binding: BottomSheetCommunityRadioSelectBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; outside that
     * window binding is null and this throws.
     */
    private val getBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetNoDragDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetCommunityRadioSelectBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the sheet was built without newInstance, and the sheet then dismisses
        // before touching any views.
        val argument = arguments?.getParcelable<Argument>(ARGUMENT_KEY)

        if (argument == null) {
            dismiss()
            return
        }

        expandBottomSheet()

        // title is a string resource id, and a null title hides the title view instead of leaving
        // an empty row.
        argument.title?.let {
            getBinding.txtTitle.setText(it)
        } ?: getBinding.txtTitle.run {
            visibility = View.GONE
        }
        getBinding.list.layoutManager = LinearLayoutManager(context)
        getBinding.list.adapter =
            RadioAdapter(object : OnRadioItemClickListener {
                override fun onClickItem(radio: Radio) {
                    // The parent fragment and the activity are checked separately, so if both
                    // implement the listener, both get the same click.
                    if (parentFragment is OnRadioItemClickListener) {
                        (parentFragment as OnRadioItemClickListener).onClickItem(radio)
                    }

                    if (activity is OnRadioItemClickListener) {
                        (activity as OnRadioItemClickListener).onClickItem(radio)
                    }
                }
            })
            .apply {
                submitList(argument.items)
            }
    }

    private fun expandBottomSheet() {
        // design_bottom_sheet is the Material sheet container. Clearing its colour leaves only the
        // inflated content's background drawn, and STATE_EXPANDED opens the sheet fully instead of
        // at peek height.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.run {
            setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs every time the view is destroyed, not only when the user dismisses the sheet.
        if (parentFragment is OnSheetHiddenListener) {
            (parentFragment as OnSheetHiddenListener).onHidden()
        }
        if (activity is OnSheetHiddenListener) {
            (activity as OnSheetHiddenListener).onHidden()
        }
        // Cleared after the listeners are notified, so any later getBinding access throws instead
        // of holding on to a dead view.
        binding = null
    }

    @Parcelize
    data class Argument(
        val title: Int?,
        val items: List<RadioUIModel>
    ) : Parcelable

    interface OnRadioItemClickListener {
        fun onClickItem(radio: Radio)
    }

    interface OnSheetHiddenListener {
        fun onHidden()
    }

    companion object RadioSheetFactory {
        /**
         * Private, so newInstance is the only way to supply the Argument that onViewCreated reads.
         */
        private const val ARGUMENT_KEY = "RADIO_SELECT_BOTTOM_SHEET_ARGUMENT_KEY"

        fun newInstance(title: Int?, items: List<RadioUIModel>) =
            CommunityRadioSelectBottomSheet().apply {
                arguments = bundleOf(ARGUMENT_KEY to Argument(title, items))
            }
    }
}
