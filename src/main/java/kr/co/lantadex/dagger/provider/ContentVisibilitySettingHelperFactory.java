/*
 * Supplies a VisibilitySettingSource from a ContentVisibilityService: get() resolves the service
 * through the stored Provider and hands it to
 * CommunityHelperModule.provideContentVisibilitySettingHelper. The static create mirrors the
 * constructor, and the static provide method both calls the module and applies
 * Preconditions.checkNotNullFromProvides, so a null from the module ends as a NullPointerException
 * before any consumer receives it.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.VisibilitySettingSource;
import kr.co.lantadex.data.retrofit.service.community.ContentVisibilityService;

public final class ContentVisibilitySettingHelperFactory implements Factory<VisibilitySettingSource> {
  private final CommunityHelperModule module;
  
  private final Provider<ContentVisibilityService> contentVisibilitySettingProvider;
  
  public ContentVisibilitySettingHelperFactory(CommunityHelperModule module,
      Provider<ContentVisibilityService> contentVisibilitySettingProvider) {
    this.module = module;
    this.contentVisibilitySettingProvider = contentVisibilitySettingProvider;
  }
  
  @Override
  public VisibilitySettingSource get() {
    return provideContentVisibilitySettingHelper(module, contentVisibilitySettingProvider.get());
  }

  public static ContentVisibilitySettingHelperFactory create(
      CommunityHelperModule module,
      Provider<ContentVisibilityService> contentVisibilitySettingProvider) {
    return new ContentVisibilitySettingHelperFactory(module, contentVisibilitySettingProvider);
  }

  /**
   * Returns the interface type VisibilitySettingSource, so consumers never see the class the
   * module picks.
   */
  public static VisibilitySettingSource provideContentVisibilitySettingHelper(
      CommunityHelperModule module, ContentVisibilityService contentVisibilityService) {
    return Preconditions.checkNotNullFromProvides(module.provideContentVisibilitySettingHelper(contentVisibilityService));
  }
}
