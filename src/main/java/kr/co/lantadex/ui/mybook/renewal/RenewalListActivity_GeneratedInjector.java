/*
 * Contract through which the component injects a RenewalListActivity's members.
 */
package kr.co.lantadex.ui.mybook.renewal;

public interface RenewalListActivity_GeneratedInjector {
    void injectRenewalListActivity(RenewalListActivity activity);
}
