/*
 * Shows one case passed in as a DataListBean2: a banner of its images; its name, remarks and
 * optional location, price, area, unit and style; then its sections twice, as a list of section
 * names and as a list of section contents with images. Both section lists are built from the same
 * lookCaseDetailVOList, so a tapped name at index i scrolls the NestedScrollView to the content
 * view of section i. Tapping a section image opens the full-screen viewer over the images of all
 * sections at the matching combined index. The show and close buttons toggle the llShow panel.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean2;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.AnLiNameAdapter;
import com.dorrivik.jc.ui.fragment.zhuangxiu.adapter.AnliShowAdapter;
import com.dorrivik.jc.utils.AppUtil;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.ImageUtils;
import com.dorrivik.jc.utils.ListUtil;
import com.dorrivik.jc.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例展示
 */
public class AnLiShowFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvCaseName)
    TextView tvCaseName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivShow)
    ImageView ivShow;
    @BindView(R.id.llShow)
    LinearLayout llShow;
    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.tvStyleName)
    TextView tvStyleName;
    /**
     * Both adapters wrap lookCaseDetailVOList, so the same position means the same section in
     * rvItems and rvList.
     */
    AnLiNameAdapter nameAdapter;
    AnliShowAdapter showAdapter;

    Unbinder unbinder;
    ImmersionBar mImmersionBar;
    /**
     * Case taken from the "bean" argument. When it is null, only the click listeners and the
     * status bar are set up, and all case views keep their layout defaults.
     */
    DataListBean2 detailBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_anli_show, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        detailBean = (DataListBean2) getArguments().getSerializable("bean");

        ivShow.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        if (detailBean != null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // rvItems gets its own LinearLayoutManager because a RecyclerView cannot take a layout
            // manager already attached to another one; manager is used for rvList.
            rvItems.setLayoutManager(new LinearLayoutManager(mContext));
            nameAdapter = new AnLiNameAdapter(detailBean.lookCaseDetailVOList);
            rvItems.setAdapter(nameAdapter);
            nameAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the section content view at the same position in rvList. Its screen
                    // y becomes the target that scrollByDistance turns into a scroll amount.
                    TextView textView = (TextView) showAdapter.getViewByPosition(position, R.id.tvContent);
                    int[] location = new int[2];
                    textView.getLocationOnScreen(location);
                    scrollByDistance(location[1]);

                }
            });
            showAdapter = new AnliShowAdapter(detailBean.lookCaseDetailVOList);
            rvList.setLayoutManager(manager);
            rvList.setAdapter(showAdapter);
            showAdapter.setOnItemClickListener(new AnliShowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int childPosition) {
                    int index = 0;
                    List<String> sweepList = new ArrayList<>();
                    if (ListUtil.isNoEmpty(detailBean.lookCaseDetailVOList)) {
                        // index in the combined image list: images of earlier sections plus the position in this one
                        for (int i = 0; i < detailBean.lookCaseDetailVOList.size(); i++) {
                            // Example: with sections of 3, 2 and 4 images, a tap on image 1 of
                            // section 2 (0-based) gives index 3 + 2 + 1 = 6, while sweepList
                            // collects all 9 images in section order.
                            if (i < position) {
                                index = index + AppUtil.getImageList(detailBean.lookCaseDetailVOList.get(i).images).size();
                            } else if (i == position) {
                                index = index + childPosition;
                            }
                            sweepList.addAll(AppUtil.getImageList(detailBean.lookCaseDetailVOList.get(i).images));
                        }
                    } else {
                        index = childPosition;
                    }
                    ImageUtils.showBigImage(getContext(), index, sweepList);
                }
            });
            // Name and remarks are set as given. Each of the other fields is hidden unless it has
            // a non-empty value, and the nested VO fields also need their VO to be non-null.
            tvRemarks.setText(detailBean.remarks);
            tvCaseName.setText(detailBean.caseName);
            if (StringUtil.isNoEmpty(detailBean.location)) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(detailBean.location);
            } else {
                tvLocation.setVisibility(View.GONE);
            }
            if (StringUtil.isNoEmpty(detailBean.price)) {
                tvPrice.setVisibility(View.VISIBLE);
                // The price is shown with 万 appended, for example "85" displays as 85万.
                tvPrice.setText(detailBean.price + "万");
            } else {
                tvPrice.setVisibility(View.GONE);
            }
            if (detailBean.housingAreaVO != null && StringUtil.isNoEmpty(detailBean.housingAreaVO.area)) {
                tvArea.setVisibility(View.VISIBLE);
                tvArea.setText(detailBean.housingAreaVO.area);
            } else {
                tvArea.setVisibility(View.GONE);
            }
            if (detailBean.unitTypeVO != null && StringUtil.isNoEmpty(detailBean.unitTypeVO.unitName)) {
                tvUnitName.setVisibility(View.VISIBLE);
                tvUnitName.setText(detailBean.unitTypeVO.unitName);
            } else {
                tvUnitName.setVisibility(View.GONE);
            }
            if (detailBean.designStyleVO != null && StringUtil.isNoEmpty(detailBean.designStyleVO.styleName)) {
                tvStyleName.setVisibility(View.VISIBLE);
                tvStyleName.setText(detailBean.designStyleVO.styleName);
            } else {
                tvStyleName.setVisibility(View.GONE);
            }
            // The banner inflates one page per image and loads each string through GlideUtil.
            // execute starts it with the list parsed from detailBean.images.
            banner.createView(new CreateViewCallBack() {
                @Override
                public View createView(Context context, ViewGroup parent, int viewType) {
                    return LayoutInflater.from(context).inflate(R.layout.custom_banner_page_image, null);
                }
            }).bindView(new BindViewCallBack<View, String>() {
                @Override
                public void bindView(View view, String data, int position) {
                    ImageView imageView = view.findViewById(R.id.ivImage);
                    GlideUtil.setImag(getContext(), data, imageView);
                }
            }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
                @Override
                public void onClickBanner(View view, String data, int position) {
                    // Uses the same parsed list as the banner pages, so the banner position is
                    // also the index in the viewer.
                    ImageUtils.showBigImage(getContext(), position, AppUtil.getImageList(detailBean.images));
                }

            }).execute(AppUtil.getImageList(detailBean.images));

        }
    }

    /**
     * Scrolls by the gap between a target screen y and the scroll view's top on screen. Example:
     * content at y 1400 with the scroll view top at 200 scrolls down by 1200 px; a target above
     * the top gives a negative value and scrolls up.
     */
    private void scrollByDistance(int top) {
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        int scroll = top - nestedScrollViewTop;
        scrollView.fling(scroll);
        scrollView.smoothScrollBy(0, scroll);
    }

    /**
     * Screen top of scrollView. A value of 0 means it has not been measured yet; once set it is
     * reused, which assumes the scroll view stays at the same screen position.
     */
    int nestedScrollViewTop = 0;

    private void showView(final View nameView) {
        ViewPropertyAnimator animate = nameView.animate();
        animate.translationY(0).setDuration(1000);
        animate.withStartAction(new Runnable() {
            @Override
            public void run() {
                nameView.setVisibility(View.VISIBLE);
                nameView.setBackgroundResource(R.drawable.bg_rect_white_top_50dp);
                ivShow.setBackgroundResource(R.drawable.bg_rect_white_bottom_50dp);
            }
        });
        animate.withEndAction(new Runnable() {
            @Override
            public void run() {
            }
        });
        animate.start();
    }

    private void hideView(final View nameView) {
        ViewPropertyAnimator animate = nameView.animate();
        animate.translationY(nameView.getHeight()).setDuration(1000);
        animate.withEndAction(new Runnable() {
            @Override
            public void run() {
                nameView.setVisibility(View.GONE);
                nameView.setBackgroundResource(R.drawable.bg_rect_white_50dp);
                ivShow.setBackgroundResource(R.drawable.bg_rect_white_50dp);
            }
        });
        animate.start();
    }

    @Override
    public void onClick(View view) {
        // The show and close buttons only switch llShow between visible and gone.
        switch (view.getId()) {
            case R.id.ivClose:
                llShow.setVisibility(View.GONE);
                break;
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.ivShow:
                llShow.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "案例";
    }
}
