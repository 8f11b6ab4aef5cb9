package com.vallavel.domain;

/**
 * An ISO 639 language code, sent to the server as is.
 */
public class LanguageCode {

    private final String mCode;

    public LanguageCode(String code) {
        mCode = code;
    }

    @Override
    public String toString() {
        // Retrofit puts this text in the query, so it must stay the bare code.
        return mCode;
    }
}
