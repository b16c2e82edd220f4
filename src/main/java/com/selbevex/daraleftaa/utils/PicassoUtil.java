/*
 * Shows an image through a CommonImageTarget, reading a saved file when one exists and otherwise
 * fetching the URL with Picasso. Both Picasso requests bypass Picasso's memory and network caches,
 * so the file under LOCAL_FILES_DIR/Images/ is the only cache this code checks. The target
 * receives the file name and whether the image came from that file before loading starts.
 */
package com.selbevex.daraleftaa.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.FileUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Loads images into a CommonImageTarget, preferring a copy stored under
 * LOCAL_FILES_DIR/Images/ with the given fileName.
 */
public class PicassoUtil {

    /**
     * placeholder takes precedence over defPlaceholder, and 0 means none; e.g. passing 0 and a
     * drawable id shows that drawable. Exceptions outside the inner try are only printed.
     */
    public static void loadImage(String url, String fileName, CommonImageTarget target, Context context, int defPlaceholder, int placeholder) {
        try {
            // Makes sure the Images folder exists before the lookup below.
            FileUtils.createOrExistsDir(Constants.LOCAL_FILES_DIR + "/Images/");
            File imageFile = new File(Constants.LOCAL_FILES_DIR + "/Images/" + fileName);

            if (imageFile.exists()) {//it is in cache
                target.setFileName(fileName);
                target.setFromFile(true);
                try {
                    // Profile photos under BASE_PROFILEIMAGES_PHOTO_BASE_URL skip Picasso and are
                    // decoded at once on the calling thread, so no placeholder is shown for them.
                    if (url.contains(Constants.BASE_PROFILEIMAGES_PHOTO_BASE_URL)) {
                        // show from cache directly
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        target.getImageView().setImageBitmap(bitmap);
                        return;
                    }
                    RequestCreator requestCreator =
                            Picasso.get()
                                    .load("file:" + imageFile.getPath()).noFade()
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                    .priority(Picasso.Priority.HIGH);
                    if (placeholder != 0) {
                        requestCreator.placeholder(placeholder);
                    } else if (defPlaceholder != 0) {
                        requestCreator.placeholder(defPlaceholder);
                    }
                    requestCreator.into(target);
                } catch (Exception ex) {
// show from cache directly
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    // If building or starting the Picasso request throws, the saved file is still
                    // shown by decoding it directly.
                    target.getImageView().setImageBitmap(bitmap);
                    ex.printStackTrace();
                }
            } else {
                target.setFileName(fileName);
                target.setFromFile(false);
                // Download path; fromFile false tells the target the bitmap comes from the url.
                RequestCreator requestCreator =
                        Picasso.get()
                                .load(url).noFade()
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .priority(Picasso.Priority.HIGH);
                if (placeholder != 0) {
                    requestCreator.placeholder(placeholder);
                } else if (defPlaceholder != 0) {
                    requestCreator.placeholder(defPlaceholder);
                }
                requestCreator.into(target);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decodes the whole file at full size; BitmapFactory returns null when the file is missing or
     * not an image.
     */
    public static Bitmap getBitmabFromFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
