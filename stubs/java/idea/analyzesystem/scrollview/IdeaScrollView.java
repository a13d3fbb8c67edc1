// Stand-in for IdeaScrollView: a ScrollView reporting how far the top pager has scrolled away and which anchored section is showing.
package idea.analyzesystem.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class IdeaScrollView extends ScrollView {
    private IdeaViewPager viewPager;
    private int headerOffset;
    private List<Integer> arrayDistance = new ArrayList<>();
    private int position = 0;
    private OnScrollChangedColorListener onScrollChangedColorListener;
    private OnSelectedIndicateChangedListener onSelectedIndicateChangedListener;

    public IdeaScrollView(Context context) {
        super(context);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The pager at the top; the colour percentage runs from 0 to 1 while it scrolls out under a header of headerOffset px. */
    public void setViewPager(IdeaViewPager viewPager, int headerOffset) {
        this.viewPager = viewPager;
        this.headerOffset = headerOffset;
    }

    /** Scroll offsets at which each section starts, in order. */
    public void setArrayDistance(ArrayList<Integer> arrayDistance) {
        this.arrayDistance = arrayDistance == null ? new ArrayList<Integer>() : arrayDistance;
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        this.onScrollChangedColorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        this.onSelectedIndicateChangedListener = listener;
    }

    /** Scrolls to the start of section index. */
    public void setPosition(int index) {
        if (index < 0 || index >= arrayDistance.size()) {
            return;
        }
        position = index;
        smoothScrollTo(0, arrayDistance.get(index));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedColorListener != null) {
            float range = viewPager == null ? 0 : viewPager.getHeight() - headerOffset;
            float percentage = range <= 0 ? (t > 0 ? 1f : 0f) : Math.max(0f, Math.min(1f, t / range));
            onScrollChangedColorListener.onChangedFirstColor(Math.min(1f, percentage * 2));
            onScrollChangedColorListener.onChangedSecondColor(Math.max(0f, percentage * 2 - 1));
            onScrollChangedColorListener.onChanged(percentage);
        }
        int index = 0;
        for (int i = 0; i < arrayDistance.size(); i++) {
            if (t >= arrayDistance.get(i)) {
                index = i;
            }
        }
        if (index != position) {
            position = index;
            if (onSelectedIndicateChangedListener != null) {
                onSelectedIndicateChangedListener.onSelectedChanged(index);
            }
        }
    }

    public interface OnScrollChangedColorListener {
        void onChangedFirstColor(float percentage);

        void onChangedSecondColor(float percentage);

        void onChanged(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int newIndex);
    }
}
