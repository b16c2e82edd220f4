// Stand-in for the FancyToast library (com.shashank.sony.fancytoastlib): a plain Toast.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int SUCCESS = 1;
    public static final int ERROR = 3;
    public static final int CONFUSING = 6;

    /**
     * Ignores type and androidIcon, unlike the library's styled toast.
     */
    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
