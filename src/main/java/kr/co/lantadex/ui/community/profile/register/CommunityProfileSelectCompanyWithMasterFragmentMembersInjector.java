/*
 * Fills the SearchModel, SelectCompanyPresenter and PresetCompanyAdapter fields of a
 * CommunityProfileSelectCompanyWithMasterFragment. The providers are stored by create or the
 * constructor, and each injectMembers call pulls one value from each and writes it. The search
 * model is written through BaseCheckFragmentInjector and the other two through the static setters
 * here.
 */
package kr.co.lantadex.ui.community.profile.register;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.expert.create.master.SelectCompanyPresenter;

public final class CommunityProfileSelectCompanyWithMasterFragmentMembersInjector implements dagger.MembersInjector<CommunityProfileSelectCompanyWithMasterFragment> {
  private final javax.inject.Provider<SearchModel> searchModelProvider;

  private final javax.inject.Provider<SelectCompanyPresenter> presenterProvider;

  private final javax.inject.Provider<PresetCompanyAdapter> adapterProvider;

  public CommunityProfileSelectCompanyWithMasterFragmentMembersInjector(
      javax.inject.Provider<SearchModel> searchModelProvider,
      javax.inject.Provider<SelectCompanyPresenter> presenterProvider,
      javax.inject.Provider<PresetCompanyAdapter> adapterProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<CommunityProfileSelectCompanyWithMasterFragment> create(
      javax.inject.Provider<SearchModel> searchModelProvider,
      javax.inject.Provider<SelectCompanyPresenter> presenterProvider,
      javax.inject.Provider<PresetCompanyAdapter> adapterProvider) {
    return new CommunityProfileSelectCompanyWithMasterFragmentMembersInjector(searchModelProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CommunityProfileSelectCompanyWithMasterFragment instance) {
    // Here the order is search model, presenter, adapter, while the sibling company fragment
    // injector sets the adapter before the presenter. A provider that throws stops the sequence,
    // and only the fields already written keep their new values.
    BaseCheckFragmentInjector.injectSearchModel(
    instance, searchModelProvider.get()
    );
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Stores whatever presenter it is given, overwriting any earlier value; it is public and static,
   * so it works without an injector instance.
   */
  public static void injectPresenter(
      CommunityProfileSelectCompanyWithMasterFragment instance, SelectCompanyPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same plain write for the adapter field; the adapter is written after the presenter whenever
   * injectMembers runs.
   */
  public static void injectAdapter(
      CommunityProfileSelectCompanyWithMasterFragment instance, PresetCompanyAdapter adapter) {
    instance.adapter = adapter;
  }
}
