package com.norvero.abstracta.ui.fragments.edit;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.layerlist.LayerListFragment;
import com.norvero.core.ui.views.BrushContour;

import org.greenrobot.eventbus.ThreadMode;

import bus.events.core.EventHub;
import bus.events.core.OnEvent;
import compat.fragment.ops.BackStackTransaction;
import compat.fragment.ops.FragmentChangeSet;
import compat.fragment.ops.FragmentHostManager;
import com.app.core.events.eraser.BrushTypeHolder;
import lib.app.core.events.brush.HideBrushContourEvent;
import lib.app.core.events.brush.SetBrushContourAVGColorRadiusEvent;
import lib.app.core.events.brush.SetBrushContourOffsetEvent;
import lib.app.core.events.brush.SetBrushContourRadiusEvent;
import lib.app.core.events.brush.SetBrushContourXYEvent;
import lib.app.core.events.brush.ShowBrushContourEvent;
import lib.app.core.events.panels.RemoveCenterPanelEvent;
import lib.app.core.events.panels.SetCenterPanelEvent;
import com.app.core.events.ui.ShowFragmentEvent;
import app.messages.base.Message;
import lib.app.core.render.math.Point2;
import app.ui.binding.EditBinding;
import app.edit.mvp.EditView;
import com.norvero.core.utils.Utils;

/**
 * Editor screen. It hosts the layer list, the bottom and center panel fragments and the grid, and
 * it drives the brush contour from bus events.
 */
public class EditFragment extends MvpAppCompatFragment implements EditView {
   public EditBinding binding;
   public EditPresenter presenter;
   public Fragment bottomFragment;
   public Fragment centerFragment;

   @Override
   public void updateGrid(int canvasWidth, int canvasHeight, RectF canvasRect) {
      this.binding.pixelGrid.setGridBounds(canvasWidth, canvasRect);
   }

   @Override
   public void setLayersBtnIcon(int ic) {
      this.binding.redoButton.setImageResource(ic);
   }

   @Override
   public void setInterfaceVisible(boolean visible) {
      // 0 is VISIBLE and 8 is GONE.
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
      Fragment fragment = Utils.createFragment(fragmentClass);
      // The panel is kept so removeBottomPanel can take it out later.
      this.bottomFragment = fragment;
      this.showFragment(fragment, R.id.bottomPanel);
   }

   @Override
   public void setEraserBtnIcon(int ic) {
      this.binding.undoButton.setImageResource(ic);
   }

   public final void removeFragment(Fragment fragment) {
      // With no panel shown, the field is null and nothing is committed.
      if (fragment != null) {
         FragmentHostManager manager = this.L2();
         FragmentChangeSet fragmentTransaction = new BackStackTransaction(manager);
         fragmentTransaction.remove(fragment);
         fragmentTransaction.commit();
      }
   }

   @Override
   public void removeBottomPanel() {
      this.removeFragment(this.bottomFragment);
      // Clearing the field makes a second removal call do nothing.
      this.bottomFragment = null;
   }

   public final void showFragment(Fragment fragment, int containerId) {
      FragmentHostManager manager = this.L2();
      FragmentChangeSet fragmentTransaction = new BackStackTransaction(manager);
      // Replace drops whatever fragment the container held before.
      fragmentTransaction.replace(containerId, fragment);
      fragmentTransaction.commit();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = EditBinding.inflate(inflater);
      this.binding.setPresenter(this.presenter);
      FragmentHostManager manager = this.L2();
      FragmentChangeSet fragmentTransaction = new BackStackTransaction(manager);
      // A fresh layer list is added each time the view is created.
      fragmentTransaction.addOperation(R.id.layerListContainer, new LayerListFragment(), null, 1);
      fragmentTransaction.commit();
      // This registration is undone in q3 below, so the two calls must stay paired.
      EventHub.getDefault().register(this);
      return this.binding.mRoot;
   }

   @Override
   public void q3() {
      super.q3();
      EventHub.getDefault().unregister(this);
   }

   /**
    * All bus handlers run on the main thread because they touch views.
    */
   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onHideBrushContourEvent(HideBrushContourEvent event) {
      this.binding.brushContour.setVisibility(8);
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onRemoveCenterPanelEvent(RemoveCenterPanelEvent event) {
      this.removeFragment(this.centerFragment);
      this.centerFragment = null;
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBottomPanelEvent(ShowFragmentEvent event) {
      Class fragmentClass = event.fragmentClass;
      Bundle arguments = event.arguments;
      Fragment fragment = Utils.createFragment(fragmentClass);
      // This replaces the stored bottom panel the same way setBottomPanel does.
      this.bottomFragment = fragment;
      // The event's arguments are passed through S3 before the transaction is committed.
      fragment.S3(arguments);
      this.showFragment(fragment, R.id.bottomPanel);
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourAVGColorRadiusEvent(SetBrushContourAVGColorRadiusEvent event) {
      this.binding.brushContour.setAVGColorRadius(event.value);
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourOffsetEvent(SetBrushContourOffsetEvent event) {
      this.binding.brushContour.setOffset(event.value);
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourRadiusEvent(SetBrushContourRadiusEvent event) {
      this.binding.brushContour.setRadius(event.value);
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourTypeEvent(BrushTypeHolder event) {
      this.binding.brushContour.setBrushType(event.brushType);
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onSetBrushContourXYEvent(SetBrushContourXYEvent event) {
      BrushContour contour = this.binding.brushContour;
      float x = event.x;
      float y = event.y;
      // The point is mutated in place, so invalidate is needed for the contour to redraw at the
      // new spot.
      Point2 position = contour.position;
      position.x = x;
      position.y = y;
      contour.invalidate();
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onSetCenterPanelEvent(SetCenterPanelEvent event) {
      Class fragmentClass = event.fragmentClass;
      Bundle arguments = event.arguments;
      // Only the newest center panel is tracked, and RemoveCenterPanelEvent removes that one.
      this.centerFragment = Utils.createFragment(fragmentClass);
      this.centerFragment.S3(arguments);
      this.showFragment(this.centerFragment, R.id.centerPanel);
   }

   @OnEvent(
      threadMode = ThreadMode.MAIN
   )
   public void onShowBrushContourEvent(ShowBrushContourEvent event) {
      this.binding.brushContour.setVisibility(0);
   }

   @Override
   public void onMessage(Message message) {
   }
}
