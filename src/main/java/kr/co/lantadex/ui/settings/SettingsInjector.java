/*
 * Declares one inject overload per settings screen fragment; an implementing component fills that
 * fragment's fields, and the overload is picked by the argument's static type, so a new screen
 * needs its own method here.
 */
package kr.co.lantadex.ui.settings;

import kr.co.lantadex.ui.settings.developer.remoteconfig.SearchRemoteConfigFragment;
import kr.co.lantadex.ui.settings.noti.SettingsNotiFragment;
import kr.co.lantadex.ui.settings.noti.career.SettingsNotiCareerFragment;
import kr.co.lantadex.ui.settings.noti.community.SettingsNotiCommunityFragment;
import kr.co.lantadex.ui.settings.terms.SettingsTermsFragment;

public interface SettingsInjector {
    void inject(SettingsFragment core);
    void inject(SettingsNotiFragment core);
    void inject(SettingsNotiCareerFragment core);
    void inject(SettingsNotiCommunityFragment core);
    void inject(SettingsTermsFragment core);
    void inject(SearchRemoteConfigFragment core);
}
