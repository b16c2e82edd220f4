/*
 * Receives GCM push messages and reads the "message" string from each message's data bundle.
 */
package nortatia.com.Presenter.utils;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class PushService extends GcmListenerService {

    public PushService() {
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
    }

}
