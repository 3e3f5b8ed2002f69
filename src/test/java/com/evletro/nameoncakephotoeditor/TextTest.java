/*
 * These checks drive the editor's text features. openTextBar taps btnTrans and finds the field in
 * MainEditor's static popupEditText. submit types into that field, presses submit_btn and returns
 * editor.selectview. A DragTextView keeps its TextView at child 0, its close icon at child 1 and
 * its resize icon at child 2. touch sends one event at y 40 with a chosen time and x. The font
 * list, colour strip and emoji grid are reached through Util's static views, and the add-text and
 * edit-text results through Utils' static fields.
 */
package com.evletro.nameoncakephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dragtextview.DragTextView;
import com.example.other.Util;

import org.junit.Test;

import java.time.Duration;

public class TextTest extends EditorTestBase {
    EditText openTextBar() {
        click(R.id.btnTrans);
        return MainEditor.popupEditText.getContentView().findViewById(R.id.emojicon_edit_text);
    }

    DragTextView submit(String typed) {
        return submit(openTextBar(), typed);
    }

    DragTextView submit(EditText field, String typed) {
        field.setText(typed);
        MainEditor.popupEditText.getContentView().findViewById(R.id.submit_btn).performClick();
        idle();
        // Read after idle, so the view just added or changed is what selectview holds.
        return editor.selectview;
    }

    static TextView text(DragTextView view) {
        return (TextView) view.getChildAt(0);
    }

    static void touch(View view, int action, long time, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 40, 0));
    }

    @Test
    public void typedTextGoesOverTheCanvasAndAnEmptiedFieldGivesAddText() {
        DragTextView name = submit("Anna");
        assertEquals("Anna", name.getTextString());
        // Parent of parent: the text sits in a wrapper that sits in flEditor.
        assertSame(editor.flEditor, name.getParent().getParent());
        editor.onTextDeleteTapListener();
        EditText field = openTextBar();
        assertTrue(MainEditor.popupEditText.isShowing());
        // Typing and then submitting an empty field must fall back to the "ADD TEXT" placeholder.
        field.setText("x");
        assertEquals("ADD TEXT", submit(field, "").getTextString());
    }

    @Test
    public void aTapReopensTheBarPrefilledAndEditsApplyLive() {
        DragTextView name = submit("Anna");
        touch(name, MotionEvent.ACTION_DOWN, 0, 50);
        touch(name, MotionEvent.ACTION_UP, 10, 50);
        // The main looper is advanced 400 ms so that the delayed reaction to the tap runs before
        // the field is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        EditText field = MainEditor.popupEditText.getContentView().findViewById(R.id.emojicon_edit_text);
        assertEquals("Anna", field.getText().toString());
        field.setText("Bob");
        // The view follows the field as it changes, with no second submit.
        assertEquals("Bob", name.getTextString());
    }

    @Test
    public void aDragMovesTheTextTheResizeIconScalesItAndTheCloseIconRemovesIt() {
        DragTextView name = submit("Anna");
        touch(name, MotionEvent.ACTION_DOWN, 0, 50);
        touch(name, MotionEvent.ACTION_MOVE, 10, 80);
        touch(name, MotionEvent.ACTION_UP, 20, 80);
        // x went from 50 to 80, a 30 px drag, and the left margin must equal that shift.
        assertEquals(30, ((ViewGroup.MarginLayoutParams) name.getLayoutParams()).leftMargin);
        float size = text(name).getTextSize();
        touch(name.getChildAt(2), MotionEvent.ACTION_DOWN, 0, 0);
        touch(name.getChildAt(2), MotionEvent.ACTION_MOVE, 10, 40);
        // On the resize icon x moved from 0 to 40, and the text size must grow by 20, half the
        // drag, within half a pixel.
        assertEquals(size + 20, text(name).getTextSize(), 0.5f);
        name.getChildAt(1).performClick();
        assertNull(name.getParent());
        assertNull(editor.selectview);
    }

    @Test
    public void theCanvasHidesTheBorderAndADoubleTapShowsIt() {
        DragTextView name = submit("Anna");
        editor.flEditor.performClick();
        // A canvas click hides the close icon, which stands for the edit border.
        assertEquals(View.INVISIBLE, name.getChildAt(1).getVisibility());
        touch(name, MotionEvent.ACTION_DOWN, 0, 50);
        touch(name, MotionEvent.ACTION_UP, 10, 50);
        // A second down at time 100, soon after the up at time 10, counts as a double tap.
        touch(name, MotionEvent.ACTION_DOWN, 100, 50);
        assertEquals(View.VISIBLE, name.getChildAt(1).getVisibility());
    }

    @Test
    public void aFontTheColourStripEmojiAndBackspaceEditTheText() {
        EditText field = openTextBar();
        View panel = Util.gridview.getRootView();
        ((AdapterView<?>) panel.findViewById(R.id.font_list)).performItemClick(null, 0, 0);
        touch(Util.color_img, MotionEvent.ACTION_MOVE, 0, -5);
        // x -5 lies before the strip and must not throw; x 60 picks the colour that the submitted
        // text must carry.
        touch(Util.color_img, MotionEvent.ACTION_MOVE, 0, 60);
        field.setText("AB");
        field.setSelection(1);
        Util.gridview.performItemClick(null, 0, 0);
        // The cursor sits after A, so the emoji is inserted between A and B.
        assertEquals("A\uD83D\uDE00B", field.getText().toString());
        panel.findViewById(R.id.emojis_backspace).performClick();
        // One backspace must remove the whole surrogate pair, not half of the emoji.
        assertEquals("AB", field.getText().toString());
        DragTextView name = submit(field, "Anna");
        // An identity check: the font pick must have set tf1, and the text must use that same
        // Typeface.
        assertTrue(editor.tf1 != null && text(name).getTypeface() == editor.tf1);
        assertEquals(Color.parseColor("#f44336"), text(name).getCurrentTextColor());
    }

    @Test
    public void results222And333AddAndChangeText() {
        // The intent passed is null, so the handler reads its input from the static fields in
        // Utils.
        Utils.savedtxt = "Happy Birthday";
        editor.onActivityResult(MainEditor.RESULT_FROM_ADDTEXT, Activity.RESULT_OK, null);
        DragTextView added = editor.selectview;
        assertEquals("Happy Birthday", added.getTextString());
        assertSame(editor.flEditor, added.getParent().getParent());
        Utils.savedtxt = "Anna";
        Utils.fontcolorcode = Color.BLUE;
        Utils.fontname = "fonts/DejaVuSerif.ttf";
        editor.onActivityResult(MainEditor.Result_from_edittxt, Activity.RESULT_OK, null);
        // The edit result changes the same view in place instead of adding another one.
        assertEquals("Anna", added.getTextString());
        assertEquals(Color.BLUE, text(added).getCurrentTextColor());
    }
}
