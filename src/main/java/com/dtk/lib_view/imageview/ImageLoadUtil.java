/*
 * Static helpers that hand a URL to Picasso and let it put the picture into the view. The corner
 * variants convert dp radii to pixels and add a transformation that clips the fitted,
 * center-cropped bitmap to a rounded rectangle. Picasso caches the clipped result under a key
 * built from the radii.
 */
package com.dtk.lib_view.imageview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.Arrays;

/**
 * Loads pictures from their URLs into image views.
 */
public class ImageLoadUtil {

    public static void load(String url, ImageView view) {
        // Only an empty URL is turned into null; every other value, null included, goes to Picasso
        // unchanged.
        Picasso.with(view.getContext()).load("".equals(url) ? null : url).into(view);
    }

    /** Loads the picture with each corner rounded by its own radius in dp. */
    public static void loadWithCorners(String url, ImageView view, float topLeft, float topRight,
                                       float bottomRight, float bottomLeft) {
        float density = view.getResources().getDisplayMetrics().density;
        // Path.addRoundRect takes eight values, an x and a y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left, so each radius appears twice.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        for (int i = 0; i < radii.length; i++) {
            // Converts dp to px, e.g. 4 dp at density 2.0 gives 8 px.
            radii[i] *= density;
        }
        // fit() waits until the view has been measured and scales to its size, and centerCrop
        // fills it, so the corners are cut on the bitmap as it will be shown.
        Picasso.with(view.getContext()).load(url).fit().centerCrop().transform(new CornersTransformation(radii)).into(view);
    }

    /** Loads the picture with all corners rounded by the radius in dp. */
    public static void loadRounded(String url, ImageView view, float radius) {
        loadWithCorners(url, view, radius, radius, radius, radius);
    }

    /** Clips a bitmap to a rectangle with rounded corners (radii in px, x and y for each corner). */
    private static class CornersTransformation implements Transformation {
        private final float[] radii;

        CornersTransformation(float[] radii) {
            this.radii = radii;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // Draws onto a new ARGB_8888 bitmap, so the parts outside the rounded path stay
            // transparent.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source's own pixels wherever the path is filled; CLAMP matters
            // only outside the source's bounds, which the path never reaches.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            // A Picasso transformation that returns a new bitmap must recycle the source itself.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Gives each set of radii its own cache key, e.g. "corners[8.0, 8.0, …]", so pictures
            // with other corners are not reused from the cache.
            return "corners" + Arrays.toString(radii);
        }
    }
}
