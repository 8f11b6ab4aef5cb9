/*
 * Sets up the process-wide libraries and singleton managers once, when the application starts. It
 * also keeps the single ChromeCastManager, which screens reach through getChromeCastManager().
 */
package com.vallavel.app;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.linitix.toolkit.ui.AppContext;
import com.orhanobut.hawk.Hawk;
import com.vallavel.app.managers.ChromeCastManager;
import com.vallavel.app.managers.CurrentTrackManager;
import com.vallavel.app.managers.NotificationManager;
import com.vallavel.app.managers.PlayerManager;
import com.vallavel.business.managers.FavoriteManager;

import timber.log.Timber;

public class RadioApp extends Application {

    private ChromeCastManager mChromeCastManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The context holder, Hawk storage and logging are set up before the manager init calls
        // below, so any of those calls that use them find them ready.
        AppContext.init(this);
        Hawk.init(this).build();
        Timber.plant(new Timber.DebugTree());
        FacebookSdk.sdkInitialize(this);
        // Built once for each Application instance and held for the life of the process.
        mChromeCastManager = new ChromeCastManager(this);
        PlayerManager.getInstance().init();
        CurrentTrackManager.getInstance().init();
        NotificationManager.getInstance().init();
        FavoriteManager.getInstance().init();
    }

    public ChromeCastManager getChromeCastManager() {
        return mChromeCastManager;
    }
}
