/*
 * Supplies six remote service interfaces by asking the shared RetrofitManager for an instance of
 * each interface class. Factories such as GroupApiFactory and SyncApiFactory call these methods
 * and null-check what they return.
 */
package kr.co.lantadex.dagger.api.provider;

import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.service.GroupApi;
import kr.co.lantadex.data.retrofit.service.OpenApiAuthApi;
import kr.co.lantadex.data.retrofit.service.SearchApi;
import kr.co.lantadex.data.retrofit.service.StatusApi;
import kr.co.lantadex.data.retrofit.service.SupportApi;
import kr.co.lantadex.data.retrofit.service.SyncApi;

/**
 * Holds no fields, so all instances behave alike. Each method calls RetrofitManager.get() anew
 * rather than keeping a reference.
 */
public class ApiModule {

	public StatusApi provideStatusApi() {
		return RetrofitManager.get().getInstance(StatusApi.class);
	}

	public SupportApi provideSupportApi() {
		return RetrofitManager.get().getInstance(SupportApi.class);
	}

	public GroupApi provideGroupApi() {
		return RetrofitManager.get().getInstance(GroupApi.class);
	}

	public SyncApi provideSyncAPI() {
		return RetrofitManager.get().getInstance(SyncApi.class);
	}

	public OpenApiAuthApi provideOpenAPI() {
		return RetrofitManager.get().getInstance(OpenApiAuthApi.class);
	}

	public SearchApi provideSearchApi() {
		return RetrofitManager.get().getInstance(SearchApi.class);
	}

}
