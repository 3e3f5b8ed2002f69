package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Cake picker: a grid of assets/thumb/; the pick goes back as the extra "mainString".
 */
public class CakeViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssetGridAdapter.show(this, "thumb", new AssetGridAdapter.OnPickListener() {
            @Override
            public Intent onPick(String file) {
                return new Intent().putExtra("mainString", "assets://thumb/" + file);
            }
        });
    }
}
