/*
 * Reads the image path from its intent once in onCreate and decodes that file into the preview.
 * The path is kept for the share button, which wraps it in a file uri typed as JPEG.
 */
package com.lanvanor.PipPhotoShape;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the saved collage named by the "ImagePath" extra. Share sends it through an ACTION_SEND
 * chooser; Home goes back to the start screen.
 */
public class ShareActivitySingle extends AppCompatActivity {

    /**
     * Set in onCreate before either click listener can run.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Share");
        path = getIntent().getStringExtra("ImagePath");
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(path));
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser asks the user for a receiving app each time instead of using a
                // default.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                startActivity(Intent.createChooser(send, "Share via"));
            }
        });
        findViewById(R.id.home_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP returns to an existing MainActivity in the back stack and closes the
                // screens above it; finish also closes this one.
                startActivity(new Intent(ShareActivitySingle.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }
}
