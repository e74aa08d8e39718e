/*
 * Shows an image loaded from a URL together with close and confirm buttons, and relays what
 * happens to the parent fragment. newInstance packs the URL and button text into the arguments,
 * onViewCreated passes them to ImageDialogPresenter, and onStart asks the presenter to size the
 * window. Clicks and Glide load results are forwarded to the presenter, which drives this fragment
 * through the ImageDialogView methods: visibility, listeners, button text, dismissal, and the
 * callbacks that reach ImageDialogListener. Only a parent fragment implementing
 * ImageDialogListener is notified; there is no activity fallback here.
 */
package kr.co.lantadex.ui.teams.team.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogTeamImageBinding
import android.graphics.Point

class TeamImageDialog : AppCompatDialogFragment(), ImageDialogPresenter.ImageDialogView {

    companion object {
        fun newInstance(imageUrl: String, confirmButtonText: String): TeamImageDialog {
            return TeamImageDialog().apply {
                arguments = bundleOf(
                    "TEAM_IMAGE_DIALOG_ARGUMENT_KEY" to Argument(
                        imageUrl = imageUrl, confirmButtonText = confirmButtonText
                    )
                )
            }
        }
    }

    private val presenter: ImageDialogPresenter by lazy { ImageDialogPresenter(this) }

    private var _binding: DialogTeamImageBinding? = null
    private val binding get() = _binding!!

    @Parcelize
    data class Argument(val imageUrl: String, val confirmButtonText: String) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTeamImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument leaves nothing to show, so the dialog closes at once instead of
        // reaching the presenter.
        arguments?.getParcelable<Argument>("TEAM_IMAGE_DIALOG_ARGUMENT_KEY")?.let { arg ->
            presenter.onViewCreated(
                arg.imageUrl,
                arg.confirmButtonText,
            )
        } ?: dismiss()
    }

    override fun onStart() {
        super.onStart()

        presenter.onStart()
    }

    override fun onDestroyView() {
        // Clears the Glide request targeting imgGuide so the load no longer points at a view being
        // destroyed. This must run before _binding is cleared, since the binding getter throws
        // afterwards.
        Glide.with(this).clear(binding.imgGuide)
        super.onDestroyView()
        _binding = null
    }

    /**
     * The dialog keeps the default cancelable setting, so a back press or outside touch arrives
     * here. The parent fragment is told only if it implements ImageDialogListener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? ImageDialogListener)?.onImageDialogCanceled()
    }

    private fun onImageClick(v: View) {
        presenter.onClickImage()
    }

    private fun onCloseClick(v: View) {
        presenter.onClickClose()
    }

    private fun onConfirmClick(v: View) {
        presenter.onClickConfirm()
    }

    override fun setDialogWidthWithHorizontalMargin(marginResId: Int) {
        dialog?.window?.let { window ->
            val screenSize = Point()
            window.windowManager.defaultDisplay.getSize(screenSize)
            window.attributes = window.attributes.apply {
                width = screenSize.x - resources.getDimensionPixelSize(marginResId) * 2
            }
        }
    }

    override fun setConfirmButtonText(text: String) {
        binding.btnConfirm.text = text
    }

    /**
     * Loads the image into imgGuide and reports the outcome to the presenter. Both callbacks
     * return false, which lets Glide continue its normal handling: on success it sets the drawable
     * into imgGuide itself, and on failure it carries on with its usual failure path.
     */
    override fun checkImageResourceReady(imageUrl: String) {
        Glide.with(requireContext())
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    presenter.onImageLoadFailed()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    presenter.onImageResourceReady()
                    return false
                }
            }).into(binding.imgGuide)
    }

    override fun setAllViewVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        binding.imgGuide.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnClose.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnConfirm.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setOnClickListeners() {
        binding.imgGuide.setOnClickListener(::onImageClick)
        binding.btnClose.setOnClickListener(::onCloseClick)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
    }

    /**
     * Like the three callbacks below, this reaches the parent fragment only when it implements
     * ImageDialogListener; otherwise nothing happens.
     */
    override fun onViewExposed() {
        (parentFragment as? ImageDialogListener)?.onImageDialogExposed()
    }

    override fun onImageClicked() {
        (parentFragment as? ImageDialogListener)?.onClickImageDialogImageView()
    }

    override fun onCloseButtonClicked() {
        (parentFragment as? ImageDialogListener)?.onClickImageDialogCloseButton()
    }

    override fun onConfirmButtonClicked() {
        (parentFragment as? ImageDialogListener)?.onClickImageDialogConfirmButton()
    }

    override fun dismissDialog() {
        dismiss()
    }
}
