// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served here): start-up call that does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
