/*
 * Shows a fixed list of credit names in a vertical RecyclerView and looks up the activity's
 * navigation controller. onCreateView inflates the data binding, gives it this fragment, adds item
 * spacing and a layout manager to the team list, fills a CreditsAdapter and returns the binding's
 * root view.
 */
package com.norvero.abstracta.ui.fragments.credits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

import java.util.Arrays;
import java.util.List;

import app.ui.ListAdapter;
import app.ui.binding.CreditsBinding;
import app.permissions.ui.ItemSpacingDecoration;
import app.credits.AppViewHolder;
import app.credits.CreditsAdapter;
import androidx.navigation.Navigation;

public final class CreditsFragment extends Fragment {
   public CreditsBinding binding;
   public NavController navController;
   /**
    * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed.
    */
   public final List<String> names = Arrays.asList("Alex Morgan", "Sam Rivers", "Jamie Lane");

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = CreditsBinding.inflate(inflater);
      CreditsBinding binding = this.binding;
      binding.setFragment(this);
      binding = this.binding;
      RecyclerView teamList = binding.teamList;
      // Spacing is read as whole pixels from a dimension resource, so it scales with screen
      // density.
      int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.creditsItemSpace);
      teamList.addItemDecoration(new ItemSpacingDecoration(1, dimensionPixelSize, 0, 0, 0));
      binding = this.binding;
      RecyclerView list = binding.teamList;
      this.getContext();
      // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps the normal top-to-bottom order.
      list.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
      ListAdapter<Object, String, AppViewHolder> adapter = new CreditsAdapter();
      binding = this.binding;
      binding.teamList.setAdapter(adapter);
      // The names are handed to the adapter after it is attached to the list.
      adapter.addItems(this.names);
      // requireActivity throws if the fragment is not attached, and findNavController throws if no
      // NavController is found for that host view id.
      NavController controller = Navigation.findNavController(this.requireActivity(), R.id.appFullscreenNavHostFragment);
      this.navController = controller;
      ViewDataBinding root = this.binding;
      return root.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
