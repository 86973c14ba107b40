/*
 * Abstract frame layout used as the base for vertical tab entries; each subclass must supply
 * Checkable's checked-state methods.
 */
package com.torranor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItem extends FrameLayout implements Checkable {

    public VerticalTabItem(Context context) {
        super(context);
    }

}
