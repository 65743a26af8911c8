// Stand-in for the Material library's typed checked-change listener.
package checkable;

public interface CheckedChangeListener<C> {
    void onCheckedChanged(C view, boolean isChecked);
}
