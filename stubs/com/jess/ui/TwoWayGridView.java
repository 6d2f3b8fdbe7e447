// Stand-in for the horizontal tool grid: an ItemListView over a ListAdapter, used in layouts.
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import unnamed.ItemListView;

public class TwoWayGridView extends ItemListView<ListAdapter> {
    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
