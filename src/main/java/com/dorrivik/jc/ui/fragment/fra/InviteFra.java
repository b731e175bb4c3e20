/*
 * Pages the invitation list from Url.myfirstinvitationlist. The header is filled from each loaded
 * response rather than from arguments.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.TextRowAdapter;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;

/**
 * The member's invitation code and the members who joined with it.
 */
public class InviteFra extends PageListFra {

    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @Override
    protected String url() {
        return Url.myfirstinvitationlist;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // Rows show the member's name, an empty middle cell and the registration time.
        return new TextRowAdapter(mContext, list, b -> new String[]{b.username, "", "注册时间：" + b.adtime});
    }

    @Override
    protected int headerLayout() {
        return R.layout.header_amount;
    }

    /**
     * Runs for each response, so the code shown follows the latest load. The label is set here
     * too, not in initHeader.
     */
    @Override
    protected void onLoaded(ResultBean resultBean) {
        tvLabel.setText("我的邀请码");
        tvAmount.setText(resultBean.invitationcode);
    }

    @Override
    public String getTitleName() {
        return "我的邀请";
    }
}
