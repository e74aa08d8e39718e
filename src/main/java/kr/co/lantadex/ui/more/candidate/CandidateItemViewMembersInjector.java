/*
 * Dagger members injector that sets CandidateItemView's glide and liveHelper fields from their
 * providers. Both must be set before the view is used: bind loads the avatar with glide, and an
 * exchange calls liveHelper.
 */
package kr.co.lantadex.ui.more.candidate;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;

public final class CandidateItemViewMembersInjector implements MembersInjector<CandidateItemView> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<LiveCandidateHelper> liveHelperProvider;

  public CandidateItemViewMembersInjector(Provider<RequestManager> glideProvider,
      Provider<LiveCandidateHelper> liveHelperProvider) {
    this.glideProvider = glideProvider;
    this.liveHelperProvider = liveHelperProvider;
  }

  public static MembersInjector<CandidateItemView> create(Provider<RequestManager> glideProvider,
      Provider<LiveCandidateHelper> liveHelperProvider) {
    return new CandidateItemViewMembersInjector(glideProvider, liveHelperProvider);
  }

  @Override
  public void injectMembers(CandidateItemView instance) {
    // glide is assigned before liveHelper, each fetched from its provider on this call.
    injectGlide(instance, glideProvider.get());
    injectLiveHelper(instance, liveHelperProvider.get());
  }

  public static void injectGlide(CandidateItemView instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectLiveHelper(CandidateItemView instance,
      LiveCandidateHelper liveHelper) {
    instance.liveHelper = liveHelper;
  }
}
