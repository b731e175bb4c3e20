/*
 * Binds SelectCityFra's two view fields, sbCity and lvCity, by id from a root view, and sets both
 * back to null on unbind. A missing id or a wrong view type throws during binding, and a second
 * unbind throws.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.dorrivik.jc.view.SectionBar;

public class SelectCityFra_ViewBinding implements Unbinder {
  private SelectCityFra target;

  @UiThread
  public SelectCityFra_ViewBinding(SelectCityFra target, View source) {
    this.target = target;

    target.sbCity = Utils.findRequiredViewAsType(source, R.id.sbCity, "field 'sbCity'", SectionBar.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lvCity, "field 'lvCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbCity = null;
    target.lvCity = null;
  }
}
