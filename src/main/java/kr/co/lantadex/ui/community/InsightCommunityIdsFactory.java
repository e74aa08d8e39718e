/*
 * Supplies a List of Long ids by calling
 * CommunityMainViewModule.provideRemoteConfigInsightCommunityIds on every get() call, and takes no
 * other dependencies.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class InsightCommunityIdsFactory implements Factory<List<Long>> {
  private final CommunityMainViewModule module;

  public InsightCommunityIdsFactory(CommunityMainViewModule module) {
    this.module = module;
  }

  @Override
  public List<Long> get() {
    return provideRemoteConfigInsightCommunityIds(module);
  }

  public static InsightCommunityIdsFactory create(CommunityMainViewModule module) {
    return new InsightCommunityIdsFactory(module);
  }

  public static List<Long> provideRemoteConfigInsightCommunityIds(
      CommunityMainViewModule instance) {
    // An empty list passes the null check, and only a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigInsightCommunityIds());
  }
}
