/*
 * Reads a search keyword and opens SearchResultFra with it, whether the user presses the
 * keyboard's search action or taps tvSearch. Both paths go through search(), so the empty check
 * and the Bundle key live in one place.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.biz.ActivitySwitcher;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;

/**
 * 搜索: a keyword, searched by the keyboard's search key or 搜索, opens SearchResultFra ("search").
 */
public class SearchFra extends TitleFragment {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "搜索";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for any other action leaves it to the default handling, so only the
            // search action is consumed.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
        tvSearch.setOnClickListener(v -> search());
        return rootView;
    }

    private void search() {
        // The text is trimmed before the check, so leading and trailing spaces never reach the
        // results screen.
        String content = etSearch.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        Bundle bundle = new Bundle();
        // The keyword is passed under the key "search", and the receiving fragment must read the
        // same key.
        bundle.putString("search", content);
        ActivitySwitcher.startFragment(getActivity(), SearchResultFra.class, bundle);
    }
}
