/*
 * Declares the two injection targets of this component, the confirm fragment and the my-card
 * fragment.
 */
package kr.co.lantadex.ui.live.connect;

public interface LiveConnectFragmentComponent {
	void inject(LiveConnectConfirmFragment fragment);
	void inject(LiveConnectMyCardFragment fragment);
}
