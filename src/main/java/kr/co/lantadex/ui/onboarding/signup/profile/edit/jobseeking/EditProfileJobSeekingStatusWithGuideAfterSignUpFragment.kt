/*
 * Shows a post-sign-up guide step that prompts the user to set a job-seeking status, with a
 * JobSeekingStatusInducementPresenter choosing the toolbar, the texts, and whether an animation or
 * an image is shown. onViewCreated passes the progress from newInstance to the presenter, or
 * finishes the screen if it is missing. Remote animation and image loads report failures back
 * through callbacks. Skip and confirm outcomes are forwarded to the host activity only if it
 * implements EditProfileJobSeekingStatusWithGuideListener.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment

class EditProfileJobSeekingStatusWithGuideAfterSignUpFragment : BaseFragment(),
    JobSeekingStatusInducementPresenter.JobSeekingStatusInducementView {
    private var binding: FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any presenter callback outside that
     * window throws, because binding is cleared in onDestroyView.
     */
    private val requireBinding: FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding
        get() = binding!!

    /**
     * Must be set from outside before onViewCreated, or the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: JobSeekingStatusInducementPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the Argument under the key are absent, the chain yields null and
        // onFinish runs instead of the presenter.
        arguments?.getParcelable<Argument>(EDIT_PROFILE_JOB_SEEKING_STATUS_WITH_GUIDE_AFTER_SIGN_UP_ARGUMENT_KEY)
            ?.let { presenter.onViewCreated(it.progress) }
            ?: run { onFinish() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter.onHiddenChanged(hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initToolBar(navigationIcon: Int, menuText: String, colorRes: Int, onClickMenuText: () -> Unit) {
        with(requireBinding) {
            // The icon is set and then hidden in the same chain, while onNavigate still registers
            // onBack; the menu colour is resolved from the colorRes resource id, and tapping the
            // item runs the presenter-supplied onClickMenuText.
            appBar
                .navigationIcon(navigationIcon)
                .hideNavigation()
                .onNavigate { onBack() }
                .appendMenu(TextMenuItem(context, ContextCompat.getColor(context, colorRes), menuText, { onClickMenuText() }))
        }
    }

    override fun initClickListener() {
        // Confirm carries no selection from this screen; the presenter alone decides which status,
        // possibly null, to send back through onClickConfirm.
        requireBinding.btnConfirm.throttleClick { presenter.onClickConfirm() }
    }

    override fun setProgress(progress: Int) {
        requireBinding.progressBar.setProgress(progress)
    }

    override fun setTitle(title: String) {
        requireBinding.txtTitle.text = title
    }

    override fun setMessage(message: String) {
        requireBinding.txtMessage.text = message
    }

    override fun setAnimationVisibility(visible: Boolean) {
        requireBinding.animation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAnimationLocalFile(assetName: String) {
        requireBinding.animation.setAnimation(assetName)
    }

    override fun setAnimationRemoteFile(animationUrl: String, onAnimationLoadFailed: () -> Unit) {
        requireBinding.animation.apply {
            // Any failure to load the animation from the URL is routed to onAnimationLoadFailed,
            // so the presenter learns of it.
            setAnimationFromUrl(animationUrl)
            setFailureListener { onAnimationLoadFailed() }
        }
    }

    override fun setImageVisibility(visible: Boolean) {
        requireBinding.image.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setImageUrl(imageUrl: String, onImageLoadFailed: () -> Unit) {
        // FIT_CENTER downsampling makes Glide decode a large remote bitmap close to the size
        // needed to fit the view, not at full resolution.
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions().downsample(DownsampleStrategy.FIT_CENTER))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false after notifying the presenter lets Glide continue its normal
                    // failure handling on the target instead of treating the failure as consumed.
                    onImageLoadFailed()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide place the loaded drawable into the ImageView as
                    // usual.
                    return false
                }
            })
            .into(requireBinding.image)
    }

    override fun setGuide(guide: String) {
        requireBinding.txtGuide.text = guide
    }

    override fun setButton(button: String) {
        requireBinding.btnConfirm.text = button
    }

    /**
     * Both relays do nothing if the hosting activity does not implement the listener, and a null
     * status is passed through unchanged.
     */
    override fun onClickSkip() {
        (activity as? EditProfileJobSeekingStatusWithGuideListener)?.onClickSkipFromEditJobSeekingStatusWithGuide()
    }

    override fun onClickConfirm(status: String?) {
        (activity as? EditProfileJobSeekingStatusWithGuideListener)?.onClickConfirmFromEditJobSeekingStatusWithGuide(status)
    }

    interface EditProfileJobSeekingStatusWithGuideListener {
        fun onClickSkipFromEditJobSeekingStatusWithGuide()
        fun onClickConfirmFromEditJobSeekingStatusWithGuide(jobSeekingStatus: String?)
    }

    companion object {
        private const val EDIT_PROFILE_JOB_SEEKING_STATUS_WITH_GUIDE_AFTER_SIGN_UP_ARGUMENT_KEY =
            "EDIT_PROFILE_JOB_SEEKING_STATUS_WITH_GUIDE_AFTER_SIGN_UP_ARGUMENT_KEY"

        fun newInstance(progress: Int) = EditProfileJobSeekingStatusWithGuideAfterSignUpFragment().apply {
            arguments = bundleOf(EDIT_PROFILE_JOB_SEEKING_STATUS_WITH_GUIDE_AFTER_SIGN_UP_ARGUMENT_KEY to Argument(progress))
        }
    }

    /**
     * Private and parcelled by hand with a single int, so only this fragment builds it, and
     * writeToParcel and createFromParcel must stay symmetric.
     */
    private data class Argument(val progress: Int) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument = Argument(
                progress = parcel.readInt()
            )

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(progress)
        }
    }
}
