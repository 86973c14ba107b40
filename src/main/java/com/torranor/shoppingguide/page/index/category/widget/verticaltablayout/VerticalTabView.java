/*
 * Builds a centred vertical stack that fills the tab: an optional square icon loaded from the
 * image URL, then a 13sp title. setChecked swaps the background and title colour resources
 * together and stores the flag that isChecked and toggle read.
 */
package com.torranor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.torranor.shoppingguide.util.common.ScreenUtil;

/**
 * A tab of the column: its picture, when it has one, above its name; the checked tab stands out.
 */
public class VerticalTabView extends VerticalTabItem {
    private final TextView title;
    private boolean checked;

    public VerticalTabView(Context context, String name, String image) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // TextUtils.isEmpty is true for null as well as "". With no image, no icon view is added
        // and the title is centred on its own.
        if (!TextUtils.isEmpty(image)) {
            ImageView icon = new ImageView(context);
            // The value dp2px returns for 20 is used for both width and height, so the icon is
            // square.
            int size = ScreenUtil.dp2px(20);
            content.addView(icon, new LinearLayout.LayoutParams(size, size));
            ImageLoadUtil.load(image, icon);
        }
        title = new TextView(context);
        title.setText(name);
        title.setTextSize(13);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This must come after title is assigned, because setChecked sets the title's colour.
        // Calling it here also gives a new tab the unchecked colours.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundResource(checked ? R.color.color_white : R.color.color_category_tab_normal);
        title.setTextColor(getResources().getColor(checked ? R.color.color_theme : R.color.color_text_dark));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
