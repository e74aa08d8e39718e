/*
 * Supplies the Dagger bindings that a fragment-level component needs. Most providers cast the
 * injected InjectionFragment to one presenter's view interface, so every presenter built for a
 * fragment talks to that fragment directly, and the fragment must implement each view its injected
 * presenters request or the Kotlin cast throws ClassCastException during injection. The remaining
 * providers expose a card edit presenter under its validation base type, create search models, and
 * fetch one remote config entry. Nothing is scoped, so each request for a binding runs its
 * provider again, and for the models that yields a new object.
 */
package kr.co.lantadex.dagger.factory

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter
import kr.co.lantadex.ui.base.presenter.SimplePresenter
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter
import kr.co.lantadex.ui.cards.stack.detail.CardDetailPresenter
import kr.co.lantadex.ui.teams.team.create.TeamCreatePresenter
import kr.co.lantadex.ui.teams.team.create.TeamCreateWithColleaguePresenter
import kr.co.lantadex.ui.teams.team.guide.GuideTabPresenter
import kr.co.lantadex.ui.teams.team.guide.ProductGuidePresenter
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuidePresenter
import kr.co.lantadex.ui.teams.team.invite.TeamInviteNicknamePresenter
import kr.co.lantadex.ui.teams.team.invite.TeamInvitePresenter
import kr.co.lantadex.ui.teams.team.list.TeamListPresenter
import kr.co.lantadex.ui.teams.team.member.TeamMembersPresenter
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegatePresenter
import kr.co.lantadex.ui.teams.team.settings.TeamNamePresenter
import kr.co.lantadex.ui.teams.team.settings.TeamNicknamePresenter
import kr.co.lantadex.ui.teams.team.settings.TeamActivatePresenter
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookCardDetailPresenter
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditPresenter
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreatePresenter
import kr.co.lantadex.ui.teams.teambook.group.imports.ImportSharebookStackPresenter
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListPresenter
import kr.co.lantadex.ui.teams.teambook.map.TeamMapPresenter
import kr.co.lantadex.ui.teams.teambook.map.list.TeamMapCardListPresenter
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapAddressPresenter
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchMorePresenter
import kr.co.lantadex.ui.teams.teambook.map.search.StackSearchPresenter
import kr.co.lantadex.ui.teams.teambook.member.add.AddMemberPresenter
import kr.co.lantadex.ui.teams.teambook.member.list.MemberListPresenter
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListPresenter
import kr.co.lantadex.ui.teams.teambook.memo.SharebookMemoListPresenter
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsPresenter
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.TrashedCardListPresenter
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackPresenter
import kr.co.lantadex.ui.teams.teambook.stack.list.StackListPresenter
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersPresenter
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookStackListPresenter

/**
 * Providers are plain instance methods on a class with a no-argument constructor, so Dagger can
 * create this module itself when a component is built without one being passed in.
 */
@Module
class FragmentModule {

  @Provides
  fun provideGroupListView(fragment: InjectionFragment): SharebookGroupListPresenter.SharebookGroupListView {
    return fragment as SharebookGroupListPresenter.SharebookGroupListView
  }

  @Provides
  fun provideImportToGroupView(fragment: InjectionFragment): ImportSharebookStackPresenter.View2 {
    return fragment as ImportSharebookStackPresenter.View2
  }

  @Provides
  fun provideSharebookStackView(fragment: InjectionFragment): SharebookStackPresenter.SharebookStackView {
    return fragment as SharebookStackPresenter.SharebookStackView
  }

  @Provides
  fun provideBaseProfileView(fragment: InjectionFragment): SimplePresenter.SimpleView {
    return fragment as SimplePresenter.SimpleView
  }

  @Provides
  fun provideMemoListView(fragment: InjectionFragment): SharebookMemoListPresenter.SharebookMemoListView {
    return fragment as SharebookMemoListPresenter.SharebookMemoListView
  }

  @Provides
  fun provideMemberListView(fragment: InjectionFragment): MemberListPresenter.MemberListView {
    return fragment as MemberListPresenter.MemberListView
  }

  @Provides
  fun provideStackListView(fragment: InjectionFragment): StackListPresenter.StackListView {
    return fragment as StackListPresenter.StackListView
  }

  @Provides
  fun provideSharingStackView(fragment: InjectionFragment): SharebookStackListPresenter.ListView {
    return fragment as SharebookStackListPresenter.ListView
  }

