/*
 * Presenter for a screen that edits the free-text description of a main Career and saves it
 * through the UpdateExpertCareer use case. onCreate must be called first. It keeps the profile id,
 * the career and its current description, asks the view to install its listeners, builds the
 * colored title and helper text, and starts loading a writing guide for the job category. Typing
 * feeds onInputDescriptionChanged, which keeps the description field current, and that field is
 * what skip, logging and save read. Saving and guide loading run as Rx observables added to the
 * shared CompositeSubscription, and their results return through onUpdateSuccess, fail,
 * onGuideLoaded or onGuideLoadFailed.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.domain.entity.expert.ExpertCareerDescriptionGuide
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuide
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareer
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CareerDescriptionPresenter(
    subscription: CompositeSubscription,
    private val view: CareerDescriptionView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val updateProfileCareerUseCase: UpdateExpertCareer,
    private val getCareerDescriptionGuideUseCase: GetExpertCareerDescriptionGuide
) : BasePresenter(
    subscription,
    view
) {

    private val logger = PayloadLogger("crProfileCompletionCareerDescription")

    /**
     * Stays 0 until onCreate stores the id, and it is the id sent with the update request.
     */
    private var profileId: Long = 0L
    /**
     * career is the career being edited and description is the latest typed text, and onClickMenu
     * compares the two to detect edits.
     */
    private var career: Career? = null
    private var description: String? = null

    interface CareerDescriptionView : BasePresenter.BaseView2 {
        fun initToolbar(titleRes: Int)
        fun setTitle(title: SpannableStringBuilder)
        fun setDescription(description: String)
        fun setDescriptionCount(count: String)
        fun setDescriptionHelper(helper: SpannableStringBuilder)


        fun setGuideVisibility(isVisible: Boolean)
        fun setGuideTitle(title: SpannableStringBuilder)
        fun setGuideContents(contents: String?)
        fun setDescriptionPlaceholder(placeHolder: String)

        fun addKeyboardVisibilityListener()
        fun setDescriptionTextChangedListener()
        fun setBtnConfirmSquare(isSquare: Boolean)
        fun setBtnConfirmMargins(@DimenRes margin: Int)
        fun setBtnCompleteListener()
        fun scrollToInputField()

        fun showConfirmCancelDialog(
            @StringRes titleResId: Int,
            @StringRes titleDescriptionResId: Int,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int,
            tag: String
        )

        fun showConfirmSkipDialog(
            @StringRes titleResId: Int,
            @StringRes titleDescriptionResId: Int,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int,
            tag: String
        )
        fun invokeSuperOnBackPressed()
        fun setResultOk()
        fun setResultOkWithUpdatedProfile(profile: ExpertProfile)
    }

    fun onCreate(
        profileId: Long,
        mainJobCategoryId: Long?,
        mainCareer: Career
    ) {
        this.profileId = profileId
        career = mainCareer
        description = mainCareer.description

        view.addKeyboardVisibilityListener()

        view.initToolbar(R.string.word_skip)

        // The title reads as the company name in the secondary color, the first title string, a
        // line break, the second title string also colored, and then the third string. Each
        // colored part is built separately so that its span covers only that piece.
        view.setTitle(SpannableStringBuilder().apply {
            append(
                SpannableStringBuilder(mainCareer.company).apply {
                    setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.secondary100)),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )
            append(resources.getString(R.string.expert_profile_enhancement_main_career_description_title1))
            append("\n")
            append(
                SpannableStringBuilder().apply {
                    append(resources.getString(R.string.expert_profile_enhancement_main_career_description_title2))
                    setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.secondary100)),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )
            append(resources.getString(R.string.expert_profile_enhancement_main_career_description_title3))
        })

        view.setDescriptionTextChangedListener()
        // A null stored description is shown as empty text.
        view.setDescription(mainCareer.description ?: "")

        view.setBtnCompleteListener()

        // The helper text is the first string in the secondary color, a space, and then the second
        // string uncolored.
        view.setDescriptionHelper(
            SpannableStringBuilder().apply {
                append(
                    SpannableStringBuilder().apply {
                        append(resources.getString(R.string.expert_profile_enhancement_main_career_description_helper1))
                        setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.secondary100)),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                )
                append(" ")
                append(resources.getString(R.string.expert_profile_enhancement_main_career_description_helper2))
            }
        )

        loadGuide(mainJobCategoryId)

        // Logs the length of the starting description, or 0 when there is none.
        logger.log("entry", payload = LogPayloadBuilder().add("career_description_length", description?.length ?: 0).build())
    }


    /**
     * Back always goes through the cancel dialog, and the screen actually goes back only in
     * onClickPositiveFromCancelConfirmDialog.
     */
    fun onBackPressed() {
        view.showConfirmCancelDialog(
            R.string.expert_profile_enhancement_cancel_confirm_dialog_title,
            R.string.expert_profile_enhancement_cancel_confirm_dialog_title_description,
            R.string.expert_profile_enhancement_cancel_confirm_dialog_positive_button,
            R.string.word_cancel,
            ExpertEnhancementMainCareerDescriptionDialogType.CONFIRM_CANCEL.toTag()
        )
    }

    /**
     * While the keyboard is up, the input is scrolled into view and the confirm button turns
     * square with zero margins. onHideKeyboard sets the button back to non-square with spacing_24
     * margins.
     */
    fun onShowKeyboard() {
        view.scrollToInputField()
        view.setBtnConfirmSquare(true)
        view.setBtnConfirmMargins(R.dimen.spacing_0)
    }

    fun onHideKeyboard() {
        view.setBtnConfirmSquare(false)
        view.setBtnConfirmMargins(R.dimen.spacing_24)

    }

    /**
     * Skip logs first, then asks for confirmation only when the typed text is non-empty and
     * differs from the career's stored description. For example, stored "a" and typed "ab" shows
     * the dialog, while empty or unchanged text finishes at once with a plain OK result.
     */
    fun onClickMenu() {
        logger.log("skip", payload = LogPayloadBuilder().add("career_description_length", description?.length ?: 0).build())
        if (!description.isNullOrEmpty() && career?.description != description) {
            view.showConfirmSkipDialog(
                R.string.expert_profile_career_description_skip_confirm_dialog_title,
                R.string.expert_profile_career_description_skip_confirm_dialog_message,
                R.string.expert_profile_career_description_skip_confirm_dialog_positive_button,
                R.string.expert_profile_career_description_skip_confirm_dialog_negative_button,
                ExpertEnhancementMainCareerDescriptionDialogType.CONFIRM_SKIP.toTag()
            )
        } else {
            view.setResultOk()
            view.onFinish()
        }
    }

    /**
     * The count is the raw length, including any surrounding spaces that saving would trim.
     */
    fun onInputDescriptionChanged(description: String?) {
        this.description = description

        view.setDescriptionCount((description?.length ?: 0).toString())
    }

    fun onClickPositiveFromConfirmSkipDialog() {
        view.setResultOk()
        view.onFinish()
    }

    fun onClickPositiveFromCancelConfirmDialog() {
        view.invokeSuperOnBackPressed()
    }

    /**
     * Does nothing if no career has been set. The input is built and the use case is invoked
     * inside the observable chain, so both run only on subscription, and an exception from either
     * goes to fail.
     */
    fun onClickComplete() {
        career?.let { currentCareer ->
            Observable.fromCallable { buildUpdateInput(currentCareer) }
                .map { executeUpdate(it) }
                .toNetworkObservable(scheduler)
                .subscribe({ onUpdateSuccess(it) }, this::fail)
                .add(subscription)
        }
    }

    /**
     * The trimmed text is assigned onto the held Career object itself before it is wrapped, so
     * after a save attempt career.description holds the trimmed text.
     */
    private fun buildUpdateInput(currentCareer: Career) = UpdateExpertCareer.Input(
        profileId,
        currentCareer.apply {
            description = this@CareerDescriptionPresenter.description?.trim()
        })

    private fun executeUpdate(input: UpdateExpertCareer.Input) = updateProfileCareerUseCase(input)

    /**
     * Logs the saved length taken from the returned profile's main career, or 0 if that career or
     * its description is missing, then hands the profile to the view and finishes.
     */
    private fun onUpdateSuccess(output: UpdateExpertCareer.Output) {
        val updatedProfile = output.profile

        logger.log(
            "save",
            payload = LogPayloadBuilder().add("career_description_length", updatedProfile.getMainCareer()?.description?.length ?: 0).build()
        )

        view.setResultOkWithUpdatedProfile(updatedProfile)
        view.onFinish()
    }

    private fun fetchGuide(jobCategoryId: Long) = getCareerDescriptionGuideUseCase(jobCategoryId)

    /**
     * With no job category, no request is made and the view falls back to no guide and the plain
     * placeholder, the same as after a failed load.
     */
    private fun loadGuide(mainJobCategoryId: Long?) {
        mainJobCategoryId?.let { jobCategoryId ->
            Observable.fromCallable { fetchGuide(jobCategoryId) }
                .toNetworkObservable(scheduler, false)
                .subscribe({ onGuideLoaded(it) }, { onGuideLoadFailed(it) })
                .add(subscription)
        } ?: run {
            view.setGuideVisibility(false)
            view.setDescriptionPlaceholder(resources.getString(R.string.expert_profile_career_description_placeholder_without_guide))
        }
    }

    /**
     * The log value records whether the guide came with a category name: a null or blank name is
     * logged as default, and any other name as custom.
     */
    private fun onGuideLoaded(guide: ExpertCareerDescriptionGuide) {
        view.setGuideVisibility(true)
        view.setGuideTitle(buildGuideTitle(guide.jobCategoryName))
        view.setGuideContents(guide.description)
        view.setDescriptionPlaceholder(resources.getString(R.string.expert_profile_career_description_placeholder_with_guide))

        if (guide.jobCategoryName.isNullOrBlank()) {
            logger.log("careerGuideStatus", "default")
        } else {
            logger.log("careerGuideStatus", "custom")
        }
    }

    private fun onGuideLoadFailed(e: Throwable) {
        e.printStackTrace()

        view.setGuideVisibility(false)
        view.setDescriptionPlaceholder(resources.getString(R.string.expert_profile_career_description_placeholder_without_guide))
    }

    /**
     * Puts the colored category name and a space before the guide title. For example, "Design"
     * gives a colored "Design " followed by the title string, while a null or blank name gives the
     * title string alone.
     */
    private fun buildGuideTitle(jobCategoryName: String?): SpannableStringBuilder {
        return if (jobCategoryName.isNullOrBlank()) {
            SpannableStringBuilder(resources.getString(R.string.expert_profile_career_description_guide_title))
        } else {
            SpannableStringBuilder().apply {
                append(SpannableStringBuilder().apply {
                    append(jobCategoryName)
                    append(" ")
                    setSpan(ForegroundColorSpan(resources.getColor(R.color.secondary100)), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
                append(resources.getString(R.string.expert_profile_career_description_guide_title))
            }
        }
    }
}
