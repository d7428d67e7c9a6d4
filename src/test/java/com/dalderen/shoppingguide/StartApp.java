/*
 * Drives IndexActivity end to end for a look at it: once the goods list under swipe_target has
 * laid out a child, it walks the decor view printing the visible text and draws the whole window
 * into a PNG. The fixed 360 by 640 dp qualifier sets the screenshot's size, and native graphics
 * mode makes the Canvas produce real pixels.
 */
package com.dalderen.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start example, not a test: starts the stand-in data server, launches IndexActivity under
 * Robolectric, prints the texts that it shows and saves a screenshot to target/index.png.
 * Run it with: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final View root = activity.getWindow().getDecorView();
        // Waits for laid-out children, not only for an adapter, so the goods appear in both the
        // printout and the screenshot.
        waitFor(() -> {
            RecyclerView goods = (RecyclerView) root.findViewById(R.id.swipe_target);
            return goods != null && goods.getAdapter() != null && goods.getChildCount() > 0;
        });
        printTexts(root);
        // ARGB_8888 at the decor view's own laid-out size; a width or height of 0 would make
        // createBitmap throw.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        // The path is relative to the working directory, so the target folder must already exist;
        // PNG is lossless and ignores the quality of 100.
        try (OutputStream out = new FileOutputStream("target/index.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/index.png");
    }

    private static void printTexts(View view) {
        // Skips hidden subtrees and subtrees lying wholly off screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with text is printed and not descended into; a ViewGroup recurses
        // depth-first, so the output follows the order of the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
