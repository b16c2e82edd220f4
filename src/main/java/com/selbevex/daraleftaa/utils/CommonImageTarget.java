/*
 * A Picasso Target that puts a loaded bitmap into its ImageView, first shrinking it to fit within
 * twice the view's laid-out size. When the bitmap did not come from the local cache and a fileName
 * is set, it also writes a PNG copy into the cache images directory on a new thread. Callers set
 * fileName, fromFile and isThumb before the load starts, because the callbacks read them. On
 * failure the placeholder resource is shown when it is non-zero.
 */
package com.selbevex.daraleftaa.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.selbevex.daraleftaa.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonImageTarget implements Target {


    private ImageView imageView;
    private int placeHolderId;
    private String fileName;
    private boolean fromFile;
    private boolean isThumb;


    public CommonImageTarget(ImageView imageView, int placeHolderId) {
        this.imageView = imageView;
        this.placeHolderId = placeHolderId;
        // Picasso holds targets weakly: the view keeps this one alive until it loads.
        imageView.setTag(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        float maxwidth = 0;
        float maxheight = 0;
        try {
            // A view that has not been measured reports 0 here, and the checks below then fall
            // back to 800.
            maxwidth = imageView.getWidth() * 2;
            maxheight = imageView.getHeight() * 2;
        } catch (Exception e){}

        if (maxwidth < 1)
            maxwidth = 800;
        if (maxheight < 1)
            maxheight = 800;

        try {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();

            // Height is capped first, then width, and the aspect ratio is kept. For a 200 by 100
            // view the bounds are 400 by 200. A 1000 by 500 bitmap gets w = 1000*200/500 = 400 and
            // h = 200, and since w is not over 400 the result is 400 by 200.
            if (h > maxheight || w > maxwidth) {
                Bitmap resized;
                if (h > maxheight) {
                    w = w * maxheight / h;
                    h = maxheight;
                }
                if (w > maxwidth) {
                    h = h * maxwidth / w;
                    w = maxwidth;
                }

                resized = Bitmap.createScaledBitmap(bitmap, (int) w, (int) h, false);
                imageView.setImageBitmap(resized);
            } else {
                imageView.setImageBitmap(bitmap);
            }

            // cache the downloaded image locally
            if(!fromFile && fileName != null)
                new Thread(() -> {
                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(Constants.LOCAL_FILES_DIR + Constants.LOCAL_IMAGES_CASH_DIR);
                    File file = new File(Constants.LOCAL_FILES_DIR + Constants.LOCAL_IMAGES_CASH_DIR + fileName);
                    // Any earlier copy under the same name is removed first, so the new bytes
                    // replace it rather than append to it.
                    com.blankj.utilcode.util.FileUtils.delete(file);
                    try {
                        file.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // The thumbnail flag changes only the quality argument passed to compress.
                        if(isThumb)
                            bitmap.compress(Bitmap.CompressFormat.PNG, 20, fileOutputStream);
                        else
                            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException ignored) {}
                }).start();

        } catch (Exception e){
            // An exception while scaling or setting the bitmap leaves the view empty, and if it
            // occurs before the thread starts, nothing is cached.
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        if(placeHolderId != 0)
            try {
                imageView.setImageDrawable(ContextCompat.getDrawable(App.mContext, placeHolderId));
            }catch (Exception e1) {e1.printStackTrace();}
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        if(!fromFile) {
            try {
                // The view is cleared only for network loads that have a placeholder, so a load
                // from file keeps the current image until its bitmap arrives.
                if (placeHolderId != 0)
                    imageView.setImageDrawable(null);
            }catch (Exception ignored){}
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFromFile(boolean fromFile) {
        this.fromFile = fromFile;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setIsThumb(boolean isThumb) {
        this.isThumb = isThumb;
    }

    public boolean getIsThumb() {
        return isThumb;
    }
}
