/*
 * Stops radio playback when the notification's cancel broadcast arrives. If a cast session is
 * active, the radio on the cast device is stopped first, then the local player is stopped as well.
 * createIntent builds the explicit intent the notification fires.
 */
package com.vallavel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.linitix.toolkit.twig.Twig;
import com.vallavel.app.RadioApp;
import com.vallavel.app.managers.ChromeCastManager;
import com.vallavel.app.managers.PlayerManager;

/**
 * Broadcast reçu depuis la notification quand on veut arrêter la lecture de la station de radio.
 */
public class CancelMediaReceiver extends BroadcastReceiver {

    public static Intent createIntent(Context context){
        return new Intent(context, CancelMediaReceiver.class);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Twig.e("CancelMediaReceiver"," : ");
        // The application context must be RadioApp for this cast to succeed.
        ChromeCastManager castManager = ((RadioApp)context.getApplicationContext()).getChromeCastManager();
        if(castManager.isCasting()){
            castManager.stopRadioOnCast();
        }
        // Runs whether or not casting was active, so local playback ends in both cases.
        PlayerManager.getInstance().stopRadio();
    }
}
