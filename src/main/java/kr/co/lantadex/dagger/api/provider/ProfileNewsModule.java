/*
 * Builds the profile and news service interfaces by passing each interface class to
 * RetrofitManager.get().getInstance; it keeps no state of its own.
 */
package kr.co.lantadex.dagger.api.provider;

import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.api.service.NewsService;
import kr.co.lantadex.data.retrofit.api.service.ProfileService;

public class ProfileNewsModule {

	public ProfileService provideProfileApi() {
		return RetrofitManager.get().getInstance(ProfileService.class);
	}

	public NewsService provideNewsApi() {
		return RetrofitManager.get().getInstance(NewsService.class);
	}
}
