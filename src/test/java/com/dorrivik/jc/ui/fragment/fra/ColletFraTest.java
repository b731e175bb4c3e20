package com.dorrivik.jc.ui.fragment.fra;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ColletFraTest extends ScreenTest {

    @Test
    public void favouritesOpenTheirDetail() {
        NaviActivity act = open(ColletFra.class, null);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        waitForItems(list, 1);
        assertTrue(texts(list).contains("实木复合地板"));
        list.getChildAt(0).performClick();
        NaviActivity detail = (NaviActivity) next();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvEnshrine)).getText().toString().equals("已收藏"));
    }
}
