/*
 * Binds a list of saved GPS records to rows inflated from row_layout, one row per record in list
 * order. The adapter keeps the list it was given rather than a copy, so changes to that list show
 * once the RecyclerView is notified.
 */
package com.dalneria.mygps.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneria.mygps.R;
import com.dalneria.mygps.sqlitedb.dbmodel.MyGpsDataModel;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.CustomViewHolder> {
    List<MyGpsDataModel> myGpsDataModel;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public MyRecyclerViewAdapter(Context context, List<MyGpsDataModel> myGpsDataModel) {
        this.mContext = context;
        this.myGpsDataModel = myGpsDataModel;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_layout, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        MyGpsDataModel data = myGpsDataModel.get(position);
        // Concatenating with an empty string turns each value, including null, into text for the
        // TextView.
        customViewHolder.txtLocationUrl.setText("" + data.getLocationUrl());
        // LinkMovementMethod lets link spans in the URL text respond to taps.
        customViewHolder.txtLocationUrl.setMovementMethod(LinkMovementMethod.getInstance());
        customViewHolder.txtAddress.setText("" + data.getAddress());
        customViewHolder.txtDates.setText("" + data.getDates());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the time of the call.
        return myGpsDataModel.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLocationUrl;
        public TextView txtAddress;
        public TextView txtLatitude;
        public TextView txtLongitude;
        public TextView txtDates;

        public CustomViewHolder(View view) {
            super(view);
            // Looks up the three views that onBindViewHolder fills once per inflated row, so
            // rebinding skips findViewById.
            this.txtLocationUrl = view.findViewById(R.id.txtLocationUrl);
            this.txtAddress = view.findViewById(R.id.txtAddress);
            this.txtDates = view.findViewById(R.id.txtDates);
        }
    }
}
