/*
 * Fills a NormalDialog with the agreement text and two button labels, and forwards the button
 * clicks to the listener: right to onRightClickListener, left to onLeftClickListener.
 */
package com.dorrivik.jc.view;

import android.content.Context;

/**
 * The user agreement and privacy policy, asked on the first run: the left button disagrees, the
 * right one agrees; there is no other way out.
 */
public class AgreementDialog extends NormalDialog {

    public interface onRightClickListener {
        void onRightClickListener();

        void onLeftClickListener();
    }

    public AgreementDialog(Context context, onRightClickListener listener) {
        super(context, "欢迎使用！请您阅读并同意《用户协议》和《隐私政策》：我们会在您同意后获取位置等信息，用于为您推荐附近的商品与服务。",
                "不同意", "同意", false);
        // The listener is captured here and called on each click without a null check, so it must
        // not be null.
        setOnButtonClickListener(new OnButtonClick() {
            @Override
            public void OnRightClick() {
                listener.onRightClickListener();
            }

            @Override
            public void OnLeftClick() {
                listener.onLeftClickListener();
            }
        });
    }
}
