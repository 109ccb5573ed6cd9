/*
 * Backs a dropdown of controllers with an ArrayAdapter and lets typed text narrow the entries.
 * Each row shows a bean's serial and, when its frequency is nonzero, a Wi-Fi strength icon. Both
 * list fields start as the same list: copylist is the full set the filter searches, and mainlist
 * is what getCount, getItem and getView show. The filter builds a new list of matches from the
 * full set, and on the UI thread it makes that list the shown one.
 */
package com.peldavia.bbq.adapters.wizardSerial;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.callbacks.setupwifi.ISetupWifiRecyclerCallback;
import com.peldavia.bbq.models.NetworkListModel;
import com.peldavia.bbq.models.wizardWifiAndLastControllerBeans;

import java.util.ArrayList;
import java.util.List;

public class WizardSerialNetworkListRecyclerAdapter extends ArrayAdapter<wizardWifiAndLastControllerBeans>
        implements Filterable {

    private ISetupWifiRecyclerCallback callback;
    private List<NetworkListModel> networkList = new ArrayList<>();
    private List<wizardWifiAndLastControllerBeans> mainlist;
    private List<wizardWifiAndLastControllerBeans> copylist;
    Context context;

    public WizardSerialNetworkListRecyclerAdapter(Context context, int resource, List<wizardWifiAndLastControllerBeans> objects) {
        // getView is overridden with its own layout, so the resource argument goes unused and 0 is
        // passed up instead.
        super(context, 0, objects);
        this.context = context;
        this.mainlist = objects;
        this.copylist = objects;
    }

    @Override
    public int getCount() {
        // Count and items come from mainlist rather than the superclass, so they follow the last
        // filter result that had matches.
        return mainlist.size();
    }

    @Override
    public wizardWifiAndLastControllerBeans getItem(int position) {
        return mainlist.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_droopwon_for_serial_wizard, parent, false);
        TextView tv = itemView.findViewById(R.id.tvNetworkName);
        tv.setTextColor(context.getResources().getColor(R.color.black));
        ImageView wifi = itemView.findViewById(R.id.wifi);
        // Concatenation turns the serial into text and shows a null serial as null.
        tv.setText("" + mainlist.get(position).getSerial());
        // A frequency of 0 hides the icon. Any other value is passed to getpowerstring as a power
        // level to choose an icon.
        if (mainlist.get(position).getFrequency() == 0) {
            wifi.setVisibility(View.GONE);
        } else {
            wifi.setVisibility(View.VISIBLE);
            Drawable resString = getpowerstring(mainlist.get(position).getFrequency());
            wifi.setImageDrawable(resString);
        }
        return itemView;
    }

    /**
     * Maps a power level to an icon by descending thresholds. -48 or above gives max, -58 to -49
     * gives third_wifi, -65 to -59 gives second_wifi, and anything lower gives low. For example,
     * -60 fails the first two tests and passes the -65 test, giving second_wifi.
     */
    Drawable getpowerstring(int power) {
        if (power >= -48) {
            return context.getResources().getDrawable(R.drawable.max);
        } else if (power >= -58) {
            return context.getResources().getDrawable(R.drawable.third_wifi);
        } else if (power >= -65) {
            return context.getResources().getDrawable(R.drawable.second_wifi);
        } else if (power >= -72) {
            return context.getResources().getDrawable(R.drawable.low);
        } else if (power >= -150) {
            return context.getResources().getDrawable(R.drawable.low);
        } else {
            return context.getResources().getDrawable(R.drawable.low);
        }
    }



    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a background thread, so it builds a new list and leaves mainlist alone
                // until publishResults.
                FilterResults oReturn = new FilterResults();
                final List<wizardWifiAndLastControllerBeans> results = new ArrayList<wizardWifiAndLastControllerBeans>();
                // Matching is a case-insensitive substring test on the serial over the full
                // copylist, so a wider query can bring back entries an earlier filter hid. An
                // empty query matches every entry. For example, the query "b" matches the serials
                // "AB12" and "xb3".
                for (wizardWifiAndLastControllerBeans title : copylist) {
                    if (title.getSerial().toLowerCase().contains(charSequence.toString().toLowerCase()))
                        results.add(title);
                }
                oReturn.values = results;
                oReturn.count = results.size();
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // publishResults runs on the UI thread. The shown list is replaced only when
                // something matched; with no match, it is kept and the list is invalidated.
                if (results.count > 0) {
                    mainlist = (List<wizardWifiAndLastControllerBeans>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
