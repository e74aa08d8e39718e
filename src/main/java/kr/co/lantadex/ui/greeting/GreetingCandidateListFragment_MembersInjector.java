/*
 * Injects four dependencies into a GreetingCandidateListFragment: a SearchModel, the candidate
 * list presenter, the candidate adapter and a Glide RequestManager. injectMembers takes one
 * instance from each provider and writes them in a fixed order. The SearchModel goes first through
 * BaseCheckFragmentInjector, and the fragment's other three fields are set through the static
 * helpers below.
 */
package kr.co.lantadex.ui.greeting;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class GreetingCandidateListFragment_MembersInjector
    implements MembersInjector<GreetingCandidateListFragment> {
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<GreetingCandidateListPresenter> presenterProvider;

  private final Provider<GreetingCandidateAdapter> adapterProvider;

  private final Provider<com.bumptech.glide.RequestManager> glideProvider;

  /**
   * The providers are only stored here. None is queried until injectMembers runs.
   */
  public GreetingCandidateListFragment_MembersInjector(
      Provider<SearchModel> searchModelProvider,
      Provider<GreetingCandidateListPresenter> presenterProvider,
      Provider<GreetingCandidateAdapter> adapterProvider,
      Provider<com.bumptech.glide.RequestManager> glideProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<GreetingCandidateListFragment> create(
      Provider<SearchModel> searchModelProvider,
      Provider<GreetingCandidateListPresenter> presenterProvider,
      Provider<GreetingCandidateAdapter> adapterProvider,
      Provider<com.bumptech.glide.RequestManager> glideProvider) {
    return new GreetingCandidateListFragment_MembersInjector(
        searchModelProvider, presenterProvider, adapterProvider, glideProvider);
  }

  @Override
  public void injectMembers(GreetingCandidateListFragment instance) {
    // Each provider is queried once per injection. Whether two fragments share a SearchModel,
    // presenter or adapter depends on how those providers are scoped, not on this class.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Direct assignment into the fragment's package-visible field, with no null check.
   */
  public static void injectPresenter(
      GreetingCandidateListFragment instance,
      GreetingCandidateListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The adapter is assigned as given. This class creates none itself.
   */
  public static void injectAdapter(
      GreetingCandidateListFragment instance, GreetingCandidateAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Replaces any RequestManager the fragment already held.
   */
  public static void injectGlide(GreetingCandidateListFragment instance, com.bumptech.glide.RequestManager glide) {
    instance.glide = glide;
  }
}
