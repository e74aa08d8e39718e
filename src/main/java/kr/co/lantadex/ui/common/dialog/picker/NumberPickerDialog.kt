/*
 * Shows a number picker over a range taken from a list of numbers and reports delete or confirm to
 * whichever host implements NumberPickerListener. newInstance packs the numbers and an optional
 * preselected value into an Argument parcel. onViewCreated unpacks it, sets up the picker, and
 * dismisses at once if the argument is absent. Both buttons notify the host and then dismiss with
 * state loss allowed.
 */
package kr.co.lantadex.ui.common.dialog.picker

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kr.co.lantadex.binding.NumberPickerBinding
import kr.co.lantadex.ui.base.BaseDialog

class NumberPickerDialog : BaseDialog() {

    private var binding: NumberPickerBinding? = null
    private val requireBinding get() = binding!!

    interface NumberPickerListener {
        fun onClickDeleteFromNumberPickerDialog()
        fun onClickConfirmFromNumberPickerDialog(number: Int)
    }

    /**
     * setupPicker reads only the first and last entries to set the range, so the values in between
     * are carried but not used.
     */
    data class Argument(val numbers: List<Int>, val selectedNumber: Int?) : Parcelable {
        override fun describeContents() = 0

        // The selected number is written as a presence flag followed by its value, or a single 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(numbers.size)
            numbers.forEach { writeInt(it) }
            // run writes the flag 1 before returning the value, so for numbers [1, 2, 3] with
            // selection 2 the parcel holds 3, 1, 2, 3, 1, 2, and with no selection it ends 3, 1,
            // 2, 3, 0.
            writeInt(selectedNumber?.run {
                writeInt(1)
                this
            } ?: 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    val size = readInt()
                    val numberList: List<Int> = ArrayList<Int>(size).apply { addAll(List(size) { readInt() }) }
                    // The flag is read first, and only a nonzero flag is followed by a value,
                    // which mirrors the write order.
                    Argument(numberList, if (readInt() == 0) null else readInt())
                }

                override fun newArray(size: Int) = arrayOfNulls<Argument?>(size)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NumberPickerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this key the picker is left unset and the dialog dismisses, but setupButtons
        // below still runs.
        arguments?.getParcelable<Argument>("NUMBER_PICKER_DIALOG_ARGUMENT_KEY")?.let {
            setupPicker(it.numbers, it.selectedNumber)
        } ?: dismissAllowingStateLoss()

        setupButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupPicker(numbers: List<Int>, selectedNumber: Int?) {
        requireBinding.picker.apply {
            // numbers must not be empty, because first() and last() throw otherwise. Example: [5,
            // 10, 20] gives a range of 5 to 20 and starts at 5 when nothing is selected.
            minValue = numbers.first()
            maxValue = numbers.last()
            value = selectedNumber ?: numbers.first()
        }
    }

    // Results go to the host activity if it listens, otherwise to the base fragment
    private fun setupButtons() {
        requireBinding.btnTextButtonLayout.apply {
            setOnCancelListener {
                (activity as? NumberPickerListener ?: parentFragment as? NumberPickerListener)?.onClickDeleteFromNumberPickerDialog()
                dismissAllowingStateLoss()
            }
            setOnConfirmListener {
                (activity as? NumberPickerListener ?: parentFragment as? NumberPickerListener)?.onClickConfirmFromNumberPickerDialog(requireBinding.picker.value)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun newInstance(numbers: List<Int>, selectedNumber: Int?) =
            NumberPickerDialog().apply {
                arguments = bundleOf(
                    "NUMBER_PICKER_DIALOG_ARGUMENT_KEY" to Argument(numbers, selectedNumber)
                )
            }
    }
}
