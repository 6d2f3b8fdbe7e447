/*
 * Shows recommended apps as tappable cards, each loading its icon with Glide from a remote folder
 * by icon name, showing the app name and a rating, and opening the app's link when tapped. The
 * constructor gives every model a random rating once, so ratings stay the same across rebinds.
 * onBindViewHolder starts a zoom pulse on the icon, and the delayed pulse callbacks check the
 * holder's zoomin field to learn whether their bind is still the current one.
 */
package com.lanvanor.PipPhotoShape.edit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvanor.PipPhotoShape.AppConstant;
import com.lanvanor.PipPhotoShape.Model.RecomendedAppModel;
import com.lanvanor.PipPhotoShape.R;

import java.util.ArrayList;
import java.util.Random;

import com.bumptech.glide.Glide;

public class RecomendedAppsDailogNewAdapter extends RecyclerView.Adapter<RecomendedAppsDailogNewAdapter.MyViewHolder> implements AppConstant{

    private Context mContext;
  public   ArrayList<RecomendedAppModel> recomendedAppArrayList;

    public RecomendedAppsDailogNewAdapter(Context applicationContext, ArrayList<RecomendedAppModel> recomendedAppArrayList) {

        // The list is held by reference, so the caller's models receive the ratings and any later
        // change to the list needs a notify call.
        this.recomendedAppArrayList = recomendedAppArrayList;
        this.mContext = applicationContext;

        notifyAnimation();

        for (int i = 0; i < recomendedAppArrayList.size(); i++) {

            Random ran = new Random();
            // The rating falls in [3.5, 5.0), for example nextFloat 0.4 gives 3.5 + 1.5 * 0.4 =
            // 4.1, and it is written into the model so rebinding shows the same value.
            float rating = (float) 3.5 + (( 5.0f - 3.5f )* ran.nextFloat());
            recomendedAppArrayList.get(i).setRating(rating);
        }
    }

    private void notifyAnimation() {

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so an empty list shows no cards.
        return recomendedAppArrayList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

//            set data text, views, images
        Glide.with(mContext).load("http://www.apps.example/uploads/RecommendedApplication/" + recomendedAppArrayList.get(position).getIcon().trim()).into(holder.img);
        holder.name.setText(recomendedAppArrayList.get(position).getName().trim());
        holder.ratingbar1.setRating(recomendedAppArrayList.get(position).getRating());
        final Animation zoomin = AnimationUtils.loadAnimation(mContext, R.anim.zoomin);
        final Animation zoomout = AnimationUtils.loadAnimation(mContext, R.anim.zoomout);
        holder.img.setAnimation(zoomin);
        holder.img.setAnimation(zoomout);
        // Records which zoomin belongs to the latest bind of this holder; both delayed runnables
        // compare against it to tell a current pulse from a stale one.
        holder.zoomin = zoomin;
        holder.img.startAnimation(zoomin);
        Log.e("Animation", position + "animation");
//            onclick on items to link

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The link is opened as a VIEW intent through the context given to the
                    // constructor, and position is the one captured at bind time.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recomendedAppArrayList.get(position).getLink().trim())));


                } catch (ActivityNotFoundException anfe) {
                    // Runs when no installed activity handles the parsed link, so a bad or
                    // unsupported link shows a short message instead of crashing.
                    Toast.makeText(mContext, "No app can open " + recomendedAppArrayList.get(position).getLink().trim(), Toast.LENGTH_SHORT).show();

                }

            }
        });

        // zoomin and zoomout each start the other 550 ms after they begin, so the icon keeps
        // pulsing. Each zoomout cycle also calls notifyDataSetChanged(), which rebinds every row.
        // A rebind starts a new pulse and the holder keeps its zoomin, so the older pulse stops.
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                // Switches to zoomout only while this bind still owns the holder,
                                // so a recycled view does not receive animations from an older
                                // row.
                                if (holder.zoomin == zoomin) holder.img.startAnimation(zoomout);
                            }
                        },
                        550);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // A stale pulse ends here: once the holder has been rebound,
                                // neither animation of the old pulse is restarted.
                                if (holder.zoomin != zoomin) return;
                                holder.img.startAnimation(zoomin);
                                notifyDataSetChanged();

                            }
                        },
                        550);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, because RecyclerView adds the item view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recomended_apps_item, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Caches the card's views from recomended_apps_item and carries the zoomin of the current bind
     * for the pulse checks.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ImageView img;
        CardView cardView;
        RatingBar ratingbar1;
        Animation zoomin;

        public MyViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.key_RecomendedAppsAdapter);

            img = (ImageView) view.findViewById(R.id.img_RecomendedAppsAdapter);
            cardView = (CardView) view.findViewById(R.id.cardview_VoterCardAdapter);
            ratingbar1 = (RatingBar) view.findViewById(R.id.ratingBar1);


        }
    }
}
