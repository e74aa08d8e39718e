/*
 * Contract for an object that can show or hide bottom navigation.
 */
package kr.co.lantadex.ui.common.listener;

public interface BottomNavigationController {
    void showBottomNavigation();
    void hideBottomNavigation();
}
