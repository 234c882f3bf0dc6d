package zennerio.myphotoapplock;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * While a call rings or is taken, the home lock overlay gives way so that the call can be
 * answered.
 */
public class ListenToPhoneState extends PhoneStateListener {
    private final HomeLockService service;

    public ListenToPhoneState(HomeLockService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Both ringing and off-hook stop the service. Nothing here starts it again when the call
        // goes idle.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            service.stopSelf();
        }
    }
}
