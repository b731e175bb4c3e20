package com.dorrivik.jc.ui.fragment.main;

import com.zhy.m.permission.PermissionProxy;

/**
 * Sends MPermissions results by request code to HomeMineFra: a grant of 1004 calls
 * pmsLocationSuccess and a denial of 1004 calls pmsLocationError. All other codes are ignored, and
 * no rationale is ever requested.
 */
public class HomeMineFra$$PermissionProxy implements PermissionProxy<HomeMineFra> {
  @Override
  public void grant(HomeMineFra source, int requestCode) {
    switch(requestCode) {
      case 1004:
      source.pmsLocationSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(HomeMineFra source, int requestCode) {
    switch(requestCode) {
      case 1004:
      source.pmsLocationError();
      break;
      default:
      break;
    }
  }

  @Override
  public void rationale(HomeMineFra source, int requestCode) {
    switch(requestCode) {
      default:
      break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
      default:
      break;
    }
    return false;
  }
}
