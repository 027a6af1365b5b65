// Stand-in for the data binding library's ObservableBoolean (com.android.databinding:library), which
// is not served here: one boolean; set() with another value tells the callbacks (field id 0).
package android.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
