/*
 * Stand-in for Glide (served only as an AAR, which Maven puts on no class path): only the chain
 * this app calls, with(...).load(path or URI).into(view), which really loads the image.
 */
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class Glide {
    private String model;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        if (model == null || model.isEmpty()) {
            view.setImageURI(null);
        } else {
            view.setImageURI(model.startsWith("/") ? Uri.fromFile(new File(model)) : Uri.parse(model));
        }
    }
}
