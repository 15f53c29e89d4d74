package cn.zenlenix.lib_core.widget.v4;

/**
 * View Pager 单元基类。
 *
 */
public abstract class PagerItem {

    private CharSequence title;
    /**
     * Read by the adapters' getPageWidth, so each item sets its own share of the pager.
     */
    private float width;

    protected PagerItem() {
        this.width = 1.0f;
    }

    protected PagerItem(CharSequence title, float width) {
        this.title = title;
        this.width = width;
    }

    /**
     * @return View Pager 标题。
     */
    public CharSequence getTitle() {
        return title;
    }

    /**
     * @return View Pager 宽度，此值为实际宽度的倍数。
     */
    public float getWidth() {
        return this.width;
    }


}