  @Provides
  fun provideMemberView(fragment: InjectionFragment): SharebookMemberListPresenter.SharebookMemberListView {
    return fragment as SharebookMemberListPresenter.SharebookMemberListView
  }

  @Provides
  fun provideMemberAddView(fragment: InjectionFragment): AddMemberPresenter.AddMemberView {
    return fragment as AddMemberPresenter.AddMemberView
  }

  @Provides
  fun provideCreateView(fragment: InjectionFragment): SharebookCreatePresenter.CreateView {
    return fragment as SharebookCreatePresenter.CreateView
  }

  @Provides
  fun provideTeamMapSearchMoreView(fragment: InjectionFragment): TeamMapSearchMorePresenter.TeamMapSearchMoreView {
    return fragment as TeamMapSearchMorePresenter.TeamMapSearchMoreView
  }

  @Provides
  fun provideTeamMapAddressView(fragment: InjectionFragment): TeamMapAddressPresenter.TeamMapAddressView {
    return fragment as TeamMapAddressPresenter.TeamMapAddressView
  }

  @Provides
  fun provideTeamMapSearchView(fragment: InjectionFragment): StackSearchPresenter.StackSearchView {
    return fragment as StackSearchPresenter.StackSearchView
  }

  /**
   * TeamMapPresenter.TeamMapView is also bound to an activity in ActivityModule2. Dagger reports a
   * duplicate binding when two unqualified providers of one type reach the same component, so
   * these two modules must not be installed together.
   */
  @Provides
  fun provideTeamMapView(fragment: InjectionFragment): TeamMapPresenter.TeamMapView {
    return fragment as TeamMapPresenter.TeamMapView
  }

  @Provides
  fun provideMapCardListView(fragment: InjectionFragment): TeamMapCardListPresenter.TeamMapCardListView {
    return fragment as TeamMapCardListPresenter.TeamMapCardListView
  }

  @Provides
  fun provideTeamProductGuidePremiumView(fragment: InjectionFragment): ProductGuidePresenter.ProductGuideView {
    return fragment as ProductGuidePresenter.ProductGuideView
  }

  /**
   * This View2 is nested in TeamProductGuidePresenter and is a different type from
   * ImportSharebookStackPresenter.View2 above, because Dagger keys bindings by the full type, not
   * the simple name.
   */
  @Provides
  fun provideTeamProductGuideBasicView(fragment: InjectionFragment): TeamProductGuidePresenter.View2 {
    return fragment as TeamProductGuidePresenter.View2
  }

  @Provides
  fun provideTeamProductGuideView(fragment: InjectionFragment): GuideTabPresenter.GuideTabView {
    return fragment as GuideTabPresenter.GuideTabView
  }

  @Provides
  fun provideDelegateAdminView(fragment: InjectionFragment): TeamDelegatePresenter.DelegateView {
    return fragment as TeamDelegatePresenter.DelegateView
  }

  @Provides
  fun provideTeamSettingsSetNicknameView(fragment: InjectionFragment): TeamNicknamePresenter.TeamNicknameView {
    return fragment as TeamNicknamePresenter.TeamNicknameView
  }

  @Provides
  fun provideTeamSettingsSetNameView(fragment: InjectionFragment): TeamNamePresenter.TeamNameView {
    return fragment as TeamNamePresenter.TeamNameView
  }

  @Provides
  fun provideTeamSettingsView(fragment: InjectionFragment): TeamActivatePresenter.TeamActivateView {
    return fragment as TeamActivatePresenter.TeamActivateView
  }

  @Provides
  fun provideTeamMemberView(fragment: InjectionFragment): TeamMembersPresenter.TeamMembersView {
    return fragment as TeamMembersPresenter.TeamMembersView
  }

  /**
   * TeamInviteNicknamePresenter.InviteView is also bound in DialogModule to a dialog. Here the fragment
   * itself must implement it.
   */
  @Provides
  fun provideInviteDialogView(fragment: InjectionFragment): TeamInviteNicknamePresenter.InviteView {
    return fragment as TeamInviteNicknamePresenter.InviteView
  }

  @Provides
  fun provideInviteView(fragment: InjectionFragment): TeamInvitePresenter.TeamInviteView {
    return fragment as TeamInvitePresenter.TeamInviteView
  }

