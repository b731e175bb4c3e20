/*
 * Shows one web page in a titled fragment, reading both the title and the page address from the
 * fragment's arguments. The view is bound first, then script is enabled and the page is loaded,
 * all while the view is created.
 */
package com.dorrivik.jc.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.TitleFragment;

/**
 * A titled web page: "title" and "url" come from the arguments.
 */
public class WebFra extends TitleFragment {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Keeps the binding returned below so it can be released later; nothing shown here calls
     * unbind on it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_web, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // JavaScript is turned on before the page loads so that the page's scripts run from the
        // start.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // A plain WebViewClient is set first so links open inside this view; the arguments must
        // hold "url", since getArguments is read without a null check.
        webView.loadUrl(getArguments().getString("url"));
        return rootView;
    }

    @Override
    public String getTitleName() {
        return getArguments().getString("title");
    }
}
