/*
 * Supplies the Logger defined by GatheringMemberListModule. get() needs no other input, so it asks
 * the module on every call and throws if the logger is null.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.data.analytics.Logger;

public final class MemberLoggerFactory implements dagger.internal.Factory<Logger> {
  private final GatheringMemberListModule module;

  public MemberLoggerFactory(GatheringMemberListModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static MemberLoggerFactory create(GatheringMemberListModule module) {
    return new MemberLoggerFactory(module);
  }

  public static Logger provideLogger(GatheringMemberListModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
