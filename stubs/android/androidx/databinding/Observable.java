// Stand-in for the androidx data-binding runtime (not served): an object that reports property changes.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId 0 means all properties. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
