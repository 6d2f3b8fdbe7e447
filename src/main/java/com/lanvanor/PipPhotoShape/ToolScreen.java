package com.lanvanor.PipPhotoShape;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A screen the frames open for a result: the shared toolbar with a title and a Save action, which
 * calls onSave.
 */
public abstract class ToolScreen extends AppCompatActivity {

    /** Shows the layout's tool_bar as the action bar, with the given title. */
    protected void setUpToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        menu.findItem(R.id.edit_list).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.save) return super.onOptionsItemSelected(item);
        onSave();
        return true;
    }

    protected abstract void onSave();
}
