/*
 * Supplies a PostContract to Dagger by calling the held CommunityHelperModule's no-argument
 * providePostHelper.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.community.PostContract;

public final class PostHelperFactory implements Factory<PostContract> {
  private final CommunityHelperModule module;

  public PostHelperFactory(CommunityHelperModule module) {
    this.module = module;
  }

  @Override
  public PostContract get() {
    // Every call reaches the module, as this factory stores no result.
    return providePostHelper(module);
  }

  public static PostHelperFactory create(CommunityHelperModule module) {
    return new PostHelperFactory(module);
  }

  public static PostContract providePostHelper(CommunityHelperModule instance) {
    // A null module result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePostHelper());
  }
}
