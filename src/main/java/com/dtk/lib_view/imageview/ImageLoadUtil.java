package com.dtk.lib_view.imageview;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads pictures from their URLs into image views.
 */
public class ImageLoadUtil {

    public static void load(String url, ImageView view) {
        Picasso.with(view.getContext()).load(url).into(view);
    }
}
