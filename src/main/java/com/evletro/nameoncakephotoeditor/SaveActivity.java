/*
 * On creation it both previews and writes out the bitmap the editor left in Utility_ex.bitmap, so
 * every opening of this screen saves a new file. The file goes in a folder on external storage
 * named by the app_name string. A toast reports either the saved path or the error message.
 */
package com.evletro.nameoncakephotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.tech.crop.view.Utility_ex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the editor's snapshot, Utility_ex.bitmap, and writes it as a PNG file to a folder named
 * after the app in external storage.
 */
public class SaveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(Utility_ex.bitmap);
        setContentView(preview);
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        folder.mkdirs();
        // The millisecond timestamp in the name keeps each save apart from earlier ones in the
        // same folder.
        File file = new File(folder, "cake_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            Utility_ex.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
