/*
 * Fills LiveRequestItemView's two @Inject fields from Dagger providers. injectMembers takes one
 * LiveCandidateHelper and one RequestManager and assigns them through static helpers that write
 * the package-private fields directly.
 */
package kr.co.lantadex.ui.live.request;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;

public final class LiveRequestItemView_MembersInjector implements MembersInjector<LiveRequestItemView> {
  private final Provider<LiveCandidateHelper> liveHelperProvider;

  private final Provider<RequestManager> glideProvider;

  public LiveRequestItemView_MembersInjector(Provider<LiveCandidateHelper> liveHelperProvider,
      Provider<RequestManager> glideProvider) {
    this.liveHelperProvider = liveHelperProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<LiveRequestItemView> create(
      Provider<LiveCandidateHelper> liveHelperProvider, Provider<RequestManager> glideProvider) {
    return new LiveRequestItemView_MembersInjector(liveHelperProvider, glideProvider);
  }

  @Override
  public void injectMembers(LiveRequestItemView instance) {
    // Each call asks the provider with get(), so the provider's scope decides whether rows share
    // one instance.
    injectLiveHelper(instance, liveHelperProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Static so a single field can be set without building an injector.
   */
  public static void injectLiveHelper(LiveRequestItemView instance, LiveCandidateHelper liveHelper) {
    instance.liveHelper = liveHelper;
  }

  public static void injectGlide(LiveRequestItemView instance, RequestManager glide) {
    instance.glide = glide;
  }
}
