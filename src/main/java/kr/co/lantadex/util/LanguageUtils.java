package kr.co.lantadex.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.BaseApplication;

/**
 * The language of the app: stored in the session (sent with every request) and applied to the
 * application's resources, so screens built afterwards use it.
 */
public class LanguageUtils {

    public static void setLanguage(String language) {
        SessionPreferences.USER_LANGUAGE(language);

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = BaseApplication.getContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
