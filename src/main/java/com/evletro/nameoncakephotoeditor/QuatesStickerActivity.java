/*
 * Shows the files of assets/quotes as a pickable grid. The chosen name is stored in the shared
 * static Utils.quotePath, and onPick returns no Intent.
 */
package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Quote picker: a grid of assets/quotes/; the pick goes to Utils.quotePath.
 */
public class QuatesStickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssetGridAdapter.show(this, "quotes", new AssetGridAdapter.OnPickListener() {
            @Override
            public Intent onPick(String file) {
                Utils.quotePath = "quotes/" + file;
                return null;
            }
        });
    }
}
