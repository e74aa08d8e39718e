/*
 * Supplies a PostListContract to Dagger by resolving a MyPostService and passing it to
 * CommunityHelperModule.provideMyPostHelper through the static helper, which rejects a null
 * return.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.PostListContract;
import kr.co.lantadex.data.retrofit.service.community.MyPostService;

public final class MyPostHelperFactory implements Factory<PostListContract> {
  private final CommunityHelperModule module;

  private final Provider<MyPostService> provider;

  public MyPostHelperFactory(CommunityHelperModule module,
      Provider<MyPostService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PostListContract get() {
    // Resolves the service and calls the module on every invocation; nothing is cached in this
    // factory.
    return provideMyPostHelper(module, provider.get());
  }

  public static MyPostHelperFactory create(CommunityHelperModule module,
      Provider<MyPostService> provider) {
    return new MyPostHelperFactory(module, provider);
  }

  public static PostListContract provideMyPostHelper(CommunityHelperModule instance,
      MyPostService MyPostService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPostHelper(MyPostService));
  }
}
