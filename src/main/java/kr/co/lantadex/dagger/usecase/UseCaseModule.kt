/*
 * Dagger module that supplies the app's use cases. Each provider takes a repository from the graph
 * and wraps it in an interactor, together with the RxJava io scheduler and the Android main-thread
 * scheduler. Every repository type must be bound elsewhere in the component. None of the providers
 * is scoped, so each injection builds a fresh interactor. Dagger matches providers by return type,
 * so the method names do not decide which binding is used.
 */
package kr.co.lantadex.dagger.usecase

import com.lantadex.domain.career.usecase.DashboardLoader
import com.lantadex.domain.career.usecase.DashboardUseCase
import com.lantadex.domain.career.usecase.ListJobPostings
import com.lantadex.domain.career.usecase.ListJobPostingsImpl
import com.lantadex.domain.career.usecase.ProfileAndDashboardLoader
import com.lantadex.domain.career.usecase.ProfileAndDashboardUseCase
import com.lantadex.domain.career.usecase.RemoveJobPostingSearch
import com.lantadex.domain.career.usecase.RemoveJobPostingSearchImpl
import com.lantadex.domain.career.usecase.SaveJobSearchInteractor
import com.lantadex.domain.career.usecase.SaveJobSearchUseCase
import com.lantadex.domain.career.usecase.SearchJobPostings
import com.lantadex.domain.career.usecase.SearchJobPostingsImpl
import com.lantadex.domain.pclogin.PcLoginInteractor
import com.lantadex.domain.pclogin.PcLoginUseCase
import com.lantadex.domain.profile.ProfileInteractor
import com.lantadex.domain.profile.ProfileUseCase
import com.lantadex.domain.repository.account.AccountRepository
import com.lantadex.domain.repository.career.CareerSource
import com.lantadex.domain.repository.career.JobPostingRepository
import com.lantadex.domain.repository.career.SavedJobSearchRepository
import com.lantadex.domain.repository.certification.PcLoginCodeRepository
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.lantadex.data.helper.gathering.GatheringRepository
import kr.co.lantadex.domain.usecase.gathering.ExportGatheringInteractor
import kr.co.lantadex.domain.usecase.gathering.ExportGatheringUseCase

@Module class UseCaseModule {
    /**
     * Every provider here passes the schedulers in the same order: Schedulers.io() first, then
     * AndroidSchedulers.mainThread().
     */
    @Provides fun provideGetDashboardUseCase(repository: CareerSource): DashboardUseCase =
            DashboardLoader(repository, Schedulers.io(), AndroidSchedulers.mainThread())

    @Provides fun provideGetProfileUseCase(repository: AccountRepository): ProfileUseCase =
            ProfileInteractor(repository, Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * The repositories arrive as profile then dashboard but go to ProfileAndDashboardLoader in the
     * reverse order, dashboard first. Check the constructor's parameter order before reordering
     * either list.
     */
    @Provides fun provideGetDashboardProfileUseCase(
            profileRepository: AccountRepository, dashboardRepository: CareerSource): ProfileAndDashboardUseCase =
            ProfileAndDashboardLoader(dashboardRepository, profileRepository, Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * This returns ListJobPostings although the method name speaks of a keyword use case. The
     * three providers that take SavedJobSearchRepository all draw on that one binding.
     */
    @Provides fun provideGetJobPostingKeywordUseCase(
            repository: SavedJobSearchRepository): ListJobPostings =
            ListJobPostingsImpl(repository, Schedulers.io(), AndroidSchedulers.mainThread())

    @Provides fun provideAddJobPostingKeywordUseCase(
            repository: SavedJobSearchRepository): SaveJobSearchUseCase =
            SaveJobSearchInteractor(repository, Schedulers.io(), AndroidSchedulers.mainThread())

    @Provides fun provideRemoveJobPostingKeywordUseCase(
            repository: SavedJobSearchRepository): RemoveJobPostingSearch =
            RemoveJobPostingSearchImpl(repository, Schedulers.io(), AndroidSchedulers.mainThread())

    @Provides fun provideSearchJobPostingUseCase(
            repository: JobPostingRepository): SearchJobPostings =
            SearchJobPostingsImpl(repository, Schedulers.io(), AndroidSchedulers.mainThread())

    @Provides fun provideRequestPcLoginCodeUseCase(
            repository: PcLoginCodeRepository): PcLoginUseCase =
            PcLoginInteractor(repository, Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * Unlike the other providers, this one depends on GatheringRepository from the data layer's
     * helper package rather than on a domain repository interface.
     */
    @Provides fun provideExportMemberToMyBookUseCase(gatheringHelper: GatheringRepository): ExportGatheringUseCase =
            ExportGatheringInteractor(gatheringHelper, Schedulers.io(), AndroidSchedulers.mainThread())
}
