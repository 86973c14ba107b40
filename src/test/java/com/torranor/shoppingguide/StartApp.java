/*
 * Starts the app logged in as a demo user, clicks each button of the bottom bar in turn and waits
 * for pictures to arrive. After each click it draws the window into a PNG under target/screens and
 * prints the visible texts it finds. The window size comes from the Config qualifiers: 360 dp wide
 * at xhdpi gives a 720 px wide screenshot.
 */
package com.torranor.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app under Robolectric against the stand-in server, logged in
 * as a demo user so that the favourites show, shows each tab in turn, writes a screenshot of each to
 * target/screens and prints the texts it shows.
 * Its name keeps it out of the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // The login has to happen before startApp, so that the activity starts logged in.
        LoginUtil.login(RuntimeEnvironment.getApplication(), "token_demo");
        IndexActivity activity = startApp();
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.linear_index_bottom_bar);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Each child of the bottom bar is a tab button. The loop relies on these children being
        // TextViews, because their text is printed as the heading.
        for (int i = 0; i < bar.getChildCount(); i++) {
            click(bar.getChildAt(i));
            waitFor(1500);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, "tab" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("== " + ((TextView) bar.getChildAt(i)).getText() + " (" + file + "):" + texts);
        }
    }

    /**
     * Walks the view tree depth first and skips every subtree that is not shown, so only texts on
     * screen are collected. TextViews with empty text are also skipped.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
