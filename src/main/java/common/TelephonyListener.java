// Telephony display-info listener: reports 5G NSA (10) or 4G (5) to the watcher.
package common;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Turns each display-info change into a network code and stores it in the watcher.
 */
public class TelephonyListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkWatcher owner;

    public TelephonyListener(NetworkWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int t = info.getOverrideNetworkType();
        // Override types 3, 4 and 5 map to 10 and any other type maps to 5, so type 0 reports 5.
        owner.update(t == 3 || t == 4 || t == 5 ? 10 : 5);
    }
}
