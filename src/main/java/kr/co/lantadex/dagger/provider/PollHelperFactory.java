/*
 * Supplies a PollContract to Dagger by calling CommunityHelperModule.providePollHelper, which
 * takes no dependencies.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.community.PollContract;

public final class PollHelperFactory implements Factory<PollContract> {
  private final CommunityHelperModule module;

  public PollHelperFactory(CommunityHelperModule module) {
    this.module = module;
  }

  @Override
  public PollContract get() {
    // Nothing is cached, so every call reaches the module.
    return providePollHelper(module);
  }

  public static PollHelperFactory create(CommunityHelperModule module) {
    return new PollHelperFactory(module);
  }

  public static PollContract providePollHelper(CommunityHelperModule instance) {
    // Throws NullPointerException if the module returns null instead of a contract.
    return Preconditions.checkNotNullFromProvides(instance.providePollHelper());
  }
}
