/*
 * Bottom sheet that lets the user pick one job offer status and returns the choice through the
 * Fragment Result API. newInstance packs the statuses and the currently checked one into a
 * Parcelable Argument stored in the fragment arguments. onCreateView unpacks it and adds one
 * checkable list item per status, or dismisses the sheet when no argument is found. onViewCreated
 * then attaches the group's click listener, which posts the tapped title and closes the sheet. One
 * constant serves as both the request key and the result bundle key.
 */
package kr.co.lantadex.ui.career.offer

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dranotra.designsystem.component.listmenu.ListMenuClickListener
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetJobOfferStatusBinding

class JobOfferStatusBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * This key is public so other code can listen for this request key and read the chosen
         * status from the bundle under the same key.
         */
        const val JOB_OFFER_STATUS_RESULT_KEY = "JOB_OFFER_STATUS_RESULT_KEY"
        private const val JOB_OFFER_STATUS_ARGUMENT_KEY = "JOB_OFFER_STATUS_ARGUMENT_KEY"

        fun newInstance(
            statuses: List<String>,
            checkedStatus: String
        ): JobOfferStatusBottomSheet {
            return JobOfferStatusBottomSheet().apply {
                arguments = bundleOf(
                    JOB_OFFER_STATUS_ARGUMENT_KEY to Argument(
                        statuses = statuses,
                        checkedStatus = checkedStatus
                    )
                )
            }
        }
    }

    /**
     * Being Parcelable lets it travel in the fragment arguments and be restored when the fragment
     * is recreated.
     */
    data class Argument(
        val statuses: List<String>,
        val checkedStatus: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // Fields must be read in the order writeToParcel writes them: the status list
                // first, then the checked status.
                return Argument(
                    parcel.createStringArrayList() as List<String>,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeStringList(statuses)
                writeString(checkedStatus)
            }
        }
    }

    /**
     * The binding exists only between onCreateView and onDestroyView, and the binding getter
     * throws outside that window.
     */
    private var _binding: BottomSheetJobOfferStatusBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetJobOfferStatusBinding.inflate(inflater, container, false)

        // If the arguments or the parcel are missing, for example when the sheet was not built
        // through newInstance, it dismisses itself instead of showing an empty list. The root view
        // is still returned.
        arguments?.getParcelable<Argument>(JOB_OFFER_STATUS_ARGUMENT_KEY)?.let { argument ->
            addStatusOptions(argument.statuses, argument.checkedStatus)
        } ?: dismiss()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    /**
     * Adds one item per status, with its title and tag set to the status string. For statuses [A,
     * B] and checkedStatus B, only B starts checked. Duplicate strings each get an item, and every
     * copy equal to checkedStatus starts checked.
     */
    private fun addStatusOptions(statuses: List<String>, checkedStatus: String) {
        statuses.forEach {
            val listMenuItem = ListMenuItem(requireContext()).apply {
                this.leftArgument = ListMenuItem.LeftArgument.Control(
                    mainTitle = it,
                    checked = it == checkedStatus,
                    controlType = ListMenuItem.ControlType.FILTERCHECK
                )
                this.rightArgument = ListMenuItem.RightArgument.Hidden
                this.tag = it
            }

            binding.rdsGroup.addView(listMenuItem)
        }
    }

    private fun bindListeners() {
        binding.rdsGroup.setOnListMenuRadioControlListener(object : ListMenuClickListener {
            override fun onClick(view: View) {
                // Clicks are ignored when the view is not a ListMenuItem or its left argument is
                // not a Control.
                val item = (view as? ListMenuItem)
                    ?.leftArgument as? ListMenuItem.LeftArgument.Control
                    ?: return

                // The result carries the item's title, which addStatusOptions set to the status
                // string itself.
                val result: Bundle = bundleOf(
                    JOB_OFFER_STATUS_RESULT_KEY to item.mainTitle
                )

                setFragmentResult(JOB_OFFER_STATUS_RESULT_KEY, result)
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        _binding = null
    }
}
