package kr.co.lantadex.ui.base;

import kr.co.lantadex.ui.career.jobposting.JobPostingSearchActivityComponent;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterBottomSheetComponent;
import kr.co.lantadex.ui.career.jobposting.filter.careeryear.CareerYearFilterInjector;
import kr.co.lantadex.ui.career.jobposting.filter.companysize.CompanySizeFilterInjector;
import kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobCategoryFilterInjector;
import kr.co.lantadex.ui.career.jobposting.filter.skill.SkillFilterInjector;
import kr.co.lantadex.ui.community.poll.CreatePollActivityInjector;
import kr.co.lantadex.ui.community.poll.bottomsheet.SelectPollPeriodBottomSheetInjector;
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivityInjector;
import kr.co.lantadex.ui.home.HomeFragmentComponent;
import kr.co.lantadex.ui.main.MainActivityInjector;
import kr.co.lantadex.ui.master.MasterQrCodeActivityComponent;
import kr.co.lantadex.ui.mybook.renewal.RenewalListActivityComponent;
import kr.co.lantadex.ui.mybook.renewal.RenewalStackNavigationActivityComponent;
import kr.co.lantadex.ui.networking.NetworkingActivityInjector;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListFragmentInjector;
import kr.co.lantadex.ui.networking.contact.ContactMemberListFragmentInjector;
import kr.co.lantadex.ui.networking.requested.RequestedMemberListFragmentInjector;
import kr.co.lantadex.ui.settings.developer.InputUrlWebViewActivityInjector;

/**
 * Each nested base gathers the injector interfaces of one component level, so a single component
 * implements every method they list.
 */
public final class BaseHiltClasses {

    public abstract static class HiltViewWithFragmentBase implements dagger.hilt.a.a_2, dagger.hilt.android.a.g {
        interface Builder extends dagger.hilt.android.internal.a.g {}
    }

    /**
     * A new filter, bottom sheet or fragment injector must be added to this list. Otherwise its
     * inject method never exists on the component.
     */
    public abstract static class HiltActivityBase implements dagger.hilt.a.a_2, dagger.hilt.android.a.c,
            dagger.hilt.android.internal.b.a_2.b, dagger.hilt.android.internal.managers.h.c,
            JobPostingFilterBottomSheetComponent,
            CareerYearFilterInjector,
            CompanySizeFilterInjector,
            JobCategoryFilterInjector,
            SkillFilterInjector,
            SelectPollPeriodBottomSheetInjector,
            HomeFragmentComponent,
            NetworkingCandidateListFragmentInjector,
            ContactMemberListFragmentInjector,
            RequestedMemberListFragmentInjector {
        /**
         * Each base nests a Builder extending the matching internal builder type, pairing that
         * component with its builder.
         */
        interface Builder extends dagger.hilt.android.internal.a.c {}
    }

    public abstract static class HiltViewBase implements dagger.hilt.a.a_2, dagger.hilt.android.a.e {
        interface Builder extends dagger.hilt.android.internal.a.e {}
    }

    public abstract static class HiltViewModelBase implements dagger.hilt.a.a_2, dagger.hilt.android.a.f,
            dagger.hilt.android.internal.b.c.b {
        interface Builder extends dagger.hilt.android.internal.a.f {}
    }

    /**
     * Activity injectors belong in this list. An activity whose injector is absent here cannot be
     * injected.
     */
    public abstract static class HiltActivityComponentBase implements dagger.hilt.a.a_2, dagger.hilt.android.a.a_2,
            dagger.hilt.android.internal.b.a_2.a_3, dagger.hilt.android.internal.b.d,
            dagger.hilt.android.internal.managers.e.a_2, dagger.hilt.android.internal.managers.h.b,
            JobPostingSearchActivityComponent,
            CreatePollActivityInjector,
            CommunityPostCreateActivityInjector,
            MainActivityInjector,
            MasterQrCodeActivityComponent,
            RenewalListActivityComponent,
            RenewalStackNavigationActivityComponent,
            NetworkingActivityInjector,
            InputUrlWebViewActivityInjector {
        interface Builder extends dagger.hilt.android.internal.a.a_2 {}
    }

    public abstract static class HiltActivityRetainedBase implements dagger.hilt.a.a_2, dagger.hilt.android.a.b,
            dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.g {
        interface Builder extends dagger.hilt.android.internal.a.b {}
    }

    public abstract static class HiltServiceBase implements dagger.hilt.a.a_2, dagger.hilt.android.a.d {
        interface Builder extends dagger.hilt.android.internal.a.d {}
    }

    /**
     * Lists ApplicationComponent, which gives this base injectBaseApplication, the method
     * Hilt_BaseApplication calls at startup.
     */
    public abstract static class HiltInjectableBase implements dagger.hilt.a.a_2,
            dagger.hilt.android.internal.managers.f, ApplicationComponent {}
}
