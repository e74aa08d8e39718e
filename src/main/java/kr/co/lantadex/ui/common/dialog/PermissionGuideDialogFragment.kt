/*
 * Shows a permission guide dialog that cannot be cancelled and that passes its confirm tap to a
 * PermissionGuideListener. The listener is looked up on the parent fragment first and then on the
 * host activity. The binding is held only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dranotra.designsystem.extension.throttleClick
import kr.co.lantadex.binding.PermissionGuideBinding

class PermissionGuideDialogFragment : DialogFragment() {

    private var binding: PermissionGuideBinding? = null
    /**
     * Throws if read while binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back press and outside taps will not close the dialog.
        this.isCancelable = false

        binding = PermissionGuideBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.btnConfirm.throttleClick {
            val listener = parentFragment as? PermissionGuideListener
                ?: (activity as? PermissionGuideListener)

            // The confirm tap never dismisses the dialog here; the listener gets the Dialog, and
            // nothing happens if no listener is found.
            listener?.onClickConfirmFromPermissionGuideDialog(dialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    companion object {
        fun newInstance() = PermissionGuideDialogFragment()
    }

    interface PermissionGuideListener {
        fun onClickConfirmFromPermissionGuideDialog(dialog: Dialog?)
    }
}
