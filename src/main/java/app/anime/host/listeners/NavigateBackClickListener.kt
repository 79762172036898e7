/*
 * A stateless singleton that navigates up from whichever view was clicked.
 */
package app.anime.host.listeners;

import android.view.View;

import androidx.navigation.findNavController;

object NavigateBackClickListener : View.OnClickListener {

    override fun onClick(it: View) {
        it.findNavController().navigateUp()
    }

}
