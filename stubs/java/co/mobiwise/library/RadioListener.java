// Replaces co.mobiwise.library.RadioListener (the radio player library, not served).
package co.mobiwise.library;

public interface RadioListener {

    void onRadioConnected();

    void onRadioStarted();

    void onRadioStopped();

    void onMetaDataReceived(String key, String value);
}
