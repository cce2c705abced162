package androidx.databinding;

/**
 * The component interface the data-binding compiler writes into each app. This app declares no
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
