// Stand-in for android-spinnerwheel (not on Maven Central): the items of a wheel, shown by their
// toString(). The wheels watch it through a DataSetObserver.
package spinnerwheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public class ArrayWheelAdapter<T> {

    private final DataSetObservable observable = new DataSetObservable();
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    /** Replaces the items and tells the wheels. */
    public void setItems(T[] items) {
        this.items = items;
        observable.notifyChanged();
    }

    /** Position of the item (by equals), or -1 when it is not there. */
    public int indexOf(T item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
