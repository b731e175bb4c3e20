/*
 * Hosts the decoration order screen: four tabs over a ViewPager, each page a ZxOrderListFra
 * filtered by order status, with a MagicIndicator tab strip bound to the pager. After the views
 * are bound, initView builds the titles and pages in matching order, and initMagicIndicator then
 * wires the navigator and fetches order counts. The counts arrive as strings and show as badges on
 * the three status tabs. A later DoOrderEvent refetches them and rebuilds the tab titles, so the
 * badges follow the server. The fragment stays registered on the EventBus from initView until
 * onDestroy.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.MyPagerAdapter;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.BaseCallback;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.zhuangxiu.event.DoOrderEvent;
import com.dorrivik.jc.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 装修订单
 */
public class ZxOrderFra extends TitleFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Tab to open first, read from the "index" argument. A Bundle without that key yields 0, the
     * All tab. It is applied only after the pager has its adapter.
     */
    private int index;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    CommonNavigator commonNavigator;
    /**
     * Badge counts for the awaiting-payment, paid and cancelled tabs, kept as the server's
     * strings. "0" means no badge is attached, so starting at "0" makes the first build of the
     * tabs show none.
     */
    private String count1 = "0";
    private String count2 = "0";
    private String count3 = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_zx, container, false);
        // Binding must come before initView, which uses the bound magicIndicator and viewPager.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    protected void initView() {
        index = getArguments().getInt("index");
        // Registered here and unregistered in onDestroy, so DoOrderEvent posts from the list pages
        // reach onEvent for as long as this fragment exists.
        EventBus.getDefault().register(this);
        // Titles and pages are added in the same order, so title i labels the pager page at
        // position i. The first page's "" status asks for all orders, and "0", "1", "2" match the
        // three status tabs.
        titles.add("全部");
        titles.add("待付款");
        titles.add("已付款");
        titles.add("已取消");
        fragments.add(new ZxOrderListFra(""));
        fragments.add(new ZxOrderListFra("0"));
        fragments.add(new ZxOrderListFra("1"));
        fragments.add(new ZxOrderListFra("2"));
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the four titles evenly across the strip instead of laying them out
        // at their own widths.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.parseColor("#686868"));
                titleView.setSelectedColor(Color.parseColor("#222222"));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(titleView);
                // Inflated without a parent because it is handed to the badge container rather
                // than added to a layout here.
                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                // Position 0 (All) never gets a badge, and positions 1 to 3 show count1 to count3.
                // For example, with count1 = "2" the awaiting-payment tab shows a badge reading 2,
                // while count2 = "0" leaves the paid tab bare.
                switch (index) {
                    case 1:
                        if (!count1.equals("0")) {
                            badgeTextView.setText(count1);
                            badgeTitleView.setBadgeView(badgeTextView);
                        }
                        break;
                    case 2:
                        if (!count2.equals("0")) {
                            badgeTextView.setText(count2);
                            badgeTitleView.setBadgeView(badgeTextView);
                        }
                        break;
                    case 3:
                        if (!count3.equals("0")) {
                            badgeTextView.setText(count3);
                            badgeTitleView.setBadgeView(badgeTextView);
                        }
                        break;
                }
                // The badge sits at the right edge of the title text, pulled 6dp left so it
                // overlaps the text corner, and level with the text top.
                badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6d)));
                badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // Keeps the badge showing when its tab is selected instead of clearing it on
                // selection.
                badgeTitleView.setAutoCancelBadge(false);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and page changes to the strip. Tab clicks go the other way,
        // through setCurrentItem in each title's listener.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Set after binding so the strip also moves to the requested starting tab.
        viewPager.setCurrentItem(index);
        // Counts are fetched only once the navigator exists, since the success path calls change()
        // on commonNavigator.
        getOrdersList();
    }

    private void change() {
        // Rebuilds every title view through getTitleView, which is how new counts become badges.
        commonNavigator.getAdapter().notifyDataSetChanged();
    }

    /**
     * Requests page 1 of the member's orders with no status filter and uses only the qty0, qty1
     * and qty2 counts from the reply. qty0 feeds the awaiting-payment badge, qty1 the paid badge
     * and qty2 the cancelled badge. Failures and errors are ignored, so the badges keep their last
     * values.
     */
    private void getOrdersList() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", userId);
        map.put("pageNo", "1");
        mOkHttpHelper.post_json(getContext(), Url.getOrdersList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                count1 = resultBean.qty0;
                count2 = resultBean.qty1;
                count3 = resultBean.qty2;
                change();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released here. The EventBus registration lasts until
        // onDestroy, because the fragment instance can outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoOrderEvent event) {
        getOrdersList();
    }

    @Override
    public String getTitleName() {
        return "装修订单";
    }
}
