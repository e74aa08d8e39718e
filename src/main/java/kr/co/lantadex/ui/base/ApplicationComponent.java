/*
 * The single injection entry point, used to fill BaseApplication's dependencies.
 */
package kr.co.lantadex.ui.base;

public interface ApplicationComponent {
    void injectBaseApplication(BaseApplication baseApplication);
}
