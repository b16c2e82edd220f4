// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the system image editor or chooser, result to onActivityResult.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CropImage {
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static class ActivityBuilder {
        private final Uri uri;

        ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            return this;
        }

        /**
         * Sends a plain system pick or edit intent rather than the library's crop screen, so no
         * cropped image comes back.
         */
        public void start(Activity activity) {
            Intent intent = uri == null ? new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    : new Intent(Intent.ACTION_EDIT).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 203);
        }
    }
}
