/*
 * Declares the single hook through which a component injects a NotificationBundleFragment.
 */
package kr.co.lantadex.ui.notifications.bundle;

public interface NotificationBundleInjector {
    void inject(NotificationBundleFragment fragment);
}
