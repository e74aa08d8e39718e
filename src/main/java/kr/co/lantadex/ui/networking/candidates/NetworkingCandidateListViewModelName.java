/*
 * Holds the fully qualified NetworkingCandidateListViewModel class name as a string, which the key
 * ProvideFactory returns.
 */
package kr.co.lantadex.ui.networking.candidates;

public final class NetworkingCandidateListViewModelName {

    public static final class CandidateListViewModelNameHolder {
        public static String provide() {
            return "kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListViewModel";
        }
    }
}
