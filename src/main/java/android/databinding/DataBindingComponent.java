package android.databinding;

/**
 * The app's binding adapters are all static (ObservableBackground, ObservableTextColor,
 * ItemRaceViewModel.setImageUrl), so a component has no adapter instances to supply.
 */
public interface DataBindingComponent {
}
