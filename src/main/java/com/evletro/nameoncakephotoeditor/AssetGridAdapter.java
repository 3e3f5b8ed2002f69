/*
 * Lists one folder under the app's assets and shows its images on a picker activity as a grid of
 * square thumbnails. show() reads the listing, replaces the picker's layout with the grid, and on
 * a tap passes the file name to the caller's OnPickListener. The Intent that listener returns
 * becomes the picker's result data, and then the picker finishes. The adapter and the click
 * handler index the same file array by position, so they always agree on which file a cell means.
 */
package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;

/**
 * The pickers' grid: thumbnails of the images in one assets folder.
 */
public class AssetGridAdapter extends BaseAdapter {
    public interface OnPickListener {
        /** Records the picked file name and returns the result's data, or null. */
        Intent onPick(String file);
    }

    private final Context context;
    private final String folder;
    private final String[] files;

    private AssetGridAdapter(Context context, String folder, String[] files) {
        this.context = context;
        this.folder = folder;
        this.files = files;
    }

    /**
     * Makes a grid of the folder's images the picker's screen. A tap hands the file name to the
     * listener, and the picker finishes with RESULT_OK.
     */
    public static void show(final Activity picker, String folder, final OnPickListener listener) {
        String[] list;
        try {
            list = picker.getAssets().list(folder);
        } catch (IOException e) {
            list = new String[0];
        }
        // A final copy, so the anonymous click listener can capture it.
        final String[] files = list;
        picker.setContentView(R.layout.activity_picker);
        GridView grid = picker.findViewById(R.id.picker_grid);
        grid.setAdapter(new AssetGridAdapter(picker, folder, files));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null from onPick still yields RESULT_OK, with no data; the pickers that return
                // null leave their pick in Utils instead.
                picker.setResult(Activity.RESULT_OK, listener.onPick(files[position]));
                picker.finish();
            }
        });
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public Object getItem(int position) {
        return files[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new ImageView and loads the image again through
        // MainEditor.getbitmapfromsticker, because convertView is never reused. The side is 80 dp,
        // so at a density of 2.0 a thumbnail is 160 px square.
        ImageView thumb = new ImageView(context);
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        thumb.setLayoutParams(new GridView.LayoutParams(size, size));
        thumb.setImageBitmap(MainEditor.getbitmapfromsticker(context, folder + "/" + files[position]));
        return thumb;
    }
}
