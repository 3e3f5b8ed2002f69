/*
 * Adapter for a row of colour swatches, each a 40 dp square built from a drawable resource id in
 * the array it is given. The picked swatch is read from Utils.colorPosition only when a view is
 * built. After changing that field, the owner has to rebuild the views, for example with
 * notifyDataSetChanged, for the frame to move.
 */
package com.evletro.nameoncakephotoeditor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The colour swatches; the one at Utils.colorPosition is framed to mark it as picked.
 */
public class color_adapter extends BaseAdapter {
    private final Context context;
    private final int[] swatches;

    public color_adapter(Context context, int[] swatches) {
        this.context = context;
        this.swatches = swatches;
    }

    @Override
    public int getCount() {
        return swatches.length;
    }

    @Override
    public Object getItem(int position) {
        return swatches[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView swatch = new ImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new Gallery.LayoutParams(size, size));
        swatch.setImageResource(swatches[position]);
        // The 4 px padding leaves a band around the image; the background colour set next shows in
        // that band, black for the picked swatch and transparent for the rest.
        swatch.setPadding(4, 4, 4, 4);
        swatch.setBackgroundColor(position == Utils.colorPosition ? Color.BLACK : Color.TRANSPARENT);
        return swatch;
    }
}
