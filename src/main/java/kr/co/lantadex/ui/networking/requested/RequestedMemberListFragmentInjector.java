/*
 * Implemented by the component that injects a NetworkingRequestedMemberListFragment's members when
 * it attaches.
 */
package kr.co.lantadex.ui.networking.requested;

public interface RequestedMemberListFragmentInjector {
    void injectNetworkingRequestedMemberListFragment(NetworkingRequestedMemberListFragment networkingRequestedMemberListFragment);
}
