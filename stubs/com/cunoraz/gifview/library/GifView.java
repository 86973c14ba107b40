package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Stand-in for the GifView library, which can't be had here: plays the GIF resource it is given
 * (decoded as an animated drawable from API 28), or shows it as a still picture.
 */
public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resourceId) {
        // Below API 28 the GIF is shown as a still picture, whereas the library's GifView animates
        // it there too.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Drawable gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resourceId));
                setImageDrawable(gif);
                if (gif instanceof Animatable) {
                    ((Animatable) gif).start();
                }
                return;
            } catch (IOException e) {
            }
        }
        setImageResource(resourceId);
    }
}
