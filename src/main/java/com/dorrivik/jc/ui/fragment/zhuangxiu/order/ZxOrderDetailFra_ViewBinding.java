/*
 * Connects each @BindView field of ZxOrderDetailFra to its view. The constructor looks up every id
 * under source and stores the cast view in the target, and unbind drops the target and sets the
 * same fields to null. ButterKnife.bind in onCreateView finds this class from the target's class
 * name plus "_ViewBinding", so the field list here has to match the annotated fields in the
 * fragment. The instance becomes the fragment's unbinder and is released in onDestroyView.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.order;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

public class ZxOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings are already cleared.
   */
  private ZxOrderDetailFra target;

  /**
   * Each lookup throws IllegalStateException if the id is not found under source or the view is
   * not of the given class, and the quoted field name goes into the message. So a layout that
   * lacks one of these ids fails inside onCreateView rather than at first use.
   */
  public ZxOrderDetailFra_ViewBinding(ZxOrderDetailFra target, View source) {
    this.target = target;

    target.rbSp = Utils.findRequiredViewAsType(source, R.id.rbSp, "field 'rbSp'", RadioButton.class);
    target.rbSjs = Utils.findRequiredViewAsType(source, R.id.rbSjs, "field 'rbSjs'", RadioButton.class);
    target.rbGr = Utils.findRequiredViewAsType(source, R.id.rbGr, "field 'rbGr'", RadioButton.class);
    target.llSjs = Utils.findRequiredViewAsType(source, R.id.llSjs, "field 'llSjs'", LinearLayout.class);
    target.scrollViewSjs = Utils.findRequiredViewAsType(source, R.id.scrollViewSjs, "field 'scrollViewSjs'", HorizontalScrollView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.llZxsp = Utils.findRequiredViewAsType(source, R.id.llZxsp, "field 'llZxsp'", LinearLayout.class);
    target.scrollViewZxsp = Utils.findRequiredViewAsType(source, R.id.scrollViewZxsp, "field 'scrollViewZxsp'", HorizontalScrollView.class);
    target.llGongren = Utils.findRequiredViewAsType(source, R.id.llGongren, "field 'llGongren'", LinearLayout.class);
    target.scrollViewGongren = Utils.findRequiredViewAsType(source, R.id.scrollViewGongren, "field 'scrollViewGongren'", HorizontalScrollView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tvProductNum, "field 'tvProductNum'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.tvDesignerNum = Utils.findRequiredViewAsType(source, R.id.tvDesignerNum, "field 'tvDesignerNum'", TextView.class);
    target.tvDesignerPrice = Utils.findRequiredViewAsType(source, R.id.tvDesignerPrice, "field 'tvDesignerPrice'", TextView.class);
    target.llDesigner = Utils.findRequiredViewAsType(source, R.id.llDesigner, "field 'llDesigner'", LinearLayout.class);
    target.tvJoberNum = Utils.findRequiredViewAsType(source, R.id.tvJoberNum, "field 'tvJoberNum'", TextView.class);
    target.tvJoberPrice = Utils.findRequiredViewAsType(source, R.id.tvJoberPrice, "field 'tvJoberPrice'", TextView.class);
    target.llJober = Utils.findRequiredViewAsType(source, R.id.llJober, "field 'llJober'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    // tvLxmj, tvLeft and tvRight get their click listeners in initView, which runs right after
    // this constructor returns.
    target.tvLxmj = Utils.findRequiredViewAsType(source, R.id.tvLxmj, "field 'tvLxmj'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so this.target can be cleared before the fields are
    // set to null.
    ZxOrderDetailFra target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references lets the old view tree be garbage-collected while the
    // fragment instance itself lives on, for example on the back stack.
    target.rbSp = null;
    target.rbSjs = null;
    target.rbGr = null;
    target.llSjs = null;
    target.scrollViewSjs = null;
    target.rgType = null;
    target.llZxsp = null;
    target.scrollViewZxsp = null;
    target.llGongren = null;
    target.scrollViewGongren = null;
    target.tvOrderNum = null;
    target.tvAddressName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.ivState = null;
    target.tvProductNum = null;
    target.tvProductPrice = null;
    target.llProduct = null;
    target.tvDesignerNum = null;
    target.tvDesignerPrice = null;
    target.llDesigner = null;
    target.tvJoberNum = null;
    target.tvJoberPrice = null;
    target.llJober = null;
    target.tvRemarks = null;
    target.tvLxmj = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;
  }
}
