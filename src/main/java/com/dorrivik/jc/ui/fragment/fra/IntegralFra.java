package com.dorrivik.jc.ui.fragment.fra;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.TextRowAdapter;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;

/**
 * The member's points, from "integral", over the points ledger; type "4" is spending.
 */
public class IntegralFra extends PageListFra {

    @Override
    protected String url() {
        return Url.getmemberintegrallist;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new TextRowAdapter(mContext, list, b -> new String[]{b.title, ("4".equals(b.type) ? "-" : "+") + b.integrals, b.adtime});
    }

    @Override
    protected int headerLayout() {
        return R.layout.header_amount;
    }

    @Override
    protected void initHeader() {
        ((TextView) header.findViewById(R.id.tvLabel)).setText("我的积分");
        ((TextView) header.findViewById(R.id.tvAmount)).setText(getArguments().getString("integral"));
    }

    @Override
    public String getTitleName() {
        return "积分明细";
    }
}
