/*
 * Tells whether the device is interactive, that is whether its screen is on, as PowerManager
 * reports it.
 */
package com.alvalor.fallstack.init;

import android.content.Context;
import android.os.PowerManager;

public class ToolUtils {

    //屏幕亮着时才加载 banner
    public static boolean getPowerStatus(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive();
    }
}
