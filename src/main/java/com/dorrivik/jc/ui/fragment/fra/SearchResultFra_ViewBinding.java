/*
 * Binds the nine view fields of SearchResultFra to views found by id in a given root view, and
 * clears them again on unbind. SearchResultFra gets it through ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultFra_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SearchResultFra target;

  @UiThread
  public SearchResultFra_ViewBinding(SearchResultFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. A
    // layout that drops one of these ids therefore fails at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    target.imXiaoliang = Utils.findRequiredViewAsType(source, R.id.imXiaoliang, "field 'imXiaoliang'", ImageView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
    target.imJuli = Utils.findRequiredViewAsType(source, R.id.imJuli, "field 'imJuli'", ImageView.class);
    target.llSpecification = Utils.findRequiredViewAsType(source, R.id.llSpecification, "field 'llSpecification'", LinearLayout.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.llScreen, "field 'llScreen'", LinearLayout.class);
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ryList, "field 'ryList'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFra target = this.target;
    // Callers must unbind once per bind; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which SearchResultFra's callbacks check
    // through smart.
    target.etSearch = null;
    target.llArea = null;
    target.imXiaoliang = null;
    target.llClass = null;
    target.imJuli = null;
    target.llSpecification = null;
    target.llScreen = null;
    target.ryList = null;
    target.smart = null;
  }
}
