// Stand-in for DropDownView: a header with a panel that expands below it over a dimmed space that collapses it when tapped.
package com.seltalio.dropdownview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DropDownView extends LinearLayout {
    private static final int OVERLAY_COLOR = 0x80333333;

    private final FrameLayout headerContainer;
    private final FrameLayout expandedContainer;
    private final View emptySpace;
    private boolean expanded;
    private DropDownListener dropDownListener;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        headerContainer.setId(View.generateViewId());
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        expandedContainer = new FrameLayout(context);
        expandedContainer.setId(View.generateViewId());
        expandedContainer.setBackgroundColor(Color.WHITE);
        expandedContainer.setVisibility(GONE);
        addView(expandedContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emptySpace = new View(context);
        emptySpace.setId(View.generateViewId());
        emptySpace.setBackgroundColor(OVERLAY_COLOR);
        emptySpace.setVisibility(GONE);
        emptySpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseDropDown();
            }
        });
        addView(emptySpace, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setHeaderView(View headerView) {
        replaceContent(headerContainer, headerView);
    }

    public void setExpandedView(View expandedView) {
        replaceContent(expandedContainer, expandedView);
    }

    private static void replaceContent(FrameLayout container, View view) {
        container.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expandDropDown() {
        if (expanded) {
            return;
        }
        expanded = true;
        expandedContainer.setVisibility(VISIBLE);
        emptySpace.setVisibility(VISIBLE);
        if (dropDownListener != null) {
            dropDownListener.onExpandDropDown();
        }
    }

    public void collapseDropDown() {
        if (!expanded) {
            return;
        }
        expanded = false;
        expandedContainer.setVisibility(GONE);
        emptySpace.setVisibility(GONE);
        if (dropDownListener != null) {
            dropDownListener.onCollapseDropDown();
        }
    }

    public void setDropDownListener(DropDownListener dropDownListener) {
        this.dropDownListener = dropDownListener;
    }

    public interface DropDownListener {
        void onExpandDropDown();

        void onCollapseDropDown();
    }
}
