// Connectivity receiver: each broadcast reads the network type for its watcher (task 21).
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    public final common.NetworkWatcher owner;

    public NetworkReceiver(int kind, common.NetworkWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new app.tasks.TaskRunnable(21, this, context).run();
    }
}
