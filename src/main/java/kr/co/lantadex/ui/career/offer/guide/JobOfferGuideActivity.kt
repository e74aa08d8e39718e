/*
 * Shows a job-offer guide screen for an ExpertProfile. The intent carries a Parcelable Argument,
 * and onCreate passes it to the presenter, which then calls back into the view methods to set
 * texts, logo, toolbar, box visibilities and click listeners. Button clicks go to the presenter,
 * which picks the next screen. The career-creation screen is launched through resultLauncher, so a
 * returned Career flows back to the presenter, and profile results reach it through initEvent.
 * presenter is lateinit and is never assigned in this class, so it must be set before onCreate
 * runs.
 */
package kr.co.lantadex.ui.career.offer.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import kr.co.lantadex.binding.JobOfferGuideBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.create.career.CreateCareerWithoutDescriptionActivity
import kr.co.lantadex.ui.expert.settings.ExpertSettingsActivity
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity
import kr.co.lantadex.util.intent.ActivityStarter.startActivity
import com.dranotra.designsystem.component.career.CareerCompanyLogo

class JobOfferGuideActivity : BaseActivity(), JobOfferGuidePresenter.JobOfferGuideView {

    companion object {
        /**
         * The extra key must match the one read in onCreate, and the campaign may be null.
         */
        fun newIntent(context: Context, profile: ExpertProfile, jobOfferGuideBannerCampaign: String?): Intent {
            return Intent(context, JobOfferGuideActivity::class.java)
                .putExtra("JOB_OFFER_GUIDE_ARGUMENT_KEY", Argument(profile, jobOfferGuideBannerCampaign))
        }
    }

    lateinit var presenter: JobOfferGuidePresenter

    private lateinit var binding: JobOfferGuideBinding

    /**
     * The launcher is registered as a property initializer so it exists before the activity
     * starts, as the result API requires. A result with no data, or with no Career extra, is
     * ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data != null) {
            val career = result.data!!.getParcelableExtra<Career>("CREATE_CAREER_WITHOUT_DESCRIPTION_RESULT")
            if (career != null) {
                presenter.onCreateCareerActivityResult(career)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = JobOfferGuideBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        // A missing argument finishes the screen without calling the presenter.
        val argument = intent.getParcelableExtra<Argument>("JOB_OFFER_GUIDE_ARGUMENT_KEY")
        if (argument != null) {
            presenter.onCreate(argument.profile, argument.jobOfferGuideBannerCampaign)
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun initToolbar(titleResId: Int, drawableResId: Int) {
        binding.appBar
            .title(titleResId)
            .navigationIcon(drawableResId)
            .onNavigate { onBack() }
    }

    override fun initEvent() {
        // Profile results delivered through subscribeResult are passed to the presenter as profile
        // updates.
        subscribeResult(ExpertProfile::class.java) {
            presenter.onProfileUpdated(it)
        }
    }

    override fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    override fun setMessage(message: String) {
        binding.txtMessage.text = message
    }

    override fun setDate(date: String) {
        binding.txtDate.text = date
    }

    override fun setLogo(drawableResId: Int) {
        binding.imgCompanyLogo.argument = CareerCompanyLogo.Argument.Drawable(
            CareerCompanyLogo.Style.OUTLINE,
            drawableResId,
        )
    }

    override fun setClickListeners() {
        binding.btnJobSeekingStatusInactive.setOnClickListener {
            presenter.onClickJobSeekingStatusInactive()
        }

        binding.btnJobSeekingStatusToBeDeterminedNegative.setOnClickListener {
            presenter.onClickJobSeekingStatusToBeDeterminedNegative()
        }

        binding.btnJobSeekingStatusToBeDeterminedPositive.setOnClickListener {
            presenter.onClickJobSeekingStatusToBeDeterminedPositive()
        }
    }

    override fun setBoxJobSeekingVisibility(visibility: Boolean) {
        // GONE rather than INVISIBLE means a hidden box takes no layout space.
        binding.txtJobSeeking.visibility = when (visibility) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun setBoxJobSeekingStatusInactiveVisibility(visibility: Boolean) {
        binding.boxJobSeekingStatusInactive.visibility = when (visibility) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun setBoxJobSeekingStatusToBeDeterminedVisibility(visibility: Boolean) {
        binding.boxJobSeekingStatusToBeDetermined.visibility = when (visibility) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun goToExpertEnhancementActivity(profile: ExpertProfile, needJobHistory: Boolean) {
        startActivity(
            appContext,
            ExpertEnhancementActivity.newIntent(
                appContext,
                profile,
                needJobHistory
            )
        )
    }

    override fun goToMyProfileSettingsActivity(profile: ExpertProfile) {
        startActivity(
            appContext,
            ExpertSettingsActivity.newIntent(
                appContext,
                profile
            )
        )
    }

    override fun goToCreateCareerWithoutDescriptionActivity(
        profile: ExpertProfile,
        jobOfferGuideBannerCampaign: String?,
    ) {
        // Unlike the other navigation methods, this one goes through resultLauncher, so the
        // created Career returns through the callback registered above.
        resultLauncher.launch(
            CreateCareerWithoutDescriptionActivity.newIntent(
                appContext,
                profile,
                jobOfferGuideBannerCampaign
            )
        )
    }

    /**
     * Argument is parceled by hand, so writeToParcel and createFromParcel must keep the same
     * order: the profile first, in ExpertProfile's own parcel format, then the nullable campaign
     * string. Reordering either side breaks reading the Argument back.
     */
    data class Argument(
        val profile: ExpertProfile,
        val jobOfferGuideBannerCampaign: String?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            profile.writeToParcel(parcel, flags)
            parcel.writeString(jobOfferGuideBannerCampaign)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {

            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    profile = ExpertProfile.CREATOR.createFromParcel(parcel),
                    jobOfferGuideBannerCampaign = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }
}
