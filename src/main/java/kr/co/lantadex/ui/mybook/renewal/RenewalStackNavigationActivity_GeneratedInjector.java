/*
 * Contract through which the component injects a RenewalStackNavigationActivity's members.
 */
package kr.co.lantadex.ui.mybook.renewal;

public interface RenewalStackNavigationActivity_GeneratedInjector {
    void injectRenewalStackNavigationActivity(RenewalStackNavigationActivity activity);
}
