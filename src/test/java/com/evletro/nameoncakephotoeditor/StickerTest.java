/*
 * These checks read the editor's private lists. mViews holds the main stickers, and their source
 * bitmaps in BitArray are kept at matching indexes. mViews11 holds stickers and mViews22 holds
 * quotes. Preset buttons add a sticker directly, while other buttons open a picker that pick
 * drives. touch sends a down, a move and an up to the canvas and then idles, which is how
 * selection, dragging and the delete handle are reached.
 */
package com.evletro.nameoncakephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.stickerview.StickerViews;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class StickerTest extends EditorTestBase {
    List<View> mViews() {
        return field("mViews");
    }

    /** Down at (x1, y1), a move to (x2, y2) and up there, on the canvas. */
    void touch(float x1, float y1, float x2, float y2) {
        editor.flEditor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        editor.flEditor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        editor.flEditor.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /** Taps the button, picks an item in the picker it opens and checks what reached the canvas. */
    void assertPickAdds(int button, int position, String list) throws Exception {
        click(button);
        pick(position);
        assertAddedWithItsImage(list);
    }

    void assertAddedWithItsImage(String list) {
        List<View> added = field(list);
        assertEquals(1, added.size());
        // Two children: the canvas's base child plus the one new sticker.
        assertEquals(2, editor.flEditor.getChildCount());
        // Each added view must carry a non-null bitmap field, read by reflection.
        assertNotNull(ReflectionHelpers.getField(added.get(0), "bitmap"));
    }

    @Test
    public void aPresetAddsAMainStickerWithItsSource() {
        click(R.id.i22);
        assertAddedWithItsImage("mViews");
        assertEquals(1, editor.BitArray.size());
    }

    @Test
    public void aCapPickReachesTheEditorAsAMainSticker() throws Exception {
        assertPickAdds(R.id.i11, 0, "mViews");
        assertEquals(1, editor.BitArray.size());
    }

    @Test
    public void aStickerPickReachesTheEditor() throws Exception {
        assertPickAdds(R.id.btntext, 1, "mViews11");
    }

    @Test
    public void aQuotePickReachesTheEditor() throws Exception {
        assertPickAdds(R.id.q11, 0, "mViews22");
    }

    @Test
    public void aTouchOnTheBitmapSelectsAndDragsItAndOneBesideItIsLeftBelow() {
        click(R.id.i22);
        click(R.id.i33);
        StickerViews first = (StickerViews) mViews().get(0);
        Bitmap firstSource = editor.BitArray.get(0);
        touch(160, 160, 260, 160);
        touch(160, 160, 160, 160);
        // Selecting moves the sticker to the end of mViews and its source to the same slot in
        // BitArray, so the two lists stay paired by index.
        assertSame(first, mViews().get(1));
        assertSame(firstSource, editor.BitArray.get(1));
        // The selected sticker must also be drawn last, on top of the other canvas children.
        assertSame(first, editor.flEditor.getChildAt(editor.flEditor.getChildCount() - 1));
        assertSame(first, field("mCurrentView"));
        // A down at 5,5, off its bitmap, is not consumed, so a touch there falls through to
        // whatever lies below.
        assertFalse(first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
    }

    @Test
    public void theDeleteHandleRemovesTheStickerFromCanvasAndBothLists() {
        click(R.id.i22);
        click(R.id.i33);
        View second = mViews().get(1);
        Bitmap firstSource = editor.BitArray.get(0);
        // This tap hits the second sticker's delete handle, and the first sticker must keep its
        // source at index 0.
        touch(112, 112, 112, 112);
        assertEquals(1, mViews().size());
        assertSame(firstSource, editor.BitArray.get(0));
        assertEquals(-1, editor.flEditor.indexOfChild(second));
        // With the deleted sticker gone nothing is current, so a swatch asks for a cap instead of
        // tinting.
        click(R.id.Btncolor);
        tapSwatch(0);
        assertEquals("Please Select Cap!", ShadowToast.getTextOfLatestToast());
        // Touching the remaining sticker makes it current again.
        touch(160, 160, 160, 160);
        assertSame(mViews().get(0), field("mCurrentView"));
    }

    @Test
    public void theSliderSetsTheCurrentStickersOpacity() {
        click(R.id.i22);
        ((SeekBar) editor.findViewById(R.id.slider_view_seek_bar)).setProgress(40);
        assertEquals(0.4f, mViews().get(0).getAlpha(), 0.001f);
    }
}
