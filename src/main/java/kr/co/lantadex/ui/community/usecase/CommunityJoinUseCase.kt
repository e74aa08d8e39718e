/*
 * Declares the steps for joining a community while creating a profile. A check loads the user's
 * preset and picks a path through callbacks. Three join overloads differ in how much career data
 * the caller supplies. Lifecycle and logging hooks complete the contract. Results arrive only
 * through callbacks, so callers pass success, fallback and error handlers rather than reading
 * return values.
 */
package kr.co.lantadex.ui.community.usecase

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload

interface CommunityJoinUseCase {

    /**
     * These read-only values are filled by the check call, and in the implementation every join
     * overload needs them to be set first.
     */
    val storedUserPreset: ExpertPreset?

    val storedCommunity: Community?

    val estimatedJobCategoryId: Long?

    fun setEstimatedJobCategoryId(estimatedJobCategoryId: Long)

    fun checkExposureStackDialogAvailable(community: Community,
                                          onAvailable: (Community, String, String) -> Unit,
                                          onNotAvailable: (Community) -> Unit,
                                          onFinally: (ExpertProfile, Community) -> Unit,
                                          onError: (Throwable) -> Unit)

    /**
     * Joins with the company taken from the stored preset, or reports that no company info exists.
     */
    fun joinCommunityWithCreateProfile(onSuccess: (Community) -> Unit,
                                       onCompanyInfoNotExist: (Community) -> Unit,
                                       onError: (Throwable) -> Unit)

    /**
     * Joins with the given company, taking department and position from the stored preset.
     */
    fun joinCommunityWithCreateProfile(company: Company,
                                       onSuccess: (Community) -> Unit,
                                       onError: (Throwable) -> Unit)

    /**
     * Joins with the given company, department and position.
     */
    fun joinCommunityWithCreateProfile(company: Company,
                                       department: String,
                                       position: String,
                                       onSuccess: (Community) -> Unit,
                                       onError: (Throwable) -> Unit)

    fun onDestroy()

    fun log(action: String, param: String?)

    /**
     * Must be called before log, or log records nothing in the implementation.
     */
    fun createLogger(categoryId: Long, category: String, extraPayloads: List<Payload>)
}
