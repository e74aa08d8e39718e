/*
 * Implemented by the component that fills a NetworkingContactMemberListFragment's injected members
 * on attach.
 */
package kr.co.lantadex.ui.networking.contact;

public interface ContactMemberListFragmentInjector {
    void injectNetworkingContactMemberListFragment(NetworkingContactMemberListFragment networkingContactMemberListFragment);
}
