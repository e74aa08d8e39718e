/*
 * Reports an Oauth result: success, or failure with an error code.
 */
package kr.co.lantadex.ui.common.listener;

import kr.co.lantadex.data.entity.user.Account.Oauth;

public interface OauthCallback {
    void onSuccess(Oauth oauth);

    void onFail(Oauth oauth, String errorCode);
}
