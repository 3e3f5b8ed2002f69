/*
 * Shows the files of assets/sticker as a pickable grid. The chosen name is stored in the shared
 * static Utils.stickerPath, and onPick returns no Intent.
 */
package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sticker picker: a grid of assets/sticker/; the pick goes to Utils.stickerPath.
 */
public class StickerviewAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssetGridAdapter.show(this, "sticker", new AssetGridAdapter.OnPickListener() {
            @Override
            public Intent onPick(String file) {
                Utils.stickerPath = "sticker/" + file;
                return null;
            }
        });
    }
}
