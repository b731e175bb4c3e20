/*
 * Checks the city picker. Cities load as letter-prefixed entries, and a touch on the side index
 * jumps to that letter. Tapping a city finishes with result code 111 and its city, addid and
 * name1, the shape EditeAddressFraTest feeds back.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ScreenTest;
import com.dorrivik.jc.ui.activity.NaviActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectCityFraTest extends ScreenTest {

    @Test
    public void citiesByLetterWithAnIndexAndATapReturnsOne() {
        NaviActivity act = open(SelectCityFra.class, null);
        ListView cities = act.findViewById(R.id.lvCity);
        waitFor(() -> cities.getCount() == 5);
        assertEquals("B  北京市", cities.getItemAtPosition(0));
        View bar = act.findViewById(R.id.sbCity);
        // Laying the bar out 2600 pixels tall gives each of 26 letters 100 pixels, so y 1850 falls
        // in slot 18, the nineteenth letter.
        bar.layout(0, 0, 40, 2600);
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 1850, 0)); // S, the 19th of 26
        // The touch on S moves the selection to position 3 of the five-city list.
        assertEquals(3, cities.getSelectedItemPosition());
        // Position 4 is the fifth entry, and its data is what the result extras carry.
        cities.performItemClick(null, 4, 4);
        assertEquals(111, shadowOf(act).getResultCode());
        assertEquals("苏州市", shadowOf(act).getResultIntent().getStringExtra("city"));
        assertEquals("1", shadowOf(act).getResultIntent().getStringExtra("addid"));
        assertEquals("江苏省", shadowOf(act).getResultIntent().getStringExtra("name1"));
        assertTrue(act.isFinishing());
    }
}
