/*
 * A contract mirroring the Android Service lifecycle (attach, start, bind, unbind, task removal,
 * destroy) plus a numeric version, for an implementation receiving a service's calls.
 */
package location;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public interface LocationServiceHook {

    public double getVersion();

    public void attachContext(Context context);

    public void onDestroy();

    public void onTaskRemoved(Intent rootIntent);

    public int onStartCommand(Intent intent, int flags, int startId);

    public IBinder onBind(Intent intent);

    public boolean onUnbind(Intent intent);

}
