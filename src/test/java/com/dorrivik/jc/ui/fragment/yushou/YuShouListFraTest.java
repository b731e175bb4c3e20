/*
 * Opens the presale list for region 1, and checks that it shows the two products that apply, with
 * name, price and end time, and that a row opens the product's detail.
 */
package com.dorrivik.jc.ui.fragment.yushou;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.AppConsts;
import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

public class YuShouListFraTest extends ScreenTest {

    @Test
    public void presaleProductsOpenTheirDetail() {
        AppConsts.addid = "1"; // 苏州: the region-less product and the one of this region
        NaviActivity act = open(YuShouListFra.class, null);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitForItems(list, 2);
        assertTrue(texts(list).containsAll(Arrays.asList("智能马桶一体机", "预售价：¥2999.00", "2027-01-31 23:59", "全屋净水器")));
        // Row 1 is the second product, and its detail is checked for both the discounted price and
        // the original price.
        list.getChildAt(1).performClick();
        NaviActivity detail = (NaviActivity) next();
        // 1999.00 at the product's 0.9 discount
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvPrice)).getText().toString().equals("1799.10/套"));
        // The undiscounted price still appears on the detail next to the product name.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("全屋净水器", "¥1999.00")));
    }
}
