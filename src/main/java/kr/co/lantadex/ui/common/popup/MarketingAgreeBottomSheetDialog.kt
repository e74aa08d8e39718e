/*
 * Shows a bottom sheet that asks the member to agree to marketing messages, with the member's name
 * at the start of the title. The name travels from newInstance into the fragment arguments as a
 * Parcelable Argument, and onViewCreated reads it back to build the title. Both buttons report to
 * the host context through MarketingAgreeListener and do not close the sheet themselves. The
 * binding is only valid between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.common.popup

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.StringUtils
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogMarketingAgreeBinding

class MarketingAgreeBottomSheetDialog: BottomSheetDialogFragment() {

    private var _binding: DialogMarketingAgreeBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMarketingAgreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val agruement = arguments?.getParcelable<Argument>(ARGUMENT_KEY)

        showTitle(agruement?.name)
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    private fun showTitle(name: String?) {
        // A null or blank name falls back to the word_member string, so the title always starts
        // with some name.
        val memberName   = name?.takeIf { StringUtils.isNotNullNorBlank(it) } ?: requireContext().resources.getString(R.string.word_member)
        val sir = requireContext().resources.getString(R.string.word_sir)
        val title = requireContext().resources.getString(R.string.marketing_agree_title)

        binding.txtTitle.text = SpannableStringBuilder().run {
            val color = ContextCompat.getColor(requireContext(), R.color.secondary100)
            // On a new builder, start is 0, so the color covers the name plus the word_sir text.
            val start = length
            val colorFilterSpan = ForegroundColorSpan(color)
            append(memberName)
            append(sir)
            // With an exclusive end, text appended after this point is not colored. For example,
            // the name "Kim" with the suffix is colored and the title that follows stays plain.
            setSpan(colorFilterSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            append(title)
        }
    }

    private fun bindClickListeners() {
        binding.rdsAgree.setOnClickListener{
            onAgreeClicked()
        }
        binding.txtLater.setOnClickListener {
            onLaterClicked()
        }
    }

    /**
     * Works only when the host context implements MarketingAgreeListener; otherwise the click does
     * nothing.
     */
    private fun onAgreeClicked() {
        (context as? MarketingAgreeListener)?.run {
            onClickAgreeFromMarketingAgreeBottomSheet()
        }
    }

    private fun onLaterClicked() {
        (context as? MarketingAgreeListener)?.run {
            onClickLaterFromMarketingAgreeBottomSheet()
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "MARKETING_AGREE_BOTTOM_SHEET_ARGUMENT_KEY"

        /**
         * Pass the name here instead of setting arguments by hand, so onViewCreated finds it under
         * ARGUMENT_KEY.
         */
        fun newInstance(name: String?): MarketingAgreeBottomSheetDialog {
            val argument = Argument(name)
            val arguments = bundleOf(ARGUMENT_KEY to argument)
            return MarketingAgreeBottomSheetDialog().also {
                it.arguments = arguments
            }
        }
    }

    /**
     * Writes the nullable name as a single string, and createFromParcel reads it back in that same
     * order.
     */
    data class Argument(val name: String?): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(parcel.readString())
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

    }
}
