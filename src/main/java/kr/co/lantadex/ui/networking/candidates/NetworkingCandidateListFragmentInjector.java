/*
 * Implemented by the component that injects a NetworkingCandidateListFragment's members on attach.
 */
package kr.co.lantadex.ui.networking.candidates;

public interface NetworkingCandidateListFragmentInjector {
    void injectNetworkingCandidateListFragment(NetworkingCandidateListFragment networkingCandidateListFragment);
}
