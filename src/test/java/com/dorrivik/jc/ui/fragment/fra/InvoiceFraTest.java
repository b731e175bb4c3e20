/*
 * Checks that the invoice request list shows an order number, its handled status and its time.
 */
package com.dorrivik.jc.ui.fragment.fra;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class InvoiceFraTest extends ScreenTest {

    @Test
    public void listsTheInvoiceRequests() {
        NaviActivity act = open(InvoiceFra.class, null);
        RecyclerView list = act.findViewById(R.id.xRecyclerView);
        // The number of rows isn't fixed here, so the test first waits for any rows and then for
        // all of them to be laid out before reading their texts.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        waitForItems(list, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("订单号：JC20261201005", "已处理", "2026-11-30 16:00")));
    }
}
