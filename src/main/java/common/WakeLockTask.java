// Wake-lock task: the wake-lock holder it releases.
package common;

public class WakeLockTask {
    public app.plugin.MultiRoleHolder holder;
}
