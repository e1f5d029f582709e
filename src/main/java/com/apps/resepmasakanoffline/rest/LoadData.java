/*
 * Reads the bundled assets synchronously on the calling thread: whole text files for the recipe
 * JSON, and image files as Drawables. Each read closes its stream through try-with-resources. A
 * failed read prints the stack trace and returns null instead of throwing.
 */
package com.apps.resepmasakanoffline.rest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Offline data: everything comes from the app's bundled assets.
 */
public class LoadData {

    /** Returns the whole text of the asset with this name, or null when it cannot be read. */
    public String FromAssets(Context context, String name) {
        try (InputStream inputStream = context.getAssets().open(name)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = inputStream.read(buffer)) != -1; ) {
                text.write(buffer, 0, read);
            }
            // Decoding all the collected bytes at once keeps intact any multi-byte UTF-8 character
            // that straddles two 4096-byte reads.
            return text.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Shows the recipe's image, an asset file, in the view. */
    public void loadImage(Context context, ImageView imageView, String image) {
        imageView.setImageDrawable(loadDrawable(context, image));
    }

    /** Returns the recipe's image, an asset file, or null when it cannot be read. */
    public Drawable loadDrawable(Context context, String image) {
        try (InputStream inputStream = context.getAssets().open(image)) {
            // createFromStream also returns null when the bytes do not decode as an image. The
            // name here only labels the drawable's source.
            return Drawable.createFromStream(inputStream, image);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
