/*
 * Boots the launcher activity under Robolectric with native graphics, then drains the main looper
 * so queued work has run. It prints the visible non-empty texts of the window's view tree and
 * renders the decor view into a PNG under target. start drives the sequence, and printTexts walks
 * the hierarchy depth first.
 */
package com.dorvarex.atcloud;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvarex.atcloud.app.NavigationMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (ATCApplication, then the launcher activity), prints the texts on screen and saves
 * the window as target/start-screen.png. Kept out of the normal test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        NavigationMainActivity activity = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
        // Runs the runnables and fragment transactions posted during setup, so the screen is
        // complete before it is read or drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Sized from the decor view's laid-out size; createBitmap throws if either side is zero,
        // so setup() must already have laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden parent hides all its children, so the whole branch is skipped rather than only
        // this view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
