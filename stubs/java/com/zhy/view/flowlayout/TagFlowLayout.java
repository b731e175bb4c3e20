/*
 * Stand-in for TagFlowLayout (com.zhy.view.flowlayout), which no registry serves: a FlowLayout of
 * the adapter's tags, each wrapped in a checkable frame so that state_checked selectors in the
 * tag's layout show the selection. A tap toggles the tag (with app:max_select="1" a tap on
 * another tag moves the selection; a larger limit stops at that many; -1, the default, has no
 * limit), then goes to the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private final int maxSelect;
    private TagAdapter<?> adapter;
    /**
     * The library's TagFlowLayout also has an OnSelectListener and a public getSelectedList; here
     * a selection change shows only through this click listener and the adapter.
     */
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // max_select is declared in the app's resources; looked up by name, this needs no R class.
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        maxSelect = a.getInt(0, -1);
        a.recycle();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                makeTags();
            }
        });
        makeTags();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void makeTags() {
        removeAllViews();
        TagAdapter raw = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = raw.getView(this, i, raw.getItem(i));
            final TagView frame = new TagView(getContext());
            frame.setLayoutParams(tag.getLayoutParams() != null ? tag.getLayoutParams() : generateDefaultLayoutParams());
            tag.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag);
            frame.setChecked(adapter.getSelectedList().contains(i));
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(frame, position);
                    if (onTagClickListener != null) onTagClickListener.onTagClick(frame, position, TagFlowLayout.this);
                }
            });
            addView(frame);
        }
    }

    private void select(TagView frame, int position) {
        Set<Integer> selected = adapter.getSelectedList();
        if (frame.isChecked()) {
            frame.setChecked(false);
            selected.remove(position);
        } else if (maxSelect == 1 && selected.size() == 1) {
            View old = getChildAt(selected.iterator().next());
            if (old instanceof TagView) ((TagView) old).setChecked(false);
            selected.clear();
            frame.setChecked(true);
            selected.add(position);
        } else if (maxSelect <= 0 || selected.size() < maxSelect) {
            frame.setChecked(true);
            selected.add(position);
        }
    }

    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}
