/*
 * Adapts a list of map search Tip objects to a ListView using the platform two-line row. The list
 * passed in is kept as is, not copied, so adding tips to it and calling notifyDataSetChanged
 * updates the shown rows.
 */
package com.dorrivik.jc.ui.fragment.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;

import java.util.List;
import java.util.Objects;

/**
 * Place tips for the typed words: the name, and under it the district and address.
 */
public class HintAddressAdapter extends BaseAdapter {

    private Context context;
    /**
     * The same list the caller passed in; getCount, getItem and getView all read it directly, so
     * it must not be null.
     */
    private List<Tip> list;

    public HintAddressAdapter(Context context, List<Tip> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size on every call.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only when none is offered is a new row inflated, without
        // attaching it to parent since the list view adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(Objects.toString(list.get(position).getDistrict(), "")
                + Objects.toString(list.get(position).getAddress(), ""));
        // Both texts were rewritten above, so a recycled row never keeps an earlier tip's text; a
        // tip with a null district and address "X" shows "X" alone on the second line, because
        // each null turns into an empty string.
        return convertView;
    }
}
