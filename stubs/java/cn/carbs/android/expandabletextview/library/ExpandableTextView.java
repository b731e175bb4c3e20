/*
 * Stand-in for cn.carbs ExpandableTextView, which no registry serves: a TextView showing three
 * lines with an ellipsis when collapsed; a tap expands it to all its lines and another collapses it.
 */
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int LINES_ON_SHRINK = 3;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(LINES_ON_SHRINK);
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            setMaxLines(mExpanded ? Integer.MAX_VALUE : LINES_ON_SHRINK);
        });
    }
}
