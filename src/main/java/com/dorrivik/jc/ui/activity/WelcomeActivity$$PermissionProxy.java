/*
 * Routes permission results for request code 1003 to WelcomeActivity: a grant calls
 * pmsLocationSuccess and a denial calls pmsLocationError. Any other code is ignored.
 * needShowRationale returns false for every code and rationale does nothing, so no rationale step
 * is ever taken.
 */
package com.dorrivik.jc.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class WelcomeActivity$$PermissionProxy implements PermissionProxy<WelcomeActivity> {
    @Override
    public void grant(WelcomeActivity target, int _requestCode) {
        switch (_requestCode) {
            case 1003:
                target.pmsLocationSuccess();
                break;
            default:
        }
    }

    @Override
    public void denied(WelcomeActivity target, int _requestCode) {
        switch (_requestCode) {
            case 1003:
                target.pmsLocationError();
                break;
            default:
        }
    }

    @Override
    public void rationale(WelcomeActivity target, int _requestCode) {
        switch (_requestCode) {
            default:
        }
    }

    @Override
    public boolean needShowRationale(int _requestCode) {
        switch (_requestCode) {
            default:
                return false;
        }
    }
}
