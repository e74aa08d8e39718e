/*
 * Supplies Dagger with the view interfaces of several team and sharebook presenters by casting the
 * one injected InjectionActivity to each interface, and adds a plain SearchModel. A presenter that
 * asks for its view gets the activity itself, so the activity must implement every view interface
 * that its injected presenters request. No provider here carries a scope, so Dagger runs a
 * provider again on every request.
 */
package kr.co.lantadex.dagger.factory

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryPresenter
import kr.co.lantadex.ui.teams.navigation.NavigationPresenter
import kr.co.lantadex.ui.teams.team.settings.TeamPaymentGuidePresenter
import kr.co.lantadex.ui.teams.team.settings.delete.TeamDeletePresenter
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenamePresenter
import kr.co.lantadex.ui.teams.teambook.SharebookPresenter
import kr.co.lantadex.ui.teams.teambook.map.TeamMapPresenter

@Module
class ActivityModule2 {

  @Provides
  fun provideView(activity: InjectionActivity): SharebookPresenter.SharebookView {
    // The Kotlin cast throws ClassCastException during injection if the activity does not
    // implement this interface, and the same holds for every cast below.
    return activity as SharebookPresenter.SharebookView
  }

  @Provides
  fun provideMapView(activity: InjectionActivity): TeamMapPresenter.TeamMapView {
    return activity as TeamMapPresenter.TeamMapView
  }

  @Provides
  fun provideTeamNavigationView(activity: InjectionActivity): NavigationPresenter.NavigationView {
    return activity as NavigationPresenter.NavigationView
  }

  @Provides
  fun provideRenameView(activity: InjectionActivity): TeamRenamePresenter.TeamRenamePresenterView {
    return activity as TeamRenamePresenter.TeamRenamePresenterView
  }

  @Provides
  fun provideDeleteView(activity: InjectionActivity): TeamDeletePresenter.TeamDeleteView {
    return activity as TeamDeletePresenter.TeamDeleteView
  }

  @Provides
  fun provideInquiryView(activity: InjectionActivity): TeamInquiryPresenter.InquiryView {
    return activity as TeamInquiryPresenter.InquiryView
  }

  @Provides
  fun provideTeamPaymentNotiView(activity: InjectionActivity): TeamPaymentGuidePresenter.TeamPaymentGuideView {
    return activity as TeamPaymentGuidePresenter.TeamPaymentGuideView
  }

  @Provides
  fun provideSearchModel(): SearchModel {
    return SearchModel()
  }
}
