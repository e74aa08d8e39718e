/*
 * Groups the component base types of a Hilt dependency graph. Each nested class implements
 * GeneratedComponent plus one Hilt component interface and declares a Builder extending that
 * component's builder. The levels link through builder entry points. HiltInjectableBase exposes
 * the activity-retained builder, HiltActivityRetainedBase exposes the activity builder, and
 * HiltActivityComponentBase exposes the fragment and view builders. HiltActivityBase exposes the
 * view-with-fragment builder. Feature injector interfaces are listed on the base for the scope
 * they serve, so a component built from that base can be cast to them to inject its activities and
 * fragments.
 */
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
import kr.co.lantadex.ui.home.HomeFragment_GeneratedInjector;
import kr.co.lantadex.ui.main.MainActivityInjector;
import kr.co.lantadex.ui.master.MasterQrCodeActivityComponent;
import kr.co.lantadex.ui.mybook.renewal.RenewalListActivity_GeneratedInjector;
import kr.co.lantadex.ui.mybook.renewal.RenewalStackNavigationActivity_GeneratedInjector;
import kr.co.lantadex.ui.networking.NetworkingActivityInjector;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListFragmentInjector;
import kr.co.lantadex.ui.networking.contact.ContactMemberListFragmentInjector;
import kr.co.lantadex.ui.networking.requested.RequestedMemberListFragmentInjector;
import kr.co.lantadex.ui.settings.developer.InputUrlWebViewActivityInjector;

public final class BaseHiltClasses {

    /**
     * Deepest level here: ViewWithFragmentComponent, whose builder is reached from the fragment
     * level's ViewWithFragmentComponentBuilderEntryPoint.
     */
    public abstract static class HiltViewWithFragmentBase implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewWithFragmentComponent {
        interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {}
    }

    /**
     * Implements FragmentComponent, so this is the fragment-level base. It carries the fragment
     * view-model entry point, the view-with-fragment builder entry point, and the injectors for
     * bottom sheets, filters and fragments.
     */
    public abstract static class HiltActivityBase implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            JobPostingFilterBottomSheetComponent,
            CareerYearFilterInjector,
            CompanySizeFilterInjector,
            JobCategoryFilterInjector,
            SkillFilterInjector,
            SelectPollPeriodBottomSheetInjector,
            HomeFragment_GeneratedInjector,
            NetworkingCandidateListFragmentInjector,
            ContactMemberListFragmentInjector,
            RequestedMemberListFragmentInjector {
        interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {}
    }

    /**
     * ViewComponent for views without a fragment; its builder is reached from
     * HiltActivityComponentBase's ViewComponentBuilderEntryPoint.
     */
    public abstract static class HiltViewBase implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewComponent {
        interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {}
    }

    /**
     * ViewModelComponent with the entry point through which Hilt's view-model factory looks up
     * view models in this component.
     */
    public abstract static class HiltViewModelBase implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent,
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
    }

    /**
     * Activity-level base: it provides the default view-model factory and creator entry points,
     * builder entry points for fragment and view components, and the activity injector interfaces.
     */
    public abstract static class HiltActivityComponentBase implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
            JobPostingSearchActivityComponent,
            CreatePollActivityInjector,
            CommunityPostCreateActivityInjector,
            MainActivityInjector,
            MasterQrCodeActivityComponent,
            RenewalListActivity_GeneratedInjector,
            RenewalStackNavigationActivity_GeneratedInjector,
            NetworkingActivityInjector,
            InputUrlWebViewActivityInjector {
        interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
    }

    /**
     * Activity-retained level: it exposes the activity component builder and the
     * retained-lifecycle entry point, and lists no feature injectors.
     */
    public abstract static class HiltActivityRetainedBase implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
    }

    /**
     * Service-level component; it lists no feature injector interfaces.
     */
    public abstract static class HiltServiceBase implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
        interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {}
    }

    /**
     * Application-level root with no Builder. It implements the local ApplicationComponent, which
     * gives it injectBaseApplication, plus the entry point for building the activity-retained
     * component.
     */
    public abstract static class HiltInjectableBase implements dagger.hilt.internal.GeneratedComponent,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ApplicationComponent {}
}
