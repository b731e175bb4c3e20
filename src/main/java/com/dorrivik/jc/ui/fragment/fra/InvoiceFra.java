/*
 * Lists the member's invoice requests from Url.myproductorderinvoicelist in InvoiceItemAdapter,
 * with no header of its own.
 */
package com.dorrivik.jc.ui.fragment.fra;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.adapter.InvoiceItemAdapter;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;

/**
 * The member's invoice requests (made from an order in OrderFra) and whether each is handled.
 */
public class InvoiceFra extends PageListFra {

    @Override
    protected String url() {
        return Url.myproductorderinvoicelist;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // Row layout and the handled state are left to InvoiceItemAdapter.
        return new InvoiceItemAdapter(mContext, list);
    }

    @Override
    public String getTitleName() {
        return "开票记录";
    }
}
