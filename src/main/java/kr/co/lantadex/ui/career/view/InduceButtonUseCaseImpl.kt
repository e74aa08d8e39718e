/*
 * Loads the current expert profile and turns its validation outcome into an InduceButton with a
 * localized title. It checks career year, skills, academic histories and career description, in
 * that order. The load runs inside Observable.fromCallable, passed through toNetworkObservable
 * with the injected scheduler, so the outcome arrives in the subscribe callbacks rather than as a
 * return value.
 */
package kr.co.lantadex.ui.career.view

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.expert.AcademicHistoriesValidator
import kr.co.lantadex.util.validation.expert.CareerDescriptionValidator
import kr.co.lantadex.util.validation.expert.CareerYearValidator
import kr.co.lantadex.util.validation.expert.ProfileValidationResult
import kr.co.lantadex.util.validation.expert.SkillsValidator
import rx.Observable

class InduceButtonUseCaseImpl(
        private val resources: ResourceProvider,
        private val expertDownloadInteractor: ExpertOptionsSource,
        private val scheduler: SchedulerProvider
) : InduceButtonUseCase {

    /**
     * onError runs only when no validator fails, or when the first failing one has a null error. A
     * failed stream just prints the stack trace and calls neither callback. Example: a profile
     * that passes the career year check but fails skills yields result SKILLS and the skills
     * button title.
     */
    override fun getInduceButton(onReceived: (InduceButton) -> Unit, onError: () -> Unit) {
        Observable.fromCallable { expertDownloadInteractor.me(false) }
                .toNetworkObservable(scheduler)
                .subscribe(
                        {
                            // A null profile ends the callback silently, so neither onReceived nor
                            // onError is called.
                            it ?: return@subscribe
                            // The first profile section that fails validation decides the button
                            val result = listOf(
                                    CareerYearValidator(),
                                    SkillsValidator(),
                                    AcademicHistoriesValidator(),
                                    CareerDescriptionValidator(),
                            ).firstOrNull { rule -> !rule.isValid(it) }
                                    ?.error as ProfileValidationResult?
                            result?.let { r ->
                                onReceived(
                                        InduceButton(
                                                title = toEmptyButtonTitle(r),
                                                result = r,
                                        )
                                )
                            } ?: onError()
                        },
                        Throwable::printStackTrace
                )
    }

    /**
     * Any result other than the four checked sections maps to an empty title.
     */
    private fun toEmptyButtonTitle(result: ProfileValidationResult): String {
        return when (result) {
            ProfileValidationResult.CAREER_YEAR -> resources.getString(R.string.expert_profile_view_empty_button_career_year)
            ProfileValidationResult.SKILLS -> resources.getString(R.string.expert_profile_view_empty_button_skills)
            ProfileValidationResult.ACADEMIC_HISTORIES -> resources.getString(R.string.expert_profile_view_empty_button_academic_histories)
            ProfileValidationResult.CAREER_DESCRIPTION -> resources.getString(R.string.expert_profile_view_empty_button_career_description)
            else -> ""
        }
    }
}
