package com.vallavel.domain;

/**
 * An ISO 3166 country code, sent to the server as is.
 */
public class CountryCode {

    private final String mCode;

    public CountryCode(String code) {
        mCode = code;
    }

    @Override
    public String toString() {
        return mCode;
    }
}
