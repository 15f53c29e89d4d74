// Stand-in for android-spinnerwheel (not on Maven Central).
package spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
