/*
 * Puts the message list into flContent under a bar whose back image closes the activity.
 */
package com.dorrivik.jc.ui.activity;

import android.os.Bundle;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.fra.MessageFra;

/**
 * The messages entry of the mine tab and the mall: the member's notices (MessageFra) under a bar
 * with a back button.
 */
public class MessageActivity extends BaseFragAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findViewById(R.id.imFinish).setOnClickListener(v -> finish());
        // After recreation the fragment manager restores MessageFra itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new MessageFra()).commitNow();
        }
    }
}
