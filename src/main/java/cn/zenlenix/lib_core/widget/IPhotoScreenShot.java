package cn.zenlenix.lib_core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A view laid over a photo that marks the part of it to cut out.
 */
public abstract class IPhotoScreenShot extends View {

    public IPhotoScreenShot(Context context) {
        super(context);
    }

    /**
     * @return the marked area, in this view's coordinates
     */
    public abstract Rect getRectViewDisplayRect();
}
