/*
 * Presents a bottom-anchored, full-width list of strings in a DialogFragment, reports the tapped
 * row's index to an OnConfirmClick callback and then closes. The caller creates it, calls setData
 * and then shows it. onCreateView binds the views with ButterKnife and fills the list, onResume
 * sizes and places the window, and onDestroyView releases the bindings.
 */
package com.dorrivik.jc.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrivik.jc.R;
import com.dorrivik.jc.adapter.BottomMenuAdapter;
import com.dorrivik.jc.utils.AppUtil;

import java.util.List;

/**
 * Bottom sheet listing strings. setData must run before the dialog is shown, because onCreateView
 * reads list, title and the callback. A sheet the system brings back (e.g. after the screen turns)
 * has none of them, so it closes.
 */
public class BottomMenuDialogFra extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvItems)
    RecyclerView rvItems;

    Window window;
    View frView;
    Unbinder unbinder;

    List<String> list;
    String title;
    OnConfirmClick onConfirmClick;
    BottomMenuAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the callback is checked, because the row click handler calls it with no null check
        // of its own.
        if (onConfirmClick == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the XML root's layout params are not applied; onResume
        // sets width and gravity on the window instead.
        frView = inflater.inflate(R.layout.dialog_fra_menu_bottom, null);
        unbinder = ButterKnife.bind(this, frView);

        tvTitle.setText(title);
        ivClose.setOnClickListener(this);

        adapter = new BottomMenuAdapter(list);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the index into list, so a three-item list reports 0, 1 or 2; the
                // callback runs before the sheet dismisses.
                onConfirmClick.onConform(position);
                dismiss();
            }
        });

        return frView;
    }

    /**
     * Returns this so the call can be chained into show; the list reference itself is stored and
     * passed to the adapter in onCreateView.
     */
    public BottomMenuDialogFra setData(String title, List<String> list, OnConfirmClick onConfirmClick) {
        this.list = list;
        this.title = title;
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window is configured in onResume, when the dialog already has a window; width comes
        // from AppUtil.getScreenWidth and gravity pins it to the bottom.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());

        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind releases the ButterKnife view fields bound in onCreateView, so they don't outlive
        // the view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only ivClose is registered with this listener; rows report through the adapter's item
        // click handler.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    public interface OnConfirmClick {
        void onConform(int index);
    }
}
