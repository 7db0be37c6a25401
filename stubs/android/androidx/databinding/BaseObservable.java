// Stand-in for the androidx data-binding runtime (not served): base of the bindings, told when a bound variable changes.
package androidx.databinding;

public class BaseObservable {

    /** Nothing observes the bindings in this app (no callback is ever registered), so nobody is told. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
