// Stand-in for android-spinnerwheel (not on Maven Central): the vertical wheel the pickers inflate.
package spinnerwheel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The lines drawn above and below the middle row. */
    public void setSelectionDivider(Drawable divider) {
        selectionDivider = divider;
        invalidate();
    }
}