  @Provides
  fun provideTeamCreateWithColleagueView(fragment: InjectionFragment): TeamCreateWithColleaguePresenter.TeamCreateWithColleagueView {
    return fragment as TeamCreateWithColleaguePresenter.TeamCreateWithColleagueView
  }

  @Provides
  fun provideTeamCreateView(fragment: InjectionFragment): TeamCreatePresenter.TeamCreateView {
    return fragment as TeamCreatePresenter.TeamCreateView
  }

  @Provides
  fun provideTeamListView(fragment: InjectionFragment): TeamListPresenter.TeamListView {
    return fragment as TeamListPresenter.TeamListView
  }

  /**
   * Exposes the edit presenter under its generic base type, so code asking for
   * CardValidationPresenter<SharebookCard> gets the sharebook implementation. The type argument is
   * part of the key, so a request for CardValidationPresenter with any other card type is not
   * satisfied here. The presenter argument comes from its own binding, and this one is unscoped,
   * so requesting both types in one place may yield two presenter objects unless that binding is
   * scoped.
   */
  @Provides
  fun provideBaseCardEdit(presenter: SharebookCardEditPresenter): CardValidationPresenter<SharebookCard> {
    return presenter
  }

  @Provides
  fun provideSharebookCardEditView(fragment: InjectionFragment): SharebookCardEditPresenter.CardEditView {
    return fragment as SharebookCardEditPresenter.CardEditView
  }

  /**
   * Casts run independently, so a fragment that requests both CardEditView and this ValidationView
   * must implement both interfaces; implementing one does not satisfy the other.
   */
  @Provides
  fun provideBaseCardEditView(fragment: InjectionFragment): CardValidationPresenter.ValidationView {
    return fragment as CardValidationPresenter.ValidationView
  }

  /**
   * MemoNotiMembersPresenter.MemberListView and MemberListPresenter.MemberListView share a simple
   * name but are separate types and separate binding keys, so a fragment may implement either or
   * both.
   */
  @Provides
  fun provideMemoNotiMembersView(fragment: InjectionFragment): MemoNotiMembersPresenter.MemberListView {
    return fragment as MemoNotiMembersPresenter.MemberListView
  }

  @Provides
  fun provideBaseCardDataView(fragment: InjectionFragment): CardAddressPresenter.AddressView {
    return fragment as CardAddressPresenter.AddressView
  }

  @Provides
  fun provideCardDataView(fragment: InjectionFragment): CardDetailPresenter.CardDetailView {
    return fragment as CardDetailPresenter.CardDetailView
  }

  @Provides
  fun provideSharebookCardDataView(fragment: InjectionFragment): SharebookCardDetailPresenter.SharebookCardDetailView {
    return fragment as SharebookCardDetailPresenter.SharebookCardDetailView
  }

  /**
   * Unscoped, so each injection point that asks for StackSearchModel gets its own new instance.
   */
  @Provides
  fun provideStackSearchModel(): StackSearchModel {
    return StackSearchModel()
  }

  /**
   * Satisfies SearchModel requests with a StackSearchModel, which compiles only because
   * StackSearchModel is a SearchModel subtype. The parameter triggers a fresh
   * provideStackSearchModel call, so a fragment injecting both SearchModel and StackSearchModel
   * holds two distinct objects, not one shared model. ActivityModule2 binds SearchModel to a plain
   * SearchModel instead, so the class a presenter receives depends on which of the two modules its
   * component installs.
   */
  @Provides
  fun provideSearchModel(stackSearchModel: StackSearchModel): SearchModel {
    return stackSearchModel
  }

  @Provides
  fun provideTrashView(fragment: InjectionFragment): TrashedCardListPresenter.TrashedCardListView {
    return fragment as TrashedCardListPresenter.TrashedCardListView
  }

  @Provides
  fun provideSettingsView(fragment: InjectionFragment): SharebookSettingsPresenter.SharebookSettingsView {
    return fragment as SharebookSettingsPresenter.SharebookSettingsView
  }

  @Provides
  fun provideRemoteConfig(): RemoteConfig {
    // Every RemoteConfig injected through this module is the entry fetched under this one fixed
    // key, whoever requests it, because the binding has no qualifier. getConfig runs again on each
    // request.
    return RemoteConfigManager.getConfig("tbDashboardBanner")
  }
}
