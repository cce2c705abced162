/*
 * Moxy view for the editing screen. It hosts child fragments in a bottom panel, a center panel and
 * a layer-list container, and owns a pixel-grid overlay and a brush-contour view. The presenter
 * drives it through the EditView methods. Other components drive it with EventBus events, which it
 * receives on the main thread only between registering in onCreateView and unregistering in
 * onDestroyView. bottomFragment and centerFragment hold the panels currently shown, so that later
 * remove calls know what to take out.
 */
package com.norvero.abstracta.ui.fragments.edit;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.layerlist.LayerListFragment;
import com.norvero.core.ui.views.BrushContour;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.core.events.eraser.BrushTypeHolder;
import lib.app.core.events.brush.HideBrushContourEvent;
import lib.app.core.events.brush.SetBrushContourAVGColorRadiusEvent;
import lib.app.core.events.brush.SetBrushContourOffsetEvent;
import com.app.core.events.eraser.RadiusValue;
import com.app.core.events.eraser.PointF;
import lib.app.core.events.brush.ShowBrushContourEvent;
import lib.app.core.events.panels.RemoveCenterPanelEvent;
import lib.app.core.events.panels.SetCenterPanelEvent;
import com.app.core.events.ui.ShowFragmentEvent;
import app.messages.base.Message;
import app.render.gl.math.Point2;
import app.ui.binding.EditBinding;
import app.edit.mvp.EditView;
import app.support.common.util.display.metrics.DensityUtils;

public class EditFragment extends MvpAppCompatFragment implements EditView {
   /**
    * Set in onCreateView; every view method and event handler reads it, so none of them may run
    * before that.
    */
   public EditBinding binding;
   /**
    * Moxy fills this field; onCreateView then passes it to the binding.
    */
   @InjectPresenter
   public EditPresenter presenter;
   /**
    * The current bottom-panel fragment, or null once it has been removed. centerFragment below
    * plays the same role for the center panel.
    */
   public Fragment bottomFragment;
   public Fragment centerFragment;

   @Override
   public void updateGrid(int canvasWidth, int canvasHeight, RectF canvasRect) {
      // The grid receives the canvas width and the on-screen rectangle of the canvas.
      this.binding.pixelGrid.updateGrid(canvasWidth, canvasRect);
   }

   @Override
   public void setLayersBtnIcon(int ic) {
      // The layers icon is set on the view bound as redoButton.
      this.binding.redoButton.setImageResource(ic);
   }

   @Override
   public void setInterfaceVisible(boolean visible) {
      // 8 is View.GONE, so hidden buttons also give up their layout space.
      int visibility = visible ? 0 : 8;
      this.binding.toolButton.setVisibility(visibility);
      this.binding.gridButton.setVisibility(visibility);
      this.binding.undoButton.setVisibility(visibility);
   }

   @Override
   public void setGridVisible(boolean visible) {
      this.binding.pixelGrid.setVisibility(visible ? 0 : 8);
   }

   @Override
   public void setBottomPanel(Class<? extends Fragment> fragmentClass) {
      // The instance comes from DensityUtils.createFragment. Unlike the event path further down,
      // it gets no arguments.
      Fragment fragment = DensityUtils.createFragment(fragmentClass);
      this.bottomFragment = fragment;
      this.showFragment(fragment, R.id.bottomPanel);
   }

   @Override
   public void setEraserBtnIcon(int ic) {
      // The eraser icon is set on the view bound as undoButton.
      this.binding.undoButton.setImageResource(ic);
   }

   public final void removeFragment(Fragment fragment) {
      // A null fragment does nothing, so removing a panel that is not there has no effect.
      if (fragment != null) {
         FragmentManager manager = this.getChildFragmentManager();
         FragmentTransaction fragmentTransaction = manager.beginTransaction();
         fragmentTransaction.remove(fragment);
         // commit schedules the transaction rather than running it at once, and it throws if
         // called after the fragment's state has been saved.
         fragmentTransaction.commit();
      }
   }

   @Override
   public void removeBottomPanel() {
      this.removeFragment(this.bottomFragment);
      // Clearing the field means a second call finds null and does nothing.
      this.bottomFragment = null;
   }

   public final void showFragment(Fragment fragment, int containerId) {
      FragmentManager manager = this.getChildFragmentManager();
      FragmentTransaction fragmentTransaction = manager.beginTransaction();
      // replace removes whatever fragments are in the container before adding this one, so each
      // panel holds at most the fragment added last.
      fragmentTransaction.replace(containerId, fragment);
      fragmentTransaction.commit();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = EditBinding.inflate(inflater);
      this.binding.setPresenter(this.presenter);
      FragmentManager manager = this.getChildFragmentManager();
      FragmentTransaction fragmentTransaction = manager.beginTransaction();
      // A new LayerListFragment is added each time the view is created.
      fragmentTransaction.add(R.id.layerListContainer, new LayerListFragment());
      fragmentTransaction.commit();
      // This registration is undone in onDestroyView below, so the two calls must stay paired.
      EventBus.getDefault().register(this);
      return this.binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Balances the register call in onCreateView, so events stop arriving once the binding's
      // views are gone.
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onHideBrushContourEvent(HideBrushContourEvent event) {
      // GONE hides the contour without destroying it; ShowBrushContourEvent makes it visible
      // again.
      this.binding.brushContour.setVisibility(View.GONE);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onRemoveCenterPanelEvent(RemoveCenterPanelEvent event) {
      this.removeFragment(this.centerFragment);
      this.centerFragment = null;
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBottomPanelEvent(ShowFragmentEvent event) {
      Class fragmentClass = event.fragment;
      Bundle arguments = event.arguments;
      // The event carries the fragment class and a Bundle of arguments.
      Fragment fragment = DensityUtils.createFragment(fragmentClass);
      this.bottomFragment = fragment;
      // The event's arguments are passed through setArguments before the transaction is committed.
      fragment.setArguments(arguments);
      // This replaces the bottom panel just as setBottomPanel does, but with the event's arguments
      // attached.
      this.showFragment(fragment, R.id.bottomPanel);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourAVGColorRadiusEvent(SetBrushContourAVGColorRadiusEvent event) {
      this.binding.brushContour.setAVGColorRadius(event.value);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourOffsetEvent(SetBrushContourOffsetEvent event) {
      this.binding.brushContour.setOffset(event.value);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourRadiusEvent(RadiusValue event) {
      this.binding.brushContour.setRadius(event.value);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourTypeEvent(BrushTypeHolder event) {
      this.binding.brushContour.setBrushType(event.brushType);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourXYEvent(PointF event) {
      BrushContour contour = this.binding.brushContour;
      float x = event.x;
      float y = event.y;
      // The contour's existing Point2 is changed in place, and invalidate then asks the view to
      // redraw at the new position.
      Point2 position = contour.position;
      position.x = x;
      position.y = y;
      contour.invalidate();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onSetCenterPanelEvent(SetCenterPanelEvent event) {
      Class fragmentClass = event.fragmentClass;
      Bundle arguments = event.arguments;
      // The center panel follows the same steps: create, set arguments, then replace. Its field is
      // cleared by RemoveCenterPanelEvent.
      this.centerFragment = DensityUtils.createFragment(fragmentClass);
      this.centerFragment.setArguments(arguments);
      this.showFragment(this.centerFragment, R.id.centerPanel);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onShowBrushContourEvent(ShowBrushContourEvent event) {
      this.binding.brushContour.setVisibility(View.VISIBLE);
   }

   /**
    * Messages are ignored by this view.
    */
   @Override
   public void onMessage(Message message) {
   }
}
