/*
 * Callbacks a DragTextView sends to its host. DragTextView finds the host by casting its own
 * context, so the implementing activity must be the context the view was made with.
 */
package com.example.dragtextview;

import android.view.View;
import android.widget.FrameLayout;

/**
 * What a DragTextView reports to the activity that holds it.
 */
public interface TextManagerListener {
    void onAddViewListener(DragTextView addedView);

    void onTextDeleteTapListener();

    void onLayoutParamsTvModified(FrameLayout.LayoutParams params);

    void onSingleTapOnTextView();

    void onDoubleTapOnTextView();

    boolean onSizeLessExceed(boolean b);

    void onTextTopTapListener();

    void onTapListener(View v);
}
