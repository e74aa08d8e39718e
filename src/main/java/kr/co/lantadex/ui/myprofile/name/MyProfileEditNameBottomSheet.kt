/*
 * Bottom sheet for editing the profile name. It is created with an optional current name in its
 * arguments and prefills the input with it. The save button stays enabled only while the text is
 * not blank. Tapping save passes the text to the hosting activity, or else to the parent fragment,
 * through EditNameBottomSheetListener, and then dismisses the sheet. Focusing the input expands
 * the sheet fully.
 */
package kr.co.lantadex.ui.myprofile.name

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.MyProfileEditNameBottomSheetBinding

/**
 * 마이프로필 이름 편집 BottomSheet
 *
 */
class MyProfileEditNameBottomSheet : BottomSheetDialogFragment() {
    private var _binding: MyProfileEditNameBottomSheetBinding? = null

    /**
     * The binding is valid only between onCreateView and onDestroyView; checkNotNull throws if it
     * is used outside that window.
     */
    private val binding get() = checkNotNull(_binding)

    @Parcelize
    data class Argument(
        val name:String? // 기존 이름
    ): Parcelable
    companion object {
        private const val ARGUMENT_KEY = "MY_PROFILE_EDIT_NAME_BOTTOM_SHEET_ARGUMENT_KEY"
        fun newInstance(
            name:String? = null
        ): MyProfileEditNameBottomSheet {
            return MyProfileEditNameBottomSheet().apply {
                arguments = bundleOf(
                    ARGUMENT_KEY to Argument(name)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyProfileEditNameBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are missing the name is null, which initInputName turns into an empty
        // field.
        val argument = arguments?.getParcelable<Argument>(ARGUMENT_KEY)

        initInputName(argument?.name)
        initSaveButton()

        binding.inputName.showKeyboard()
        binding.inputName.setOnInputFocusChangeListener { _, hasFocus -> expandOnFocus(this, hasFocus)  }
    }

    private fun expandOnFocus(fragment: MyProfileEditNameBottomSheet, hasFocus: Boolean)
    {
        if (hasFocus)
        {
            // This yields null when there is no dialog or the dialog is not a BottomSheetDialog,
            // and in that case the state is left unchanged.
            val bottomSheet = fragment.getDialog()?.takeIf { it is BottomSheetDialog }
                .let { it as BottomSheetDialog?}
                .let { it?.behavior }

            bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initInputName(name: String?) {
        binding.inputName.text = name ?: ""
        binding.inputName.doAfterTextChanged { text -> binding.btnSave.isEnabled = !text.isNullOrBlank() }
    }

    private fun initSaveButton() {
        // The text listener was attached after the prefill, so the initial state is set here. For
        // example, a null name gives an empty field and a disabled button.
        binding.btnSave.isEnabled = !binding.inputName.text.isNullOrBlank()
        binding.btnSave.throttleClick {
            // The activity takes precedence over the parent fragment. If neither implements the
            // listener, the text is dropped but the sheet still dismisses.
            val listener = (activity as? EditNameBottomSheetListener)
                ?: (parentFragment as? EditNameBottomSheetListener)

            listener?.onClickSaveFromEditNameBottomSheet(binding.inputName.text)
            this.dismissAllowingStateLoss()
        }
    }

}
