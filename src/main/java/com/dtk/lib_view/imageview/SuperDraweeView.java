/*
 * An AppCompatImageView that declares only the constructor taking a context and attributes. It can
 * therefore be built from layout XML, but has no one-argument constructor for code.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that ImageLoadUtil fills from a URL.
 */
public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
