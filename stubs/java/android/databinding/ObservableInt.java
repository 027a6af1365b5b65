// Stand-in for the data binding library's ObservableInt (com.android.databinding:library), which is
// not served here: one int; set() with another value tells the callbacks (field id 0).
package android.databinding;

public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
