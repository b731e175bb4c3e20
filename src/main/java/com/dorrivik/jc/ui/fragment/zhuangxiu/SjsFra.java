/*
 * Reuses SjsChildFra's list and paging but swaps in the fra_sjs layout, and sets up the
 * full-screen window in initView before the parent's own setup. The typed name reaches each
 * request as designerName through the putKeywords hook.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.activity.NaviActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

import butterknife.BindView;

/**
 * 找设计师: SjsChildFra's designer list as a full page, with back and a search by designer name.
 */
public class SjsFra extends SjsChildFra {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @Override
    protected int rootLayout() {
        return R.layout.fra_sjs;
    }

    @Override
    protected void initView() {
        // The host must be a NaviActivity, or this cast fails.
        NaviActivity act = (NaviActivity) getActivity();
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        ImmersionBar.with(this).transparentStatusBar().init();
        ivBack.setOnClickListener(v -> act.finishSelf());
        // SjsChildFra's onClick loads page 1 again for tvSearch
        tvSearch.setOnClickListener(this);
        // The parent's setup runs only after this page's listeners and window settings are in
        // place.
        super.initView();
    }

    @Override
    protected void putKeywords(Map<String, Object> map) {
        // Sends the raw field text, so an empty box sends an empty designerName.
        map.put("designerName", etKeywords.getText().toString());
    }
}
