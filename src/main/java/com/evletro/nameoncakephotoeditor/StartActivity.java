/*
 * Launcher screen. Each time it is created it resets isFirstActivity to true. On the Start tap it
 * opens MainEditor and then finishes, so Back from the editor does not return here.
 */
package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: its Start button opens the editor.
 */
public class StartActivity extends Activity {
    public static Bitmap selectedImage;
    public static boolean isFirstActivity = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        isFirstActivity = true;
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, MainEditor.class));
                finish();
            }
        });
    }
}
