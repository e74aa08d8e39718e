/*
 * Fills MyProfileFragment's presenter and Glide RequestManager fields. injectMembers takes one
 * object from each provider, presenter first, and passes them to static setters. The setters
 * assign the fragment's package-visible fields directly and can also be used alone.
 */
package kr.co.lantadex.ui.myprofile;

import com.bumptech.glide.RequestManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyProfileFragmentInjector implements MembersInjector<MyProfileFragment> {
    private final Provider<MyProfilePresenter> presenterProvider;

    private final Provider<RequestManager> requestManagerProvider;

    public MyProfileFragmentInjector(Provider<MyProfilePresenter> presenterProvider,
            Provider<RequestManager> requestManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    public static MembersInjector<MyProfileFragment> create(
            Provider<MyProfilePresenter> presenterProvider,
            Provider<RequestManager> requestManagerProvider) {
        return new MyProfileFragmentInjector(presenterProvider, requestManagerProvider);
    }

    @Override
    public void injectMembers(MyProfileFragment instance) {
        // Each provider is resolved once per injection, so repeated injection may swap in new
        // instances, depending on provider scope.
        injectPresenter(instance, presenterProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
    }

    public static void injectPresenter(MyProfileFragment instance, MyProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRequestManager(MyProfileFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
