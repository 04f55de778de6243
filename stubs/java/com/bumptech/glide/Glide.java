/*
 * Stand-in for Glide (served only as an AAR, which Maven puts on no class path): only the chain
 * this app calls, with(...).load(path or URI).into(view), which really loads the image.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Glide {
    private final Context context;
    private String model;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String model) {
        this.model = model;
        return this;
    }

    /**
     * A path or a file, content or resource URI; what can't be read leaves the view empty.
     */
    public void into(ImageView view) {
        view.setImageBitmap(null);
        if (model == null || model.isEmpty()) {
            return;
        }
        Uri uri = model.startsWith("/") ? Uri.fromFile(new File(model)) : Uri.parse(model);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
