/*
 * Before each test, AsyncTask's executor is swapped for a paused one, StartActivity's Start is
 * clicked, and MainEditor is built from the intent that click recorded. Background work therefore
 * waits until idle drains the paused executor and then the main looper. click and pick call idle
 * after acting, tapSwatch does not, and field reads private editor state by reflection.
 */
package com.evletro.nameoncakephotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a person does: StartActivity, then its Start button opens the editor. */
@RunWith(RobolectricTestRunner.class)
public abstract class EditorTestBase {
    /**
     * Paused, so AsyncTask work queued by the editor runs only when idle calls runAll.
     */
    final PausedExecutorService background = new PausedExecutorService();
    MainEditor editor;

    @Before
    public void startEditor() {
        // Has to come before any activity starts, or tasks queued during setup would go to the
        // default executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.btnStart).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        editor = Robolectric.buildActivity(MainEditor.class, intent).setup().windowFocusChanged(true).get();
        idle();
    }

    /** Runs the background work (cackeset) and the main looper until both are quiet. */
    void idle() {
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /**
     * Unlike click, this does not call idle, so any work the tap queues stays pending.
     */
    void tapSwatch(int position) {
        ((AdapterView<?>) editor.findViewById(R.id.color_list)).performItemClick(null, position, position);
    }

    /** Opens the picker that the editor started last, taps its item and hands its result back. */
    void pick(int position) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The picker's class is read from the recorded intent, so this works for whichever picker
        // the editor opened.
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity picker = Robolectric.buildActivity(type, request.intent).setup().get();
        GridView grid = picker.findViewById(R.id.picker_grid);
        View item = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(item, position, position);
        // The picker's result code and data are delivered back to the editor as if the system had
        // returned them.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    <T> T field(String name) {
        return ReflectionHelpers.getField(editor, name);
    }
}
