/*
 * Supplies the master-connect view by casting the given activity, so that activity must implement
 * LiveConnectMasterView or a ClassCastException is thrown.
 */
package kr.co.lantadex.ui.live.connect;

import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.live.connect.LiveConnectMasterPresenter.LiveConnectMasterView;

public class LiveConnectActivityModule {
	public LiveConnectMasterView provideView(BaseActivity baseActivity) {
		return (LiveConnectMasterView) baseActivity;
	}
}
