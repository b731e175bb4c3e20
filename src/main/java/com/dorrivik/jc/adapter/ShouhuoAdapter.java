/*
 * Shows saved addresses from the caller's DataListBean list in item_shouhuo rows. Whether the edit
 * bar appears depends only on an edit listener being set when a row is bound, so one adapter works
 * both as a plain picker and as the editable address book. Row taps go to OnItemClickListener, and
 * edit or delete taps go to OnEditListener. Both report only a position; the caller removes or
 * changes the bean itself and then notifies.
 */
package com.dorrivik.jc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;

import java.util.List;

/**
 * Saved delivery addresses: name, phone, address and the default mark. With an edit listener set
 * (the address book) each row also offers 编辑 and 删除.
 */
public class ShouhuoAdapter extends RecyclerView.Adapter<ShouhuoAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * Called by every row tap, so it must be set before rows can be tapped.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Read only while binding. Set it before the list is shown, or call notifyDataSetChanged
     * afterwards, for already-bound rows to show the edit bar.
     */
    private OnEditListener onEditListener;

    public ShouhuoAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_shouhuo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvName.setText(bean.username);
        holder.tvPhone.setText(bean.userphone);
        // The three parts are joined with no separator, so province, city and detail run together
        // as one string.
        holder.tvSite.setText(bean.addprovince + bean.addcity + bean.addressdetail);
        // Hidden unless isdefault is exactly "1". Any other value, including null, hides the mark.
        holder.tvDefault.setVisibility("1".equals(bean.isdefault) ? View.VISIBLE : View.GONE);
        // Set on every bind so a recycled row always matches the current listener state.
        holder.llEdit.setVisibility(onEditListener == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClickListener(holder.getAdapterPosition()));
        // Edit and delete are only reachable through llEdit, which is hidden when onEditListener
        // is null.
        holder.tvEdit.setOnClickListener(v -> onEditListener.OnEdit(holder.getAdapterPosition()));
        holder.tvDelete.setOnClickListener(v -> onEditListener.OnDelete(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(ShouhuoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnEditListener(ShouhuoAdapter.OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone, tvSite, tvDefault, tvEdit, tvDelete;
        View llEdit;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvSite = itemView.findViewById(R.id.tvSite);
            tvDefault = itemView.findViewById(R.id.tvDefault);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            llEdit = itemView.findViewById(R.id.llEdit);
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int firstPosition);
    }

    public interface OnEditListener {
        void OnEdit(int position);

        void OnDelete(int position);
    }
}
