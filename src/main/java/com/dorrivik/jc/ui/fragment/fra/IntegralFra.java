/*
 * Pages the points ledger from Url.getmemberintegrallist into three-cell text rows under the
 * amount header, which shows the "integral" argument.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.TextRowAdapter;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;

/**
 * The member's points, from "integral", over the points ledger; type "4" is spending.
 */
public class IntegralFra extends PageListFra {

    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @Override
    protected String url() {
        return Url.getmemberintegrallist;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // The cells are title, signed points and time. A record of type "4" with integrals "20"
        // reads "-20"; any other type reads "+20".
        return new TextRowAdapter(mContext, list, b -> new String[]{b.title, ("4".equals(b.type) ? "-" : "+") + b.integrals, b.adtime});
    }

    @Override
    protected int headerLayout() {
        return R.layout.header_amount;
    }

    @Override
    protected void initHeader() {
        tvLabel.setText("我的积分");
        // Shown as passed in, with no formatting.
        tvAmount.setText(getArguments().getString("integral"));
    }

    @Override
    public String getTitleName() {
        return "积分明细";
    }
}
