package com.vallavel.app;

import com.vallavel.TestSupport;

import org.robolectric.Shadows;

/**
 * The tests' application (robolectric.properties): RadioApp on fresh singletons and bus, as a new
 * process would have them.
 */
public class TestRadioApp extends RadioApp {

    @Override
    public void onCreate() {
        // This runs before super.onCreate, so RadioApp builds everything on empty singletons.
        TestSupport.clearSingletons();
        // FacebookSdk binds the ad-id service as it starts; under Robolectric that binding throws.
        Shadows.shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
