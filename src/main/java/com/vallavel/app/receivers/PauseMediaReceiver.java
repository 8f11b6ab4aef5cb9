/*
 * Handles the notification's pause broadcast. While casting, the cast radio is stopped rather than
 * paused, and the local player is then paused. createIntent builds the explicit intent aimed at
 * this receiver.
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
 * Broadcast reçu depuis la notification quand on veut mettre en pause la lecture la station de
 * radio.
 */
public class PauseMediaReceiver extends BroadcastReceiver {

    public static Intent createIntent(Context context){
        return  new Intent(context, PauseMediaReceiver.class);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Twig.e("PauseMediaReceiver"," : ");
        ChromeCastManager castManager = ((RadioApp)context.getApplicationContext()).getChromeCastManager();
        if(castManager.isCasting()){
            // The cast path only offers a stop here, so a pause from the notification ends cast
            // playback.
            castManager.stopRadioOnCast();
        }
        // Runs even after a cast stop, so the local player is paused in both cases.
        PlayerManager.getInstance().pause();
    }
}
