package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Cap sticker picker: a grid of assets/"cap sticker"/; the pick goes to Utils.SelectedTattooName.
 */
public class FlowerViewAct11 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssetGridAdapter.show(this, "cap sticker", new AssetGridAdapter.OnPickListener() {
            @Override
            public Intent onPick(String file) {
                Utils.SelectedTattooName = "assets://cap sticker/" + file;
                return null;
            }
        });
    }
}
