/*
 * Shows a guide dialog whose title and description come from the arguments that newInstance
 * stores, with empty text when either one is missing; the confirm button only dismisses it. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.myprofile.expert.enhancement

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kr.co.lantadex.binding.DialogExpertEnhancementCompletionGuideBinding
import kr.co.lantadex.ui.base.BaseDialog

/**
 * Shown on the expert profile once the enhancement flow is complete: a title, a description and a
 * confirm button that closes it.
 */
class ExpertEnhancementCompletionGuideDialog : BaseDialog() {
    private var binding: DialogExpertEnhancementCompletionGuideBinding? = null
    /**
     * Throws if read while binding is null, so it may only be used while the view exists.
     */
    private val self: DialogExpertEnhancementCompletionGuideBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExpertEnhancementCompletionGuideBinding.inflate(inflater, container, false)
        return self.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the layout's own shape visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        self.txtTitle.text = arguments?.getString(KEY_TITLE).orEmpty()
        self.txtDescription.text = arguments?.getString(KEY_DESCRIPTION).orEmpty()
        self.btnConfirm.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog holds no views once its view is destroyed.
        binding = null
    }

    companion object {
        private const val KEY_TITLE = "EXPERT_ENHANCEMENT_COMPLETION_GUIDE_TITLE"
        private const val KEY_DESCRIPTION = "EXPERT_ENHANCEMENT_COMPLETION_GUIDE_DESCRIPTION"

        fun newInstance(title: String, description: String): ExpertEnhancementCompletionGuideDialog =
            ExpertEnhancementCompletionGuideDialog().apply {
                arguments = bundleOf(KEY_TITLE to title, KEY_DESCRIPTION to description)
            }
    }
}
