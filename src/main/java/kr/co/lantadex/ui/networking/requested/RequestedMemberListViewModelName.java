/*
 * Stores the NetworkingRequestedMemberListViewModel class name as a string for the key
 * ProvideFactory to return.
 */
package kr.co.lantadex.ui.networking.requested;

public final class RequestedMemberListViewModelName {

    public static final class RequestedMemberListViewModelNameHolder {
        public static String provide() {
            return "kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel";
        }
    }
}
