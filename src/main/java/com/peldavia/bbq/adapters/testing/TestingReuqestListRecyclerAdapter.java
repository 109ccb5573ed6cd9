/*
 * Shows a log of timed requests in a RecyclerView. Each TestingModal gets one row with its request
 * type, the timestamps before the request and after the response, and their difference in
 * milliseconds. setNetworkList replaces the whole log with a copy, and addvalueinlist puts a new
 * entry at the top. Both refresh every row, which also renumbers them. A tap on a row passes its
 * position to the callback.
 */
package com.peldavia.bbq.adapters.testing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.callbacks.setupwifi.ISetupWifiRecyclerCallback;
import com.peldavia.bbq.models.testing.TestingModal;

import java.util.ArrayList;
import java.util.List;

public class TestingReuqestListRecyclerAdapter extends RecyclerView.Adapter<TestingReuqestListRecyclerAdapter.MyViewHolder> {

    private ISetupWifiRecyclerCallback callback;

    public TestingReuqestListRecyclerAdapter(ISetupWifiRecyclerCallback callback) {
        this.callback = callback;
    }

    private List<TestingModal> notificationListModels = new ArrayList<>();

    /**
     * A null list is ignored. Otherwise a copy of the passed list replaces the current one, and
     * addvalueinlist then adds to that copy.
     */
    public void setNetworkList(List<TestingModal> networkList) {
        if (networkList != null) {
            // Only the adapter's previous copy is emptied; the caller's list is never touched.
            this.notificationListModels.clear();
            this.notificationListModels = new ArrayList<>(networkList);
            notifyDataSetChanged();
        }
    }

    /**
     * The newest entry goes first. Example: [B,A] plus C gives [C,B,A].
     */
    public void addvalueinlist(TestingModal testingModal){
        notificationListModels.add(0, testingModal);
        // A full refresh rather than an insert notification, so every row's number text is
        // rebound. In the example, A's number goes from 2 to 3 and B's from 1 to 2.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_testing_request, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView, notificationListModels, callback);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Row numbers are 1-based and follow list order, so right after addvalueinlist the new
        // entry shows 1.
        holder.number.setText(""+(position+1));
        // Each text joins a fixed label, a line break and the model's value. String concatenation
        // shows a null value as the text null.
        holder.beforetime.setText("Before request TimeStamp: " + "\n"+notificationListModels.get(position).getBeforeTimeStamp());
        holder.aftertime.setText("After response TimeStamp: " + "\n"+notificationListModels.get(position).getAfterTimeStamp());
        holder.diffmili.setText("Difference in miliSecond " + "\n"+notificationListModels.get(position).getMilisec());
        holder.request.setText("Request send Type: " + "\n"+notificationListModels.get(position).getRequest());
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(),
                android.R.anim.fade_in);
        holder.itemView.setAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return notificationListModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView beforetime,aftertime,diffmili,request,number;


        ISetupWifiRecyclerCallback callback;

        private MyViewHolder(View itemView, List<TestingModal> netWorkList, ISetupWifiRecyclerCallback callback) {
            super(itemView);
            beforetime = itemView.findViewById(R.id.beforetimestamp);
            aftertime = itemView.findViewById(R.id.aftertimestamp);
            diffmili = itemView.findViewById(R.id.mili);
            request = itemView.findViewById(R.id.request);
            number = itemView.findViewById(R.id.number);

            this.callback = callback;
            // netWorkList is the adapter's own list that onCreateViewHolder passed in, so the
            // field keeps pointing at that same list.
            notificationListModels = netWorkList;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while data changes are pending,
            // and it is passed on unchecked. A null callback throws here.
            callback.adapterPosition(getAdapterPosition());
        }

    }
}
