/*
 * Lists vehicle availability entries in a refresh-capable recycler adapter. Each row shows title,
 * from and to addresses, start and end times, plate, load and price, with "--" fallbacks for
 * missing values. A delete area asks for confirmation and then hands the row's position to a
 * DeletListener; the adapter itself removes nothing. Holders built by getViewHolder skip view
 * lookups, while onCreateViewHolder inflates full rows.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.CarResourceBean;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.StringUtils;

import java.util.List;

public class NucarAdapter extends BaseRecyclerAdapter<NucarAdapter.ViewHolder> {

    private Context context;

    private List<CarResourceBean> carResourceBeans;
    private DeletListener listener;

    /**
     * The list is held by reference and must not be null, since getAdapterItemCount and binds read
     * it directly.
     */
    public NucarAdapter(List<CarResourceBean> list, Context context) {

        this.carResourceBeans = list;
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    /**
     * Inserts into the list passed in, not the adapter's own field. The insert notification for
     * position only matches what is shown when data is the list the adapter holds.
     */
    public void insert(List<CarResourceBean> data, CarResourceBean carResourceBean, int position) {
        data.add(position, carResourceBean);
        notifyItemInserted(position);
    }


    public void setData(List<CarResourceBean> list) {
        carResourceBeans = list;
        notifyDataSetChanged();
    }


    @Override
    public NucarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        NucarAdapter.ViewHolder holder;
        // Every item uses this one layout, and true makes the holder look up its views.
        int layout = R.layout.adapter_nullcar_layout;

        View view = LayoutInflater.from(context).inflate(layout, parent, false);

        holder = new NucarAdapter.ViewHolder(view, true);
        return holder;
    }


    @Override
    public void onBindViewHolder(NucarAdapter.ViewHolder holder, int position, boolean isItem) {

        holder.title.setText(StringUtils.getString(carResourceBeans.get(position).getTitle()));
        holder.text_address1.setText(StringUtils.getString(carResourceBeans.get(position).getFromAddress()));
        holder.text_address2.setText(StringUtils.getString(carResourceBeans.get(position).getToAddress()));
        // A null time shows "--". Otherwise the text goes through StringUtils with a pattern for a
        // year of four digits not starting with 0, a one- or two-digit month and day, optional
        // letters such as T, and hour:minute (e.g. "2021-3-5T08:30"), with "T" and " " as the
        // further arguments.
        if (carResourceBeans.get(position).getStartTime() != null) {
            holder.time1.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(carResourceBeans.get(position).getStartTime(),"T"," "));
        } else {
            holder.time1.setText("--");
        }
        if (carResourceBeans.get(position).getEndTime() != null) {
            holder.time2.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(carResourceBeans.get(position).getEndTime(),"T"," "));
        } else {
            holder.time2.setText("--");
        }
        holder.text_car_number.setText(StringUtils.getString(carResourceBeans.get(position).getCarNum(), "--"));
        holder.text_weight.setText(carResourceBeans.get(position).getLoads() + "吨");
        // A null price still shows the unit, as "--元/吨".
        if(carResourceBeans.get(position).getPrice()!=null) {
            holder.text_price.setText(carResourceBeans.get(position).getPrice() + "元/吨");
        }else
            holder.text_price.setText("--元/吨");
        // Each bind sets a new listener, so a recycled row confirms deletion for the position it
        // currently shows.
        holder.linear_delte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog dialog = new NormalDialog.Builder(context)
                    .setIcon(R.mipmap.img_caution111x)
                        .setTitle("是否删除该条车源信息")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // With no listener set, confirming only closes the dialog.
                                if(listener!=null){
                                listener.delet(position);
                                }
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            }
        });
    }
@Override

    public int getAdapterItemCount() {
        return carResourceBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, text_address1, text_address2, time1, time2, text_car_number, text_weight, text_price;
        LinearLayout linear_delte;

        /**
         * With isItem false no views are looked up and every field stays null, as for holders from
         * getViewHolder.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);


            if (isItem) {

                title = (TextView) view.findViewById(R.id.title);
                text_address1 = (TextView) view.findViewById(R.id.text_address1);
                text_address2 = (TextView) view.findViewById(R.id.text_address2);
                time1 = (TextView) view.findViewById(R.id.time1);
                time2 = (TextView) view.findViewById(R.id.time2);
                text_car_number = (TextView) view.findViewById(R.id.text_car_number);
                text_weight = (TextView) view.findViewById(R.id.text_weight);
                text_price = (TextView) view.findViewById(R.id.text_price);
                linear_delte = (LinearLayout) view.findViewById(R.id.linear_delte);
            }

        }
    }
    /**
     * A later call replaces the earlier listener, and null turns delete reporting off.
     */
    public void setDeletListener(DeletListener listener){
        this.listener = listener;
    }
    public interface DeletListener{
        public abstract void delet(int position);
    }

}
