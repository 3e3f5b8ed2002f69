/*
 * These checks run on the started editor. The default cake must fill a square as wide as the
 * display. Save must hand the canvas to SaveActivity through Utility_ex.bitmap and write one file
 * under "Name On Cake". Each of the back dialog's three buttons must do its part, and the wake
 * lock must follow pause and resume.
 */
package com.evletro.nameoncakephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.PowerManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tech.crop.view.Utility_ex;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSaveExitTest extends EditorTestBase {
    @Test
    public void startShowsTheDefaultCakeAsADisplayWidthSquare() {
        // Taken from the ivPhotoImage drawable, so this is the bitmap as it is shown on screen.
        Bitmap cake = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivPhotoImage)).getDrawable()).getBitmap();
        int side = editor.getResources().getDisplayMetrics().widthPixels;
        assertEquals(side, cake.getWidth());
        assertEquals(side, cake.getHeight());
        assertEquals(Color.parseColor("#8d6e63"), cake.getPixel(side / 2, side / 2));
    }

    @Test
    public void saveWritesTheCanvasToAnImageFile() {
        click(R.id.btnSave);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        // assertSame requires the save screen to show the very bitmap object stored in Utility_ex,
        // not an equal one.
        assertSame(Utility_ex.bitmap, ((BitmapDrawable) ((ImageView) ((ViewGroup) save.findViewById(android.R.id.content))
                .getChildAt(0)).getDrawable()).getBitmap());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Name On Cake").listFiles();
        // Exactly one file, so a save that wrote twice would fail here.
        assertEquals(1, saved.length);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(saved[0].getAbsolutePath()));
    }

    @Test
    public void backAsksFirstThenYesMoreAppsAndCancelEachDoTheirPart() {
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // n11 must only dismiss the dialog.
        dialog.findViewById(R.id.n11).performClick();
        assertFalse(dialog.isShowing());

        // Back is pressed again for each button so that a fresh dialog is the latest one found.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.noo).performClick();
        // noo must start an ACTION_VIEW intent for the developer's store page.
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", store.getDataString());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yess).performClick();
        // yess must start StartActivity and finish the editor.
        assertEquals(StartActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theWakeLockIsHeldOnlyWhileEditing() {
        // The latest lock is the one the editor acquired during setup; the checks below follow it
        // through onPause and onResume.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        editor.onPause();
        assertFalse(lock.isHeld());
        editor.onResume();
        assertTrue(lock.isHeld());
    }
}
