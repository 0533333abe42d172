package android.databinding;

/**
 * The data-binding compiler writes this interface for each app; no layout here declares a binding
 * adapter, so it has no members.
 */
public interface DataBindingComponent {
}
