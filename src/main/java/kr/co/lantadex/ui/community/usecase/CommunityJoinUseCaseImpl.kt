/*
 * Joins a community and creates an expert profile from the user's stored preset. The check call
 * must run first. It stores the community and the final callback, loads the preset, and reports
 * whether name and company are present. Each join overload then reads that stored state, builds an
 * ExpertProfile, and zips profile creation, member join and a community refetch. The refetched
 * community goes to onSuccess and then to the stored final callback. One CompositeSubscription,
 * cleared by onDestroy, holds all pending work.
 */
package kr.co.lantadex.ui.community.usecase

import com.lantadex.util.isNotNullNorEmpty
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.log.Logger
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CommunityJoinUseCaseImpl(private val expertDownloadInteractor: ExpertOptionsSource,
                               private val expertInteractor: ExpertProfileService,
                               private val memberInteractor: CommunityMemberRepository,
                               private val communityInteractor: CommunityRepository,
                               private val scheduler: SchedulerProvider) : CommunityJoinUseCase {

    /**
     * Read only by buildProfile, as the sole job category when the job category cache is empty.
     */
    override var estimatedJobCategoryId: Long? = null
        private set

    override var storedUserPreset: ExpertPreset? = null
        private set

    override var storedCommunity: Community? = null
        private set

    private val subscriptions = CompositeSubscription()

    private var logger: Logger? = null

    /**
     * The no-op default is never reached by a join, because every join needs storedCommunity,
     * which only the check call sets alongside this callback.
     */
    private var onProfileCreated: (ExpertProfile, Community) -> Unit = { _, _ -> }

    /**
     * Holds the two community payloads followed by the caller's extras. It is built by
     * createLogger and is empty until then.
     */
    private var extraPayloads: List<Payload> = emptyList()

    override fun setEstimatedJobCategoryId(estimatedJobCategoryId: Long) {
        this.estimatedJobCategoryId = estimatedJobCategoryId
    }

    override fun checkExposureStackDialogAvailable(community: Community,
                                                   onAvailable: (Community, String, String) -> Unit,
                                                   onNotAvailable: (Community) -> Unit,
                                                   onFinally: (ExpertProfile, Community) -> Unit,
                                                   onError: (Throwable) -> Unit) {
        // This is stored before the preset loads, so a later join targets this community even
        // while a preset from an earlier check is still stored.
        storedCommunity = community

        onProfileCreated = onFinally

        subscriptions.add(Observable.fromCallable {
            expertDownloadInteractor.loadPreset(true)
        }
                .toNetworkObservable(scheduler)
                .subscribe({ preset ->
                    storedUserPreset = preset

                    val name = preset.name
                    val company = preset.company

                    // Both values must be non-blank; a preset with a name but company "  " goes to
                    // onNotAvailable.
                    if (name.isNullOrBlank() || company.isNullOrBlank()) {
                        onNotAvailable(community)
                    } else {
                        onAvailable(community, name, company)
                    }
                }, { t ->
                    onError(t)
                }))
    }

    override fun joinCommunityWithCreateProfile(onSuccess: (Community) -> Unit,
                                                onCompanyInfoNotExist: (Community) -> Unit,
                                                onError: (Throwable) -> Unit) {
        val preset = storedUserPreset

        // Without a completed check, onError gets a plain Exception and no request is made.
        if (preset == null) {
            onError(Exception())
            return
        }

        val community = storedCommunity

        if (community == null) {
            onError(Exception())
            return
        }

        // The matched company wins. Otherwise, when the preset lists no candidate companies, a
        // Company is built from the preset's company text alone. Otherwise the value is null:
        // candidates exist but none matched, and the caller must pick one after
        // onCompanyInfoNotExist.
        val company = if (preset.matchedCompany != null) {
            preset.matchedCompany
        } else if (preset.companies.isEmpty()) {
            Company(name = preset.company)
        } else {
            null
        }

        if (company != null) {
            val profile = buildProfile(preset, company)

            joinWithProfile(community, profile, onSuccess, onError)
        } else {
            onCompanyInfoNotExist(community)
        }
    }

    override fun joinCommunityWithCreateProfile(company: Company,
                                                onSuccess: (Community) -> Unit,
                                                onError: (Throwable) -> Unit) {
        val preset = storedUserPreset

        if (preset == null) {
            onError(Exception())
            return
        }

        val community = storedCommunity

        if (community == null) {
            onError(Exception())
            return
        }

        val profile = buildProfile(preset, company)

        joinWithProfile(community, profile, onSuccess, onError)
    }

    override fun joinCommunityWithCreateProfile(company: Company,
                                                department: String,
                                                position: String,
                                                onSuccess: (Community) -> Unit,
                                                onError: (Throwable) -> Unit) {
        val preset = storedUserPreset

        if (preset == null) {
            onError(Exception())
            return
        }

        val community = storedCommunity

        if (community == null) {
            onError(Exception())
            return
        }

        val profile = buildProfile(preset, company, department, position)

        joinWithProfile(community, profile, onSuccess, onError)
    }

    /**
     * Zip emits only after all three calls succeed, and any failure goes to onError instead.
     */
    private fun joinWithProfile(community: Community, profile: ExpertProfile, onSuccess: (Community) -> Unit, onError: (Throwable) -> Unit) {
        subscriptions.add(Observable.zip(
                Observable.fromCallable {
                    expertInteractor.create(profile, ExpertProfileCreateSource.COMMUNITY)
                },
                Observable.fromCallable {
                    memberInteractor.join(community)
                },
                Observable.fromCallable {
                    communityInteractor.get(community.id)
                }, { profile, _, community ->
            Pair<ExpertProfile, Community?>(profile, community)
        })
                .toNetworkObservable(scheduler)
                .subscribe({ pair ->
                    val profile = pair.first
                    // A null refetch result falls back to the community that was passed in.
                    val joinedCommunity = pair.second ?: community

                    // onProfileCreated sits in finally, so the check's final callback runs even
                    // when onSuccess throws; that exception still propagates afterwards.
                    try {
                        onSuccess(joinedCommunity)
                    } finally {
                        onProfileCreated(profile, joinedCommunity)
                    }
                }, { t ->
                    onError(t)
                }))
    }

    override fun onDestroy() {
        // clear unsubscribes pending work but leaves the CompositeSubscription usable for later
        // calls.
        subscriptions.clear()
    }

    override fun log(action: String, param: String?) {
        // Does nothing until createLogger has set a logger, and every entry carries the payloads
        // built there.
        logger?.log(action, param, extraPayloads)
    }

    override fun createLogger(categoryId: Long, category: String, extraPayloads: List<Payload>) {
        // categoryId reaches only the payloads, not the logger.
        logger = CommunityLogger(category)

        this.extraPayloads = buildPayloads(categoryId, extraPayloads)
    }

    private fun buildProfile(preset: ExpertPreset,
                             company: Company,
                             department: String? = null,
                             position: String? = null): ExpertProfile {
        val name = preset.name
        val companyText: String? = company.name
        val companyId: Long? = company.id
        val industryCategoryId: Long? = company.industryId
        // Explicit department and position override the preset's values; the preset's name is
        // copied only when non-empty.
        val departmentText = department ?: preset.department
        val positionText = position ?: preset.position

        val profile = ExpertProfile()
        if (name.isNotNullNorEmpty()) {
            profile.name = name
        }
        // Falls back to the estimated category when no categories are cached
        profile.jobCategories = CommunityJobCategoryCache.getCachedJobCategories().let { cache ->
            if (cache.isEmpty()) {
                // An empty cache and no estimated id leave jobCategories null.
                estimatedJobCategoryId?.let { listOf(it) }
            } else {
                cache
            }
        }
        profile.setCareer(Career(company = companyText,
                companyId = companyId,
                department = departmentText,
                position = positionText,
                industryId = industryCategoryId), true, true)
        profile.jobSeekingStatus = "inactive"

        return profile
    }

    private fun buildPayloads(categoryId: Long, extraPayloads: List<Payload>): List<Payload> {
        // The order is fixed: the community payload, then the profile payload, then the caller's
        // extras in their given order.
        return listOf(
                CommunityPayload(categoryId),
                CommunityProfilePayload()
        ) + extraPayloads
    }
}
