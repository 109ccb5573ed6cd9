/*
 * Lists language flag images in a RecyclerView and passes the position of a tapped flag to the
 * callback. Only the size of the string list matters: it sets the row count, and each row picks
 * its flag drawable by looking up a resource name built from its position. Clicks are taken on the
 * flag image alone, not on the rest of the row.
 */
package com.peldavia.bbq.adapters.splash;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.callbacks.splash.ILanguageRecyclerCallback;

import java.util.ArrayList;
import java.util.List;

public class SplashLanguageRecyclerAdapter extends RecyclerView.Adapter<SplashLanguageRecyclerAdapter.MyLanguageViewHolder> {
    private List<String> numberOfImagesList = new ArrayList<>();

    private ILanguageRecyclerCallback callback;

    public SplashLanguageRecyclerAdapter(ILanguageRecyclerCallback callback) {
        this.callback = callback;
    }

    public void setNumberOfImagesList(List<String> integerList) {
        // Copies the entries into the adapter's own list. A null argument makes addAll throw
        // NullPointerException after the old entries are already cleared. The string values are
        // never read, only the count.
        numberOfImagesList.clear();
        numberOfImagesList.addAll(integerList);
    }

    @Override
    public MyLanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_language, parent, false);
        MyLanguageViewHolder myLanguageViewHolder = new MyLanguageViewHolder(itemView, callback);
        return myLanguageViewHolder;
    }

    @Override
    public void onBindViewHolder(MyLanguageViewHolder holder, int position) {
        holder.setImages(position);

        // Each bind attaches a new fade-in animation, so recycled rows fade in again as they
        // scroll into view.
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(),
                android.R.anim.fade_in);
        holder.itemView.setAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return numberOfImagesList.size();
    }


    static class MyLanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivLanguageImage;
        Context context;
        ILanguageRecyclerCallback recyclerCallback;

        public MyLanguageViewHolder(View itemView, ILanguageRecyclerCallback recyclerCallback) {
            super(itemView);
            ivLanguageImage = itemView.findViewById(R.id.ivLangImage);
            this.recyclerCallback = recyclerCallback;
            // The context is kept so setImages can reach the app's resources on every bind.
            context = itemView.getContext();
            ivLanguageImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is set only on the image, so this check holds for each click it
            // receives. The position can be RecyclerView.NO_POSITION while data changes are
            // pending.
            if (v == ivLanguageImage) {
                recyclerCallback.adapterPosition(getAdapterPosition());
            }
        }

        public void setImages(int position) {
            Resources resources = context.getResources();
            // Flag drawables are named flag_2, flag_3, ... for positions 0, 1, ...
            int imageToSet = resources.getIdentifier("com.peldavia.bbq:drawable/flag_"
                    + (position + 2), null, null);
            // getIdentifier returns 0 when no drawable has the built name, and that id is passed
            // on unchanged. For example, position 5 looks up flag_7.
            ivLanguageImage.setImageResource(imageToSet);
        }
    }
}
