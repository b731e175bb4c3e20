/*
 * Starts a phone call at once, or shows a toast when there is no number.
 */
package com.dorrivik.jc.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TellUtil {

    /** Calls the number; the caller holds CALL_PHONE. */
    public static void tell(Context context, String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show("暂无客服电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // The new-task flag lets a context that is not an Activity start the call screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
