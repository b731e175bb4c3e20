/*
 * Pages the balance ledger from Url.getmembermoneylist into FoundFollowAdapter, under a header
 * that shows a label and an amount.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.FoundFollowAdapter;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;

/**
 * The member's balance, from "yue", over the balance ledger.
 */
public class FoundFra extends PageListFra {

    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @Override
    protected String url() {
        return Url.getmembermoneylist;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new FoundFollowAdapter(mContext, list);
    }

    @Override
    protected int headerLayout() {
        // The same header layout that IntegralFra and InviteFra use; its two text views are bound
        // here.
        return R.layout.header_amount;
    }

    @Override
    protected void initHeader() {
        tvLabel.setText("账户余额（元）");
        // The amount text is the "yue" argument as given, with no formatting or currency sign; the
        // label carries the unit.
        tvAmount.setText(getArguments().getString("yue"));
    }

    @Override
    public String getTitleName() {
        return "余额明细";
    }
}
