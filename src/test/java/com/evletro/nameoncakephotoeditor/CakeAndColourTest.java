/*
 * These checks run on the editor that EditorTestBase starts, with native graphics so that real
 * pixels can be read back. A cake picked in the picker must replace the canvas background. A
 * colour swatch must retint the main sticker from its stored source. With no main sticker, a
 * swatch must only raise a toast.
 */
package com.evletro.nameoncakephotoeditor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CakeAndColourTest extends EditorTestBase {
    @Test
    public void aPickedCakeBecomesTheBackground() throws Exception {
        click(R.id.btntatto);
        pick(0);
        Bitmap cake = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivPhotoImage)).getDrawable()).getBitmap();
        assertEquals(Color.parseColor("#f8bbd0"), cake.getPixel(160, 160));
    }

    @Test
    public void aSwatchTintsTheCurrentMainStickerFromItsSource() {
        click(R.id.i22);
        click(R.id.Btncolor);
        // Two swatches in a row: the later one must win, and the tinted bitmap must keep the width
        // of its source in BitArray, so the tint is made from that source.
        tapSwatch(2);
        tapSwatch(0);
        List<View> stickers = field("mViews");
        Bitmap tinted = ReflectionHelpers.getField(stickers.get(0), "bitmap");
        assertEquals(Color.rgb(244, 67, 55), tinted.getPixel(48, 48));
        assertEquals(editor.BitArray.get(0).getWidth(), tinted.getWidth());
    }

    @Test
    public void aSwatchWithNoMainStickerOnlyAsksForOne() {
        click(R.id.Btncolor);
        tapSwatch(0);
        assertEquals("Please Select Cap from Cap Style List!", ShadowToast.getTextOfLatestToast());
        // One child means the swatch added nothing, because the canvas holds only its base child
        // until a sticker is placed.
        assertEquals(1, editor.flEditor.getChildCount());
    }
}
