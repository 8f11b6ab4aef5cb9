/*
 * Lazily created singleton that wraps the default Locale's language and country in value types
 * used as query values for the server.
 */
package com.vallavel.business.managers;

import com.vallavel.domain.CountryCode;
import com.vallavel.domain.LanguageCode;

import java.util.Locale;

/**
 * Gives the device's language and country.
 */
public class LocaleManager {

    private static LocaleManager sSharedInstance;

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new LocaleManager();
        }
        return sSharedInstance;
    }

    public LanguageCode getCurrentLanguageCode() {
        // Read on every call, so a locale change shows up at once; Locale gives an empty code when
        // it has no language.
        return new LanguageCode(Locale.getDefault().getLanguage());
    }

    public CountryCode getCurrentCountryCode() {
        // As with the language, the country is empty for a locale that has no country.
        return new CountryCode(Locale.getDefault().getCountry());
    }
}
