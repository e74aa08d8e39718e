/*
 * Supplies a NewPostCountRepository: get() resolves a NewPostCountService from the stored Provider
 * and passes it to CommunityHelperModule.provideCommunityNewPostCountHelper. The static
 * provideCommunityNewPostCountHelper performs the module call and a
 * Preconditions.checkNotNullFromProvides check, so a null return throws NullPointerException, and
 * the static create builds the factory from a module and a provider.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.NewPostCountRepository;
import kr.co.lantadex.data.retrofit.service.community.NewPostCountService;

public final class CommunityNewPostCountHelperFactory implements Factory<NewPostCountRepository> {
  private final CommunityHelperModule module;
  
  /**
   * Resolved only inside get(), so constructing the factory never touches the service.
   */
  private final Provider<NewPostCountService> communityNewPostCountProvider;
  
  public CommunityNewPostCountHelperFactory(CommunityHelperModule module,
      Provider<NewPostCountService> communityNewPostCountProvider) {
    this.module = module;
    this.communityNewPostCountProvider = communityNewPostCountProvider;
  }
  
  @Override
  public NewPostCountRepository get() {
    return provideCommunityNewPostCountHelper(module, communityNewPostCountProvider.get());
  }

  public static CommunityNewPostCountHelperFactory create(
      CommunityHelperModule module,
      Provider<NewPostCountService> communityNewPostCountProvider) {
    return new CommunityNewPostCountHelperFactory(module, communityNewPostCountProvider);
  }

  public static NewPostCountRepository provideCommunityNewPostCountHelper(
      CommunityHelperModule module, NewPostCountService newPostCountService) {
    return Preconditions.checkNotNullFromProvides(module.provideCommunityNewPostCountHelper(newPostCountService));
  }
}
