/*
 * Shows a screen that urges an expert to change their job-seeking status, with content and
 * navigation decided by a presenter. The caller's settings reach the presenter through a
 * parcelable Argument carried in the intent. The presenter then drives the screen through the View
 * setters: title, message, guide, button text, and either a Lottie-style animation or a Glide
 * image. Button clicks and the results of the profile-creation and career-creation screens all
 * flow back into the presenter. The presenter must be assigned before onCreate, since onCreate
 * calls it straight away.
 */
package kr.co.lantadex.ui.expert.update.jogseekingstatus

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.ExpertJobSeekingStatusChangeInducementBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity
import kr.co.lantadex.ui.expert.create.career.CreateCareerWithoutDescriptionActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.intent.ActivityStarter.startActivity

class ExpertJobSeekingStatusChangeInducementActivity : BaseActivity(), JobSeekingStatusChangePresenter.View {
    /**
     * Forwards both the success flag and any returned profile extra, so the presenter also hears
     * about cancelled profile creation. In that case it receives false and usually a null extra.
     */
    private val profileResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.onCreateProfileWithNameAndJobCategoriesActivityResult(
                it?.resultCode == RESULT_OK,
                it.data?.getParcelableExtra(
                    "EXPERT_CREATE_PROFILE_WITH_NAME_AND_JOB_CATEGORIES_RESULT_KEY"
                )
            )
        }
    /**
     * Unlike the profile launcher, this reaches the presenter only when a Career extra comes back.
     * A cancelled screen or a missing extra leaves the presenter untouched.
     */
    private val careerResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.data
                ?.getParcelableExtra<Career>("CREATE_CAREER_WITHOUT_DESCRIPTION_RESULT")
                ?.let(presenter::onCreateCareerActivityResult)
        }
    private lateinit var binding: ExpertJobSeekingStatusChangeInducementBinding
    /**
     * Public and lateinit so it can be set from outside. Reading it before assignment throws
     * UninitializedPropertyAccessException, which onCreate would trigger.
     */
    lateinit var presenter: JobSeekingStatusChangePresenter

    /**
     * Private, so newIntent is the only way to build it. Parcelize lets it travel as a single
     * intent extra under one key.
     */
    @Parcelize
    private data class Argument(
        val profile: ExpertProfile?,
        val showMyProfileWhenConfirmButtonClicked: Boolean,
        val logDataRefer: String?,
        val externalUserId: String?
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpertJobSeekingStatusChangeInducementBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // The key must match the one newIntent writes, or argument is null and the screen closes.
        val argument = intent.getParcelableExtra<Argument>("EXPERT_JOB_SEEKING_STATUS_CHANGE_INDUCEMENT_ARGUMENT_KEY")
        // Without an argument the activity finishes and the presenter is never started, so no view
        // setter gets called.
        if (argument == null) finish() else presenter.onCreate(
            argument.profile,
            argument.showMyProfileWhenConfirmButtonClicked,
            argument.logDataRefer,
            argument.externalUserId,
        )
    }

    override fun setClickListener() {
        binding.btnClose.throttleClick { presenter.onClickClose() }
        binding.btnConfirm.throttleClick { presenter.onClickConfirm() }
    }

    override fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    override fun setMessage(message: String) {
        binding.txtMessage.text = message
    }

    override fun setAnimationVisibility(visible: Boolean) {
        binding.animation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAnimationLocalFile(assetName: String) {
        binding.animation.setAnimation(assetName)
    }

    override fun setAnimationRemoteFile(animationUrl: String) {
        binding.animation.setAnimationFromUrl(animationUrl)
        // The failure listener is set after the URL load begins. The presenter learns of a failed
        // download only through onRemoteAnimationFailure.
        binding.animation.setFailureListener { presenter.onRemoteAnimationFailure() }
    }

    override fun setImageVisibility(visible: Boolean) {
        binding.image.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setImageUrl(imageUrl: String) {
        // FIT_CENTER downsampling decodes the image at a reduced size that fits the view's bounds
        // instead of at full size.
        Glide.with(context).load(imageUrl).apply(
            RequestOptions().downsample(DownsampleStrategy.FIT_CENTER)
        ).listener(object : RequestListener<Drawable> {
            // Returning false leaves the failure unhandled here, so Glide still applies its usual
            // error handling to the target after the presenter is told.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                presenter.onImageLoadFailed()
                return false
            }

            // Returning false lets Glide place the loaded drawable into binding.image itself.
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                return false
            }
        }).into(binding.image)
    }

    override fun setGuide(guide: String) {
        binding.txtGuide.text = guide
    }

    override fun setButton(button: String) {
        binding.btnConfirm.text = button
    }

    override fun goToMyProfileActivity(firstNavigationTab: MyProfileTab, finishAfterClosingMyProfileActivity: Boolean) {
        startActivity(
            context,
            MyProfileActivity.newIntent(
                context,
                firstNavigationTab,
            )
        )
    }

    override fun goToCreateProfileWithNameAndJobCategoriesActivity(isChangeJobSeekingStatusOnClick: Boolean) {
        profileResultLauncher.launch(
            ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(context, isChangeJobSeekingStatusOnClick)
        )
    }

    override fun goToCreateCareerWithoutDescriptionActivity(profile: ExpertProfile) {
        careerResultLauncher.launch(
            CreateCareerWithoutDescriptionActivity.newIntent(context, profile, null)
        )
    }

    /**
     * Only marks the result for the calling screen. It does not close this activity.
     */
    override fun setResultOk() {
        setResult(RESULT_OK)
    }

    companion object {
        /**
         * By default the confirm button shows My Profile, and the log and user fields are left
         * null.
         */
        fun newIntent(
            context: Context,
            profile: ExpertProfile?,
            showMyProfileWhenConfirmButtonClicked: Boolean = true,
            logDataRefer: String? = null,
            externalUserId: String? = null
        ): Intent = Intent(context, ExpertJobSeekingStatusChangeInducementActivity::class.java).putExtra(
            "EXPERT_JOB_SEEKING_STATUS_CHANGE_INDUCEMENT_ARGUMENT_KEY",
            Argument(profile, showMyProfileWhenConfirmButtonClicked, logDataRefer, externalUserId)
        )
    }
}
