/*
 * On each navigation destination change, calls MainActivity.updateBarsVisibility on the host's
 * activity with one of three flag pairs. The explore, gallery, collection, options and social host
 * screens pass true and true. The anime host screen passes false and false. Every other
 * destination passes false and true.
 */
package app.di;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.quaviro.pandora.MainActivity;
import com.quaviro.pandora.R;

public final class MainNavDestinationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity.NavigationSetup host;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int id = destination.getId();
        if (id == R.id.animeExploreFragment
                || id == R.id.animeGalleryFragment || id == R.id.animeCollectionFragment || id == R.id.optionsFragment || id == R.id.socialHostFragment) {
            MainActivity.updateBarsVisibility(this.host.mainActivity, true, true);
        } else if (id == R.id.animeHostFragment) {
            MainActivity.updateBarsVisibility(this.host.mainActivity, false, false);
        } else {
            MainActivity.updateBarsVisibility(this.host.mainActivity, false, true);
        }
    }

    public MainNavDestinationListener(MainActivity.NavigationSetup host) {
        this.host = host;
    }
}
