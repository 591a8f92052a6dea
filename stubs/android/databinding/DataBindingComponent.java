// Stand-in for the data-binding runtime (com.android.databinding:library 3.2 API): the component interface that
// the data-binding compiler generates per app. The app's binding adapters are all static, so it has no getters.
package android.databinding;

public interface DataBindingComponent {
}
