/*
 * Lets the notifications fragment receive its injected members through inject().
 */
package kr.co.lantadex.ui.notifications;

public interface NotificationsComponent {

    void inject(NotificationsFragment fragment);
}
