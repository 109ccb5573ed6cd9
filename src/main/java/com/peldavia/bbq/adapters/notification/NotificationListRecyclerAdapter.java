/*
 * RecyclerView adapter that lists notification messages in the reverse of the order given, each
 * with a formatted time. setNetworkList stores a reversed copy of the input. Binding shows each
 * message cut to 200 characters, plus the time taken from its timestamp in seconds. Tapping a row
 * reports its position to the ISetupWifiRecyclerCallback given at construction, while tapping the
 * message text expands it to the full message. Each holder writes the list it is given back into
 * the adapter's field when it is created.
 */
package com.peldavia.bbq.adapters.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.callbacks.setupwifi.ISetupWifiRecyclerCallback;
import com.peldavia.bbq.models.notifcation.NotificationListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationListRecyclerAdapter extends RecyclerView.Adapter<NotificationListRecyclerAdapter.MyViewHolder> {
    private List<NotificationListModel> notificationListModels = new ArrayList<>();
    private ISetupWifiRecyclerCallback callback;

    public NotificationListRecyclerAdapter(ISetupWifiRecyclerCallback callback) {
        this.callback = callback;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise a reversed copy of the given list
     * is kept, so the caller's list stays as it was.
     */
    public void setNetworkList(List<NotificationListModel> notificationListModels) {
        if (notificationListModels != null) {
            // Empties the list object held so far before the field is pointed at a fresh copy.
            this.notificationListModels.clear();
            this.notificationListModels = new ArrayList<>(notificationListModels);
            Collections.reverse(this.notificationListModels);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_recycler_notification_wifi, parent, false);
        return new MyViewHolder(view, notificationListModels, callback);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.setTvNetworkName(position);

        // The timestamp string holds seconds. It is parsed as an int and multiplied by 1000L, so
        // the product is a long in milliseconds and cannot overflow int; for example, "1000"
        // becomes 1,000,000 ms. A non-numeric string throws NumberFormatException.
        Date date = new Date(Integer.parseInt(notificationListModels.get(position).getTimeStamp()) * 1000L);
        // Locale.US keeps the digits ASCII whatever the device locale; the time zone is the device
        // default.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        myViewHolder.time.setText(sdf.format(date));

        // Tapping the text shows the full, untruncated message
        myViewHolder.tvNetworkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myViewHolder.tvNetworkName.setText(notificationListModels.get(position).getMessage());
            }
        });

        Animation animation = AnimationUtils.loadAnimation(myViewHolder.itemView.getContext(), android.R.anim.fade_in);
        // Every bind, including rebinds while scrolling, fades the row in again.
        myViewHolder.itemView.setAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return notificationListModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNetworkName, time;
        ISetupWifiRecyclerCallback callback;

        private MyViewHolder(View itemView, List<NotificationListModel> networkListModels, ISetupWifiRecyclerCallback callback) {
            super(itemView);
            tvNetworkName = itemView.findViewById(R.id.textviewofnotification);
            time = itemView.findViewById(R.id.time);
            this.callback = callback;
            // Assigns the outer adapter field with the list passed from onCreateViewHolder, which
            // is that same field, so the holder reads rows through the adapter's current list.
            notificationListModels = networkListModels;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, or NO_POSITION (-1) while the
            // row is being removed; the value is passed on unchanged.
            callback.adapterPosition(getAdapterPosition());
        }

        private void setTvNetworkName(int position) {
            // Messages longer than 200 characters keep their first 200 plus "...", so a
            // 250-character message shows as 203 characters; one of exactly 200 is shown whole.
            if (notificationListModels.get(position).getMessage().length() > 200) {
                tvNetworkName.setText(notificationListModels.get(position).getMessage().substring(0, 200).concat("..."));
            } else {
                tvNetworkName.setText(notificationListModels.get(position).getMessage());
            }
        }


    }

}
