/*
 * Keeps the NetworkingContactMemberListViewModel class name as a string, which the key
 * ProvideFactory returns.
 */
package kr.co.lantadex.ui.networking.contact;

public final class ContactMemberListViewModelName {

    public static final class ContactMemberListViewModelNameHolder {
        public static String provide() {
            return "kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel";
        }
    }
}
