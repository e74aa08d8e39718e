/*
 * Shows a dialog listing LanguageOption entries and reports a tapped option through
 * onItemSelected. newInstance puts the options, the expert profile and an optional current
 * language into the fragment arguments. onViewCreated reads them and builds a
 * LanguageOptionAdapter from them. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package kr.co.lantadex.ui.expert.update.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogStringPickerBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Language
import kr.co.lantadex.data.entity.expert.LanguageOption
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager

class LanguageOptionsDialog : BaseDialog() {

    var onItemSelected: ((LanguageOption) -> Unit)? = null

    /**
     * Cleared in onDestroyView; viewBinding throws if read outside the view's lifetime.
     */
    private var binding: DialogStringPickerBinding? = null
    private val viewBinding: DialogStringPickerBinding
        get() = binding!!

    private lateinit var items: ArrayList<LanguageOption>
    private lateinit var profile: ExpertProfile
    private var originalLanguage: Language? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogStringPickerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, since initList reads the lateinit items and profile.
        readArguments()
        initList()
        initBtnCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun readArguments() {
        // A missing list gives an empty one, and a missing profile throws
        // IllegalArgumentException, while the original language may be absent.
        items = arguments?.getParcelableArrayList("ITEM_LIST_KEY") ?: arrayListOf()
        profile = arguments?.getParcelable("PROFILE_KEY") ?: throw IllegalArgumentException()
        originalLanguage = arguments?.getParcelable("ORIGINAL_LANGUAGE_KEY")
    }

    private fun initList() {
        with(viewBinding.list) {
            // The list's height is capped by the expert_address_popup_max_height dimension passed
            // to WrapLinearLayoutManager.
            layoutManager = object : WrapLinearLayoutManager(context, context.resources.getDimensionPixelSize(R.dimen.expert_address_popup_max_height)) {
                override fun isAutoMeasureEnabled() = true
            }
            adapter = LanguageOptionAdapter(context, profile, originalLanguage).apply {
                addAll(this@LanguageOptionsDialog.items)
                // The dialog's onItemSelected is read at click time, so it may be set after the
                // list is built.
                onClickItem = {
                    onItemSelected?.invoke(it)
                }
            }
        }
    }

    private fun initBtnCancel() {
        viewBinding.btnStringPicker.setOnCancelListener {
            dismiss()
        }
    }

    companion object {

        fun newInstance(items: List<LanguageOption>, profile: ExpertProfile, language: Language? = null) = LanguageOptionsDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("ITEM_LIST_KEY", ArrayList(items))
                putParcelable("PROFILE_KEY", profile)
                // A null language is stored as null and read back as null in readArguments.
                putParcelable("ORIGINAL_LANGUAGE_KEY", language)
            }
        }
    }
}
