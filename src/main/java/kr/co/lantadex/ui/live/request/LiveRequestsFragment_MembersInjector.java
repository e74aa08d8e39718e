/*
 * Fills LiveRequestsFragment's three @Inject fields from Dagger providers. injectMembers takes the
 * presenter, the adapter and the helper from their own providers. It writes them straight into the
 * fragment's package-private fields through the static inject methods.
 */
package kr.co.lantadex.ui.live.request;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;

public final class LiveRequestsFragment_MembersInjector implements MembersInjector<LiveRequestsFragment> {
  private final Provider<LiveRequestsPresenter> presenterProvider;

  private final Provider<LiveRequestsAdapter> adapterProvider;

  private final Provider<LiveCandidateHelper> liveHelperProvider;

  public LiveRequestsFragment_MembersInjector(Provider<LiveRequestsPresenter> presenterProvider,
      Provider<LiveRequestsAdapter> adapterProvider,
      Provider<LiveCandidateHelper> liveHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.liveHelperProvider = liveHelperProvider;
  }

  public static MembersInjector<LiveRequestsFragment> create(
      Provider<LiveRequestsPresenter> presenterProvider,
      Provider<LiveRequestsAdapter> adapterProvider,
      Provider<LiveCandidateHelper> liveHelperProvider) {
    return new LiveRequestsFragment_MembersInjector(presenterProvider, adapterProvider, liveHelperProvider);
  }

  @Override
  public void injectMembers(LiveRequestsFragment instance) {
    // The fragment must be injected before onCreateView, because onCreateView passes presenter and
    // adapter to setupViews.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectLiveHelper(instance, liveHelperProvider.get());
  }

  /**
   * Static helpers let a single field be set on its own.
   */
  public static void injectPresenter(LiveRequestsFragment instance, LiveRequestsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(LiveRequestsFragment instance,
      LiveRequestsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLiveHelper(LiveRequestsFragment instance, LiveCandidateHelper liveHelper) {
    instance.liveHelper = liveHelper;
  }
}
