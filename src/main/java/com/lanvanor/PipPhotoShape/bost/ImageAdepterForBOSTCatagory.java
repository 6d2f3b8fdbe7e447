/*
 * Feeds a list of category entries to an AdapterView. getCount reports the list size, and getView
 * builds each cell from the item_bost layout, loading the entry's thumbnail with Glide only when
 * its type flag is true. The list passed to the constructor is kept by reference and read directly
 * on every getView call, so it must keep at least getCount entries while the view is shown.
 */
package com.lanvanor.PipPhotoShape.bost;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvanor.PipPhotoShape.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class ImageAdepterForBOSTCatagory extends BaseAdapter {

    private Context context;
    /**
     * Reassigned on every getView call, so it only ever refers to the holder of the most recently
     * built cell.
     */
    ViewHolderItem viewHolder;
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBOSTCatagory;

    public ImageAdepterForBOSTCatagory(Context c, ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBOSTCatagory) {
        context = c;
        this.ArrayListForCheckBOSTCatagory = ArrayListForCheckBOSTCatagory;
    }

    @Override
    public int getCount() {
        return ArrayListForCheckBOSTCatagory.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and 0 from getItemId for every position, so click handlers must look
        // entries up in the list by position.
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
        // Inflates a fresh layout on every call, whatever convertView holds; the holder stored as
        // its tag is not read back in this method.
        convertView = mInflater.inflate(R.layout.item_bost, null);
        viewHolder.imageView = convertView.findViewById(R.id.img_theme);
        viewHolder.textViewID = convertView.findViewById(R.id.IDText);
        convertView.setTag(viewHolder);
        // Cleared before any load, so a cell whose type is false shows an empty, transparent image
        // area.
        viewHolder.imageView.setBackgroundColor(Color.TRANSPARENT);
        // Only a true flag triggers the Glide load; false leaves the image view empty, and a null
        // flag throws here when unboxed.
        if (ArrayListForCheckBOSTCatagory.get(position).getType() == true) {
            Glide
                    .with(context)
                    .load(ArrayListForCheckBOSTCatagory.get(position).getDrawableThumb()).into(viewHolder.imageView);
        }

        return convertView;
    }

    static class ViewHolderItem {
        ImageView imageView;
        TextView textViewID;
    }
}
