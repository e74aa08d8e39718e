/*
 * Shows a career search guide as a dialog fragment with a transparent window background and a
 * close button that dismisses it. The binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.expert.update.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.binding.DialogExpertSearchCareerGuideBinding
import kr.co.lantadex.ui.base.BaseDialog

class ExpertSearchCareerGuideDialog : BaseDialog() {
    private var binding: DialogExpertSearchCareerGuideBinding? = null
    /**
     * This throws if it is read outside the view lifecycle, when binding is null.
     */
    private val self: DialogExpertSearchCareerGuideBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExpertSearchCareerGuideBinding.inflate(inflater, container, false)
        return self.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the window background leaves only the inflated layout visible. The dialog is
        // null-checked because the fragment may not have one.
        removeWindowBackground()
        self.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        binding = null
    }

    private fun removeWindowBackground() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
