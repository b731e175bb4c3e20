/*
 * Lists the member's notices from Url.mymembernoticeslist as three-cell text rows.
 */
package com.dorrivik.jc.ui.fragment.fra;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.adapter.TextRowAdapter;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.PageListFra;

/**
 * The member's notices: title and time, the text below.
 */
public class MessageFra extends PageListFra {

    @Override
    protected String url() {
        return Url.mymembernoticeslist;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // Cell order is title, then time, then the full content.
        return new TextRowAdapter(mContext, list, b -> new String[]{b.title, b.adtime, b.content});
    }

    @Override
    public String getTitleName() {
        return "消息";
    }
}
