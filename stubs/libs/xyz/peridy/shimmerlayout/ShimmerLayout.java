// Stand-in for the ShimmerLayout library (xyz.peridy.shimmerlayout): a FrameLayout without the shimmer.
package xyz.peridy.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {
    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
