/*
 * Stand-in for Fresco's SimpleDraweeView (served only as an AAR, which Maven puts on no class
 * path): an ImageView that loads a file, content or resource URI given as text.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * What can't be read, a remote URI among them, leaves the view empty.
     */
    public void setImageURI(String uri) {
        setImageBitmap(null);
        if (uri == null || uri.isEmpty()) {
            return;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(uri))) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
