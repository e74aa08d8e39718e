/*
 * Lists the fragment types that a fragment-level graph can inject, with one overloaded inject
 * method per fragment class. These cover card, expert profile, gathering, group, more,
 * notification, onboarding and settings screens. Each method takes the fragment instance and
 * returns nothing, so injection works on an object the caller already owns. Overloads are chosen
 * by the declared type of the argument, so a fragment must be passed as its own listed class to
 * get all of its members filled.
 */
package kr.co.lantadex.dagger.component;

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

/**
 * A fragment that needs injection must get an overload here. Without one the call site either has
 * no matching method or binds to a listed supertype that knows fewer members.
 */
public interface FragmentComponent {
  void inject(CardImagePagerFragment fragment);

  void inject(RequestCardDeferFragment fragment);

  void inject(RequestCardWaitFragment fragment);

  void inject(MasterEmptyFragment fragment);

  void inject(SubCardsFragment fragment);

  void inject(ExpertCreateWithMasterGuideFragment fragment);

  void inject(ExpertSettingsFragment fragment);

  void inject(ExpertSearchBlacklistSettingFragment fragment);

  void inject(JobSeekingStatusSettingFragment fragment);

  void inject(JobSeekingStatusSetupFragment fragment);

  void inject(ExpertExtraAcademicHistoryFragment fragment);

  void inject(ExpertExtraIntroductionFragment fragment);

  void inject(GatheringGuideFragment fragment);

  void inject(GroupListFragment fragment);

  void inject(FaqDetailFragment fragment);

  void inject(ImportCamcardFragment fragment);

  void inject(ImportFragment fragment);

  void inject(NoticeDetailFragment fragment);

  void inject(ContactSaveFragment fragment);

  void inject(ContactSaveOptionFragment fragment);

  void inject(BirthdayListFragment fragment);

  void inject(MasterCardGuideFragment fragment);

  void inject(AccountSettingsFragment fragment);

  void inject(ConnectSnsFragment fragment);

  /**
   * The order of these overloads carries no meaning and only follows the imports, so a new method
   * can go anywhere without changing behaviour.
   */
  void inject(DeveloperFragment fragment);
}
