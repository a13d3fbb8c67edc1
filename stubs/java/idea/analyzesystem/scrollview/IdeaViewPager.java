// Stand-in for IdeaScrollView's ViewPager (the product gallery above the anchored sections).
package idea.analyzesystem.scrollview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class IdeaViewPager extends ViewPager {
    public IdeaViewPager(Context context) {
        super(context);
    }

    public IdeaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
