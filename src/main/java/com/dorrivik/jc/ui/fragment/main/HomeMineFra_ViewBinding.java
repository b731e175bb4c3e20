/*
 * Fills the large set of HomeMineFra's view fields from one inflated layout: the header with
 * avatar, name and id, the balance and points figures, the order-status shortcuts, a banner and a
 * column of menu rows. Each lookup is separate, so the fields are set one by one in the order
 * below and a missing id stops binding at that point, leaving the later fields null. Unbind walks
 * the same list in the same order and sets every field back to null, so a field added to one list
 * must be added to the other.
 */
package com.dorrivik.jc.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;
import com.makeramen.roundedimageview.RoundedImageView;

import cn.dalmelin.widget.banner.Banner;

/**
 * Assigns each bound view field of HomeMineFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class HomeMineFra_ViewBinding implements Unbinder {
  private HomeMineFra target;

  @UiThread
  public HomeMineFra_ViewBinding(HomeMineFra target, View source) {
    this.target = target;

    // The message icon and the message row further down are two different views, one an ImageView
    // and one a RelativeLayout.
    target.imMessage = Utils.findRequiredViewAsType(source, R.id.imMessage, "field 'imMessage'", ImageView.class);
    // The avatar is a RoundedImageView from a third-party library, so the layout must declare that
    // exact type or the type check throws.
    target.riIcon = Utils.findRequiredViewAsType(source, R.id.riIcon, "field 'riIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvDaili = Utils.findRequiredViewAsType(source, R.id.tvDaili, "field 'tvDaili'", TextView.class);
    // The user block as a whole is bound as a LinearLayout separately from the text views inside
    // it.
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    // Balance, points and a count are plain TextViews that the fragment writes its figures into.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tvYue, "field 'tvYue'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tvJifen, "field 'tvJifen'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rlMessage, "field 'rlMessage'", RelativeLayout.class);
    // Each menu entry from here on is bound as a whole LinearLayout row.
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.llBankCard, "field 'llBankCard'", LinearLayout.class);
    target.llYue = Utils.findRequiredViewAsType(source, R.id.llYue, "field 'llYue'", LinearLayout.class);
    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tvChongzhi, "field 'tvChongzhi'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.llIntegral, "field 'llIntegral'", LinearLayout.class);
    target.llFound = Utils.findRequiredViewAsType(source, R.id.llFound, "field 'llFound'", LinearLayout.class);
    target.llCollet = Utils.findRequiredViewAsType(source, R.id.llCollet, "field 'llCollet'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
    target.llSite = Utils.findRequiredViewAsType(source, R.id.llSite, "field 'llSite'", LinearLayout.class);
    // The banner comes from the cn.dalmelin widget package, so the layout must use that class for
    // this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The layout id is tv_all while the field is tvAll; only the id argument must match the
    // layout, the string is just the name used in the failure message.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // These five rows are the order-status shortcuts, each a LinearLayout.
    target.llDaifukuan = Utils.findRequiredViewAsType(source, R.id.llDaifukuan, "field 'llDaifukuan'", LinearLayout.class);
    target.llDaifahuo = Utils.findRequiredViewAsType(source, R.id.llDaifahuo, "field 'llDaifahuo'", LinearLayout.class);
    target.llDaishouhuo = Utils.findRequiredViewAsType(source, R.id.llDaishouhuo, "field 'llDaishouhuo'", LinearLayout.class);
    target.llDaipingjia = Utils.findRequiredViewAsType(source, R.id.llDaipingjia, "field 'llDaipingjia'", LinearLayout.class);
    target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.llTuikuan, "field 'llTuikuan'", LinearLayout.class);
    // The order count text is bound apart from the five status rows.
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    // The remaining rows are the lower menu entries, each a LinearLayout.
    target.llFenxiao = Utils.findRequiredViewAsType(source, R.id.llFenxiao, "field 'llFenxiao'", LinearLayout.class);
    target.llKaipiao = Utils.findRequiredViewAsType(source, R.id.llKaipiao, "field 'llKaipiao'", LinearLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.llSet, "field 'llSet'", LinearLayout.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.llKefu, "field 'llKefu'", LinearLayout.class);
    target.llXuzhi = Utils.findRequiredViewAsType(source, R.id.llXuzhi, "field 'llXuzhi'", LinearLayout.class);
    target.llPaizhao = Utils.findRequiredViewAsType(source, R.id.llPaizhao, "field 'llPaizhao'", LinearLayout.class);
    target.llQiye = Utils.findRequiredViewAsType(source, R.id.llQiye, "field 'llQiye'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.llAbout, "field 'llAbout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMineFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means a second unbind throws rather than repeating the nulling below.
    this.target = null;

    target.imMessage = null;
    target.riIcon = null;
    target.tvName = null;
    target.tvId = null;
    target.tvDaili = null;
    target.llUser = null;
    target.tvYue = null;
    target.tvJifen = null;
    target.tvNumber = null;
    target.rlMessage = null;
    target.llBankCard = null;
    target.llYue = null;
    target.tvChongzhi = null;
    target.llIntegral = null;
    target.llFound = null;
    target.llCollet = null;
    target.llInvite = null;
    target.llSite = null;
    target.banner = null;
    target.tvAll = null;
    target.llDaifukuan = null;
    target.llDaifahuo = null;
    target.llDaishouhuo = null;
    target.llDaipingjia = null;
    target.llTuikuan = null;
    target.tvOrderCount = null;
    target.llFenxiao = null;
    target.llKaipiao = null;
    target.llSet = null;
    target.llKefu = null;
    target.llXuzhi = null;
    target.llPaizhao = null;
    target.llQiye = null;
    target.llAbout = null;
  }
}
