/*
 * Starts playing a radio station when the notification's play broadcast arrives. createIntent
 * stores the Radio as a parcelable extra, which onReceive reads back to start it either on the
 * cast device or in the local player, never both.
 */
package com.vallavel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallavel.app.RadioApp;
import com.vallavel.app.managers.ChromeCastManager;
import com.vallavel.app.managers.PlayerManager;
import com.vallavel.domain.Radio;

/**
 * Broadcast reçu depuis la notification quand on veut lancer la lecture la station de radio.
 */
public class PlayMediaReceiver extends BroadcastReceiver {

    public static final String EXTRA_RADIO = "extra_radio";

    public static Intent createIntent(Context context, Radio radio) {
        Intent intent = new Intent(context, PlayMediaReceiver.class);
        intent.putExtra(EXTRA_RADIO, radio);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getParcelableExtra returns null when the intent has no such extra, and that null is then
        // passed on as the radio.
        final Radio radio = intent.getParcelableExtra(EXTRA_RADIO);
        ChromeCastManager castManager = ((RadioApp)context.getApplicationContext()).getChromeCastManager();
        // An active cast session takes the radio exclusively, and the local player is left
        // untouched.
        if(castManager.isCasting()){
            castManager.startRadioOnCast(radio);
        } else {
            PlayerManager.getInstance().playRadio(radio);
        }
    }
}
