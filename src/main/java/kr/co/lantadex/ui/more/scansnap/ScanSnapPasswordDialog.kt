package kr.co.lantadex.ui.more.scansnap

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import kr.co.lantadex.binding.DialogScansnapPasswordBinding
import kr.co.lantadex.ui.base.BaseDialog

/**
 * The callback gets the raw field text, which may be empty. It runs before the dialog is
 * dismissed. A dialog the system recreates (rotation, process restore) has no callback.
 */
class ScanSnapPasswordDialog(
    private val confirmCallback: ((str: String) -> Unit)? = null
) : BaseDialog() {
    private var binding: DialogScansnapPasswordBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Shows the soft keyboard as soon as the window opens, so the password can be typed
            // without tapping the field.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogScansnapPasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a callback the password would go nowhere, and the screen searches for the
        // scanner again when it resumes, so a recreated prompt closes itself.
        if (confirmCallback == null) {
            dismiss()
        }
        binding!!.inputPassword.setInputLayout(binding!!.inputLayoutPassword)
        binding!!.layoutTextButton.setOnCancelListener {
            dismiss()
        }
        binding!!.layoutTextButton.setOnConfirmListener {
            confirmCallback?.invoke(binding!!.inputPassword.text.toString())
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is only valid between onCreateView and onDestroyView, which is what the !!
        // uses rely on. Clearing it stops the dialog from holding the destroyed views.
        binding = null
    }
}
