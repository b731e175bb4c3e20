/*
 * Connects SearchFra's keyword input and search button fields to their layout views, and nulls
 * them on unbind so no view outlives the fragment's view.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

/**
 * Binds SearchFra's two view fields. Every id is required, and a missing id or a view of
 * the wrong type throws at bind time.
 */
public class SearchFra_ViewBinding implements Unbinder {
  private SearchFra target;

  @UiThread
  public SearchFra_ViewBinding(SearchFra target, View source) {
    this.target = target;

    // Both lookups finish before SearchFra sets its listeners, since ButterKnife.bind creates this
    // binding.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFra target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
  }
}
