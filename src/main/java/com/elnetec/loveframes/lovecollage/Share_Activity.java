/*
 * Shows the collage held in Globale.bitmapdone and, on the share button, writes it to
 * files/shared/collage.jpg and offers that file to other apps through a chooser.
 */
package com.elnetec.loveframes.lovecollage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished collage (Globale.bitmapdone) and shares it as a JPEG.
 */
public class Share_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_);
        getSupportActionBar().hide();

        ((ImageView) findViewById(R.id.share_img)).setImageBitmap(Globale.bitmapdone);

        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    /**
     * Writes the collage into the app's own files (the folder that res/xml/file_paths.xml
     * shares) and offers it to other apps through the FileProvider.
     */
    private void shareImage() {
        File dir = new File(getFilesDir(), "shared");
        File file = new File(dir, "collage.jpg");
        // Created before the stream is opened, or the first share fails with
        // FileNotFoundException.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each share overwrites the same file, at JPEG quality 95.
            Globale.bitmapdone.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // If writing fails the user sees a toast and no chooser opens.
            Toast.makeText(getApplicationContext(), "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority has to match the provider declared for this package, and the file has to
        // lie in a shared folder, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app the user picks read the content URI without any storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
