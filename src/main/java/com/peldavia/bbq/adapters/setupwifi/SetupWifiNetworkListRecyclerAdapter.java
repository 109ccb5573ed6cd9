/*
 * Shows Wi-Fi network names in a RecyclerView, one text row per NetworkListModel, and passes a
 * tapped row's position to the callback given at construction. setNetworkList swaps in a copied
 * list and refreshes all rows. onCreateViewHolder inflates a row and wires its click listener, and
 * onBindViewHolder writes the name and attaches a fade-in animation. The holder is an inner class,
 * so it reads the adapter's current list field at bind time instead of holding a list of its own.
 */
package com.peldavia.bbq.adapters.setupwifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.callbacks.setupwifi.ISetupWifiRecyclerCallback;
import com.peldavia.bbq.models.NetworkListModel;

import java.util.ArrayList;
import java.util.List;

public class SetupWifiNetworkListRecyclerAdapter extends RecyclerView.Adapter<SetupWifiNetworkListRecyclerAdapter.MyViewHolder> {

    private ISetupWifiRecyclerCallback callback;

    public SetupWifiNetworkListRecyclerAdapter(ISetupWifiRecyclerCallback callback) {
        this.callback = callback;
    }
    private List<NetworkListModel> networkList = new ArrayList<>();

    /**
     * A null list is ignored and the current rows stay. Otherwise the adapter keeps and reads a
     * copy of the passed list.
     */
    public void setNetworkList(List<NetworkListModel> networkList) {
        if (networkList != null) {
            this.networkList.clear();
            // The caller's list is not kept, so later edits to it do not reach the rows unless
            // this method is called again.
            this.networkList = new ArrayList<>(networkList);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_setup_wifi, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView, networkList, callback);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setTvNetworkName(position);
        // Each bind attaches a new fade-in animation, so recycled rows fade in again as they are
        // rebound while scrolling.
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(),
                android.R.anim.fade_in);
        holder.itemView.setAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return networkList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvNetworkName;
        ISetupWifiRecyclerCallback callback;

        private MyViewHolder(View itemView, List<NetworkListModel> netWorkList, ISetupWifiRecyclerCallback callback) {
            super(itemView);
            tvNetworkName = itemView.findViewById(R.id.tvNetworkName);
            this.callback = callback;
            // netWorkList is the adapter's own list that onCreateViewHolder passed in, so the
            // field keeps pointing at that same list.
            networkList = netWorkList;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while data changes are pending,
            // and it is passed on unchecked. A null callback throws here on the first tap.
            callback.adapterPosition(getAdapterPosition());
        }

        private void setTvNetworkName(int position) {

            // Reads the adapter field at bind time, so position has to be below the size
            // getItemCount reported for the current list.
            tvNetworkName.setText(networkList.get(position).getName());
        }
    }
}
