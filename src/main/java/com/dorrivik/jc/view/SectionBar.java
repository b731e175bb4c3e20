/*
 * Draws the 26 letters evenly down its height and turns a touch's y into a section index, which
 * the attached ListView's SectionIndexer adapter maps to a row to select. setListView must be
 * called first; until then, or with another adapter, touches are swallowed with no effect.
 */
package com.dorrivik.jc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A vertical A-Z index beside a ListView whose adapter is a SectionIndexer (section i is the letter 'A' + i):
 * touching a letter scrolls the list to its first row.
 */
public class SectionBar extends View {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public SectionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 scaled pixels, so the letter size follows the system font-size setting.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 11);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal band, baseline a quarter band above its bottom: a 520 px bar
        // gives 20 px bands and 'A' at y 15.
        float step = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, step * (i + 1) - step / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a 520 px bar, y 130 gives 130 / 520 × 26 = 6.5, truncated to 6 ('G'); drags above or
        // below the view give values outside 0..25, clamped next.
        int section = (int) (event.getY() / getHeight() * LETTERS.length());
        section = Math.max(0, Math.min(LETTERS.length() - 1, section));
        if (listView != null && listView.getAdapter() instanceof SectionIndexer) {
            listView.setSelection(((SectionIndexer) listView.getAdapter()).getPositionForSection(section));
        }
        // Consuming every event keeps MOVE events coming, so dragging along the bar scrolls the
        // list as it goes.
        return true;
    }
}
