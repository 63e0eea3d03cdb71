/*
 * Global switches for log output; printState writes activity-state messages to the debug log only
 * while stateLogEnabled is true.
 */
package org.kymjs.kjframe.util;

import android.util.Log;

public final class LogUtil {

    // 是否显示某些log状态
    public static boolean traceEnabled = true;

    public static boolean infoEnabled = true;

    public static boolean stateLogEnabled = true;

    /**
     * Activity state
     */
    public static final void printState(String TAG, String message) {
        if (stateLogEnabled)
            Log.d("activity_state", TAG + message);
    }

}
