/*
 * Shows redeemable products from DataListBean items, each row with a Glide-loaded image, name,
 * price with unit and redeemed count. A row click forwards the bound position to the listener from
 * setOnItemClickListener, which must be set before rows are tapped. The listener interface also
 * declares OnGouwuClickListener, which implementers must provide, though binding here only calls
 * the item callback.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class JifenAdapter extends RecyclerView.Adapter<JifenAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public JifenAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jifen, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The logo image is shown both while loading and when the load fails; the options are set
        // as defaults on the request manager obtained for this context.
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.logo)
                        .placeholder(R.mipmap.logo))
                .load(list.get(position).productimage)
                .into(holder.riIcon);

        holder.tvNamg.setText(list.get(position).productname);
        // Price and unit are joined with no space: nowprice "200" and productunits "pts" show
        // "200pts".
        holder.tvPrice.setText(list.get(position).nowprice + list.get(position).productunits);
        // Redeemed count follows the 已兑 label as received, with no number formatting.
        holder.tvTotalSales.setText("已兑：" + list.get(position).salenum);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void setOnItemClickListener(JifenAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RoundedImageView riIcon;
        TextView tvNamg, tvPrice, tvTotalSales;

        public MyHolder(View itemView) {
            super(itemView);
            riIcon = itemView.findViewById(R.id.riIcon);
            tvNamg = itemView.findViewById(R.id.tvNamg);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvTotalSales = itemView.findViewById(R.id.tvTotalSales);

        }
    }

    /**
     * Implementers supply both callbacks, each taking an adapter position.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(int position);
        void OnGouwuClickListener(int position);
    }
}
