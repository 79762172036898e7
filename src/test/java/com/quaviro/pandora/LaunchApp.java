/*
 * One opt-in test builds the launch intent from system properties, starts MainActivity and calls
 * TestBackend.turn(2000). It then prints every visible view and saves a PNG of the whole window.
 * The output path defaults to target/screenshots/main.png and can be set with the screenshot
 * property.
 */
package com.quaviro.pandora;

import static org.junit.Assume.assumeTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaviro.pandora.testing.TestBackend;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches MainActivity under Robolectric with the local content server running,
 * prints the view tree and writes a screenshot PNG. Skipped in a plain `mvn test`; run it with
 * `mvn test -Dtest=LaunchApp -Dlaunch=true`, adding `-DanimeId=… -DanimeTitle=…` to open an anime
 * (as a tapped notification does) or `-Ddeeplink=https://…` to open a deep link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Boolean.getBoolean is true only when the property reads true, ignoring case; otherwise
        // assumeTrue marks the test skipped, not failed.
        assumeTrue("set -Dlaunch=true to run", Boolean.getBoolean("launch"));
        TestBackend.INSTANCE.reset();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (System.getProperty("animeId") != null) {
            intent.putExtra("animeId", System.getProperty("animeId"));
            intent.putExtra("animeTitle", System.getProperty("animeTitle", System.getProperty("animeId")));
        }
        // A deep link replaces the whole intent, so it wins when animeId is set too.
        if (System.getProperty("deeplink") != null) {
            intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(System.getProperty("deeplink")));
        }
        // setup takes the activity through create, start and resume and makes it visible, so the
        // views are laid out before the dump.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestBackend.INSTANCE.turn(2000);
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // At the configured 360x640 dp and xhdpi density, a full-screen decor view is 720x1280
        // pixels; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/screenshots/main.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out);
    }

    /**
     * Prints one line per view, indented two spaces per level, with its size and, for text views,
     * the quoted text; a view that isn't VISIBLE is left out along with all its children.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
