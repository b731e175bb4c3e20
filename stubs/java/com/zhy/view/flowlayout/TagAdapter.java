/*
 * Stand-in for TagAdapter (com.zhy.view.flowlayout), which no registry serves: the tags of a
 * TagFlowLayout, a view per item, and the positions to show selected.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This adapter has no onSelected or unSelected hooks, unlike the library's TagAdapter, so a
 * subclass cannot react to a tag being selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Shows exactly these positions selected (the layout's tags are made again). */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) selected.add(position);
        notifyDataChanged();
    }

    Set<Integer> getSelectedList() {
        return selected;
    }

    /** Makes the layout's tags again from the items. */
    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
