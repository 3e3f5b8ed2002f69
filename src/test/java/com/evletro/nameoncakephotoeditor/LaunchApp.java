/*
 * The base setup is skipped so that the start screen can be captured first. The base setup then
 * runs to reach the editor, which is captured too. Each capture draws the window's decor view into
 * an ARGB bitmap and writes it out as a PNG.
 */
package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app (README: mvn test -Dtest=LaunchApp): StartActivity, then Start, and writes a
 * picture of each screen to target/start.png and target/editor.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchApp extends EditorTestBase {
    @Override
    public void startEditor() {
    }

    @Test
    public void launch() throws IOException {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        writeScreen(start, "target/start.png");
        super.startEditor();
        writeScreen(editor, "target/editor.png");
    }

    private static void writeScreen(Activity activity, String path) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}
