/*
 * Builds the row of kind buttons from KINDS, and each tap swaps the matching template grid
 * fragment into grid_container; the first kind is shown on a fresh start. On API 23 and up,
 * storage permission is requested when writing is not yet granted. Back does not close the screen
 * directly: it opens a dialog with a horizontal list of apps read from a raw CSV resource, and
 * only the dialog's Exit button finishes the activity.
 */
package com.lanvanor.PipPhotoShape;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanvanor.PipPhotoShape.Model.RecomendedAppModel;
import com.lanvanor.PipPhotoShape.Shape.FlowerCollageGrid;
import com.lanvanor.PipPhotoShape.Shape.OtherCollageGrid;
import com.lanvanor.PipPhotoShape.Shape.ShapeCollageGrid;
import com.lanvanor.PipPhotoShape.collage.FiveCollageGrid;
import com.lanvanor.PipPhotoShape.collage.FourCollageGrid;
import com.lanvanor.PipPhotoShape.collage.SixCollageGrid;
import com.lanvanor.PipPhotoShape.collage.ThreeCollageGrid;
import com.lanvanor.PipPhotoShape.collage.TwoCollageGrid;
import com.lanvanor.PipPhotoShape.edit.RecomendedAppsDailogNewAdapter;
import com.lanvanor.PipPhotoShape.pip.PIPCollageGrid;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The start screen: one grid of templates at a time, chosen from the row of kinds at the bottom.
 * Back offers the recommended apps before the app closes.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Labels by index; show() picks its fragment from an array in the same order, so both lists
     * must keep the same order and length.
     */
    static final String[] KINDS = {"2 Photos", "3 Photos", "4 Photos", "5 Photos", "6 Photos", "Shape", "Other", "PIP", "Flower"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the write permission is checked, but read and write are requested together under
        // request code 1.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        LinearLayout kinds = (LinearLayout) findViewById(R.id.kinds);
        for (int i = 0; i < KINDS.length; i++) {
            // Copied into a final local so each listener keeps its own index rather than the loop
            // counter.
            final int kind = i;
            Button button = (Button) getLayoutInflater().inflate(R.layout.kind_button, kinds, false);
            button.setText(KINDS[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(kind);
                }
            });
            kinds.addView(button);
        }
        // On recreation the fragment manager restores the last grid, so replacing it here would
        // throw away the user's choice.
        if (savedInstanceState == null) show(0);
    }

    void show(int kind) {
        // Fresh instances are built on every call and only the one at index kind is used; an index
        // above 8 throws.
        Fragment[] grids = {new TwoCollageGrid(), new ThreeCollageGrid(), new FourCollageGrid(), new FiveCollageGrid(),
                new SixCollageGrid(), new ShapeCollageGrid(), new OtherCollageGrid(), new PIPCollageGrid(), new FlowerCollageGrid()};
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_container, grids[kind]).commitNow();
    }

    @Override
    public void onBackPressed() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecomendedAppsDailogNewAdapter(this, recommendedApps()));
        new AlertDialog.Builder(this)
                .setTitle("You may also like")
                .setView(list)
                .setPositiveButton("Exit", (dialog, which) -> finish())
                .setNegativeButton("Stay", null)
                .show();
    }

    /** The apps listed in res/raw/recommended_apps.csv, one "name,icon,link" line each. */
    ArrayList<RecomendedAppModel> recommendedApps() {
        ArrayList<RecomendedAppModel> apps = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.recommended_apps)))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split(",");
                // Lines with any other field count are skipped, including blank lines and names
                // that contain a comma; rating is left at 0.
                if (f.length == 3) apps.add(new RecomendedAppModel(f[0], f[1], f[2]));
            }
        } catch (IOException e) {
            // On a read error, the apps parsed up to that point are still returned.
            e.printStackTrace();
        }
        return apps;
    }
}
