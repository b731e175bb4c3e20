/*
 * Lists the rebates the agent earned from members' orders through PageListFra's paging, each row
 * built by TextRowAdapter from three strings. Above the list sits a header with the withdrawable
 * commission and an amount field. A withdrawal posts the amount and, on success, writes the
 * returned balance2 into both AppConsts and the header.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.TextRowAdapter;
import com.dorrivik.jc.http.ToastCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;
import com.dorrivik.jc.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The agent's rebates from the members' orders, and the withdrawal of the commission balance
 * (AppConsts.balance2, as the mine tab read it) to the bound bank card.
 */
public class CommissionFra extends PageListFra {

    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.llWithdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvWithdraw)
    TextView tvWithdraw;

    @Override
    protected String url() {
        return Url.getmemberreturnedlist;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // Each row is the member name with the rebate proportion, then "+¥" with the amount, then
        // the time. The strings are joined as they come, so a null field shows as "null".
        return new TextRowAdapter(mContext, list, b -> new String[]{b.username + "  返利" + b.proportion, "+¥" + b.cmprice, b.adtime});
    }

    @Override
    protected int headerLayout() {
        return R.layout.header_amount;
    }

    @Override
    protected void initHeader() {
        tvLabel.setText("可提现佣金（元）");
        // The header starts from the cached AppConsts.balance2, not from a fresh request.
        tvAmount.setText(AppConsts.balance2);
        llWithdraw.setVisibility(View.VISIBLE);
        tvWithdraw.setOnClickListener(v -> withdraw());
    }

    private void withdraw() {
        String money = etMoney.getText().toString().trim();
        // The amount must be digits with at most two decimals and above zero: "10.5" passes, while
        // "0.00", ".5" and "10.555" fail. parseDouble runs only after the pattern matched, so it
        // cannot throw here.
        if (!money.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(money) <= 0) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("money", money);
        mOkHttpHelper.post_json(mContext, Url.addwithdrawal, params, new ToastCallBack(mContext, r -> {
            // The shared balance is updated too, so other screens that read AppConsts.balance2
            // show the new figure.
            AppConsts.balance2 = r.balance2;
            tvAmount.setText(r.balance2);
            etMoney.setText("");
        }));
    }

    @Override
    public String getTitleName() {
        return "代理权益";
    }
}
