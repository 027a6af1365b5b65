// Stand-in for the data binding library's ObservableField (com.android.databinding:library), which
// is not served here: one value; set() with another value tells the callbacks (field id 0).
package android.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
