/*
 * Supplies the Logger defined by GatheringListModule. It needs no other input, so get() simply
 * asks the module on each call and checks that the result is not null.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.data.analytics.Logger;

public final class ListLoggerFactory implements dagger.internal.Factory<Logger> {
  private final GatheringListModule module;

  public ListLoggerFactory(GatheringListModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static ListLoggerFactory create(GatheringListModule module) {
    return new ListLoggerFactory(module);
  }

  public static Logger provideLogger(GatheringListModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
