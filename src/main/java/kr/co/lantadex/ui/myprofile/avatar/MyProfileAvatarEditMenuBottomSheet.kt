/*
 * Shows a three-button bottom sheet for choosing how to change the avatar and passes the choice to
 * its host. The theme is set in onCreate, the binding is created in onCreateView and released in
 * onDestroyView, and the buttons are wired in onViewCreated. Each tap looks for an
 * AvatarEditMenuListener on the activity first, then on the parent fragment, calls the matching
 * callback and closes the sheet.
 */
package kr.co.lantadex.ui.myprofile.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.AvatarEditMenuBinding

class MyProfileAvatarEditMenuBottomSheet : BottomSheetDialogFragment() {
    private var _binding: AvatarEditMenuBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = AvatarEditMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is the hosting activity, or else the parent fragment
        binding.btnGallery.setOnClickListener {
            val frm = (activity as? AvatarEditMenuListener) ?: (parentFragment as? AvatarEditMenuListener)
            // If no listener is found the callback is skipped, but the sheet still closes.
            frm?.onClickGalleryFromAvatarEditMenuBottomSheet()
            dismissAllowingStateLoss()
        }

        binding.btnSns.setOnClickListener {
            val frm = (activity as? AvatarEditMenuListener) ?: (parentFragment as? AvatarEditMenuListener)
            frm?.onClickSnsFromAvatarEditMenuBottomSheet()
            dismissAllowingStateLoss()
        }

        binding.btnTakePhoto.setOnClickListener {
            val frm = (activity as? AvatarEditMenuListener) ?: (parentFragment as? AvatarEditMenuListener)
            frm?.onClickTakePhotoFromAvatarEditMenuBottomSheet()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        _binding = null
    }

    companion object {
        fun getInstance() = MyProfileAvatarEditMenuBottomSheet()
    }
}
