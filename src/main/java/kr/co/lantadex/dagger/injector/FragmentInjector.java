/*
 * Routes a fragment to the member-injection overload on a FragmentComponent that matches its
 * concrete class. InjectorFactory.makeFragmentInjector builds the component from the host
 * activity's component and wraps it here. Callers then pass the fragment to inject, which tests
 * its runtime class against a fixed chain of fragment types. The component is set once and shared
 * by every inject call on this object.
 */
package kr.co.lantadex.dagger.injector;

import kr.co.lantadex.dagger.component.FragmentComponent;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardDeferFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardWaitFragment;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterEmptyFragment;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsFragment;
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterGuideFragment;
import kr.co.lantadex.ui.expert.settings.ExpertSettingsFragment;
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingFragment;
import kr.co.lantadex.ui.expert.settings.seeking.status.JobSeekingStatusSettingFragment;
import kr.co.lantadex.ui.expert.update.JobSeekingStatusSetupFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraAcademicHistoryFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraIntroductionFragment;
import kr.co.lantadex.ui.gathering.create.GatheringGuideFragment;
import kr.co.lantadex.ui.group.list.GroupListFragment;
import kr.co.lantadex.ui.more.faq.FaqDetailFragment;
import kr.co.lantadex.ui.more.imports.ImportCamcardFragment;
import kr.co.lantadex.ui.more.imports.ImportFragment;
import kr.co.lantadex.ui.more.notice.NoticeDetailFragment;
import kr.co.lantadex.ui.more.sync.ContactSaveFragment;
import kr.co.lantadex.ui.more.sync.options.ContactSaveOptionFragment;
import kr.co.lantadex.ui.notifications.birthday.BirthdayListFragment;
import kr.co.lantadex.ui.onboarding.signup.master.MasterCardGuideFragment;
import kr.co.lantadex.ui.settings.account.AccountSettingsFragment;
import kr.co.lantadex.ui.settings.account.ConnectSnsFragment;
import kr.co.lantadex.ui.settings.developer.DeveloperFragment;

public class FragmentInjector {

    /**
     * Comes from the host activity's component through plusFragmentComponent and never changes
     * after construction.
     */
    private final FragmentComponent fragmentComponent;

    /**
     * Returns the same instance held here, for callers that need bindings or inject overloads that
     * the inject method does not route to.
     */
    public FragmentComponent getFragmentComponent() {
        return fragmentComponent;
    }

    /**
     * No null check is done, so a null component fails only later, with a NullPointerException on
     * the first inject call that matches a listed type.
     */
    public FragmentInjector(FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    /**
     * Each branch casts to the concrete class, so Java picks the component's overload for that
     * class at compile time; passing the InjectionFragment as is would not select those overloads.
     * The cast cannot fail because the instanceof test just matched. Only the first matching
     * branch runs. A null argument fails every instanceof test and an unlisted fragment class
     * matches none, so both return with nothing injected and no error.
     */
    public void inject(InjectionFragment injectable) {
        // If one listed class ever extends another, the subclass test must sit above its parent's;
        // otherwise the parent's branch catches it first and only the parent's overload runs.
        if (injectable instanceof RequestCardDeferFragment) {
            fragmentComponent.inject((RequestCardDeferFragment) injectable);
        }
        else if (injectable instanceof RequestCardWaitFragment) {
            fragmentComponent.inject((RequestCardWaitFragment) injectable);
        }
        else if (injectable instanceof GroupListFragment) {
            fragmentComponent.inject((GroupListFragment) injectable);
        }
        else if (injectable instanceof FaqDetailFragment) {
            fragmentComponent.inject((FaqDetailFragment) injectable);
        }
        else if (injectable instanceof NoticeDetailFragment) {
            fragmentComponent.inject((NoticeDetailFragment) injectable);
        }
        else if (injectable instanceof ImportFragment) {
            fragmentComponent.inject((ImportFragment) injectable);
        }
        else if (injectable instanceof ImportCamcardFragment) {
            fragmentComponent.inject((ImportCamcardFragment) injectable);
        }
        else if (injectable instanceof AccountSettingsFragment) {
            fragmentComponent.inject((AccountSettingsFragment) injectable);
        }
        else if (injectable instanceof BirthdayListFragment) {
            fragmentComponent.inject((BirthdayListFragment) injectable);
        }
        else if (injectable instanceof CardImagePagerFragment) {
            fragmentComponent.inject((CardImagePagerFragment) injectable);
        }
        else if (injectable instanceof MasterEmptyFragment) {
            fragmentComponent.inject((MasterEmptyFragment) injectable);
        }
        else if (injectable instanceof SubCardsFragment) {
            fragmentComponent.inject((SubCardsFragment) injectable);
        }
        else if (injectable instanceof ConnectSnsFragment) {
            fragmentComponent.inject((ConnectSnsFragment) injectable);
        }
        else if (injectable instanceof ContactSaveOptionFragment) {
            // ContactSaveOptionFragment is tested before ContactSaveFragment. This order matters
            // only if one extends the other, because the first true instanceof ends the chain.
            fragmentComponent.inject((ContactSaveOptionFragment) injectable);
        }
        else if (injectable instanceof ContactSaveFragment) {
            fragmentComponent.inject((ContactSaveFragment) injectable);
        }
        else if (injectable instanceof MasterCardGuideFragment) {
            fragmentComponent.inject((MasterCardGuideFragment) injectable);
        }
        else if (injectable instanceof GatheringGuideFragment) {
            fragmentComponent.inject((GatheringGuideFragment) injectable);
        }
        else if (injectable instanceof ExpertSettingsFragment) {
            fragmentComponent.inject((ExpertSettingsFragment) injectable);
        }
        else if (injectable instanceof JobSeekingStatusSettingFragment) {
            fragmentComponent.inject((JobSeekingStatusSettingFragment) injectable);
        }
        else if (injectable instanceof JobSeekingStatusSetupFragment) {
            fragmentComponent.inject((JobSeekingStatusSetupFragment) injectable);
        }
        else if (injectable instanceof ExpertSearchBlacklistSettingFragment) {
            fragmentComponent.inject((ExpertSearchBlacklistSettingFragment) injectable);
        }
        else if (injectable instanceof ExpertExtraAcademicHistoryFragment) {
            fragmentComponent.inject((ExpertExtraAcademicHistoryFragment) injectable);
        }
        else if (injectable instanceof ExpertExtraIntroductionFragment) {
            fragmentComponent.inject((ExpertExtraIntroductionFragment) injectable);
        }
        else if (injectable instanceof ExpertCreateWithMasterGuideFragment) {
            fragmentComponent.inject((ExpertCreateWithMasterGuideFragment) injectable);
        }
        else if (injectable instanceof DeveloperFragment) {
            // A new fragment type needs a branch here and a matching inject overload on
            // FragmentComponent. Without the branch the call still compiles and the fragment gets
            // nothing injected.
            fragmentComponent.inject((DeveloperFragment) injectable);
        }
    }

}
