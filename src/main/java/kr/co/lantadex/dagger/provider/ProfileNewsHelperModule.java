package kr.co.lantadex.dagger.provider;

import kr.co.lantadex.data.helper.profile.NewsHelper;
import kr.co.lantadex.data.helper.profile.ProfileHelper;
import kr.co.lantadex.data.retrofit.api.service.NewsService;
import kr.co.lantadex.data.retrofit.api.service.ProfileService;

/**
 * ProfileHelper, NewsHelper 객체를 만들어 제공한다.
 */
public class ProfileNewsHelperModule {

  /**
   * 프로파일 헬퍼
   * @param profileApi 프로파일 정보를 위한 서비스
   * @return 프로파일 헬퍼
   */
  public ProfileHelper provideProfileHelper(final ProfileService profileApi) {
    // Builds a new helper on each call and reads no fields. The module holds no state, so one
    // instance can serve any number of factories.
    return new ProfileHelper(profileApi);
  }

  /**
   * 뉴스 헬퍼
   * @param newsApi 뉴스 정보를 위한 서비스
   * @return 뉴스 헬퍼
   */
  public NewsHelper provideNewsHelper(final NewsService newsApi) {
    return new NewsHelper(newsApi);
  }
}
