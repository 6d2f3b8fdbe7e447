/*
 * Feeds a list of item entries to an AdapterView in the item_bost layout. getCount is the list
 * size, and getView inflates a cell per call and, when the entry's type is true, has Glide load
 * its drawableThumb into the image view; drawableOrignal is not read. Unlike the category adapter
 * it leaves the image view's background as the layout defines it.
 */
package com.lanvanor.PipPhotoShape.bost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvanor.PipPhotoShape.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class ImageAdepterForBOSTItem extends BaseAdapter {

    private Context context;
    /**
     * Overwritten by each getView call, so it holds only the last built cell's holder.
     */
    ViewHolderItem viewHolder;
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBOSTItem;

    public ImageAdepterForBOSTItem(Context c, ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBOSTItem) {
        context = c;
        this.ArrayListForCheckBOSTItem = ArrayListForCheckBOSTItem;
    }

    @Override
    public int getCount() {
        return ArrayListForCheckBOSTItem.size();
    }

    @Override
    public Object getItem(int position) {
        // Null for every position, with getItemId always 0, so entries have to be fetched from the
        // list by index.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewHolder = new ViewHolderItem();
        // A new view is inflated each time regardless of convertView, and the tagged holder is not
        // reused here.
        convertView = mInflater.inflate(R.layout.item_bost, null);
        viewHolder.imageView = convertView.findViewById(R.id.img_theme);
        viewHolder.textViewID = convertView.findViewById(R.id.IDText);
        convertView.setTag(viewHolder);
        // Entries with type false get no image; a null type throws NullPointerException when
        // unboxed for this comparison.
        if (ArrayListForCheckBOSTItem.get(position).getType() == true) {
            Glide
                    .with(context)
                    .load(ArrayListForCheckBOSTItem.get(position).getDrawableThumb()).into(viewHolder.imageView);
        }

        return convertView;
    }

    static class ViewHolderItem {
        ImageView imageView;
        TextView textViewID;
    }
}
