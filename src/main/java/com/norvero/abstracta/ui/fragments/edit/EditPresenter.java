/*
 * Moxy presenter for the editing screen, taking its settings and the shared editor from App's
 * static component and root. On the first view attach it clears the editor's back stack, may open
 * the layer list once, posts hide events for the grid and brush contour, and picks the bottom
 * panel by whether the project has layers. Only after that does it register on EventBus and as the
 * project's listener. Grid events switch canvas smoothing on the GL thread and update the view's
 * grid. onItemChosen swaps between the main panel and an empty state, and onDestroy undoes both
 * registrations.
 */
package com.norvero.abstracta.ui.fragments.edit;

import android.graphics.RectF;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;
import com.norvero.abstracta.ui.fragments.pause.PauseFragment;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.resources2.EditorTool;
import com.app.core.events.BackPressedEvent;
import lib.app.core.events.brush.HideBrushContourEvent;
import lib.app.core.events.grid.HideGridEvent;
import lib.app.core.events.grid.ShowGridEvent;
import lib.app.core.events.grid.UpdateGridEvent;
import core.math.Transform;
import com.app.core.layers.LayerBase;
import app.binding.AppSettings;
import app.binding.EditorPresenter;
import app.navigation.FragmentRoute;
import app.texture.layers.LayerStack;
import app.edit.mvp.EditView;
import app.layerlist.events.ShowLayerListEvent;
import moxy.MvpPresenter;

public class EditPresenter extends MvpPresenter<EditView> implements EditorTool.ItemChooser {
   public AppSettings prefs;
   public EditorPresenter editor;
   public LayerStack project;
   /**
    * Written only by onItemChosen, which sets it to false when no layer is chosen.
    */
   public boolean isBrushShown = false;
   /**
    * True while no layer is chosen; the next non-null layer passed to onItemChosen brings the main
    * panel back.
    */
   public boolean pendingMainPanel = false;
   public LayerListState layerListState = LayerListState.CLOSED;

   public EditPresenter() {
      // App.component and App.appRoot must already be set up when the presenter is built.
      this.prefs = App.component.appSettings();
      this.editor = App.appRoot.editorPresenter();
      this.project = this.editor.documentState;
   }

   public final void setGridVisible(boolean visible) {
      // Smoothing is off while the grid is shown and on while it is hidden. The change runs on the
      // GL thread, and a render is then requested so the next frame shows it.
      this.editor.runOnGlThread(() -> project.setSmoothing(!visible));
      this.editor.glView.requestRender();
      if (visible) {
         // The canvas rectangle is recomputed only when the grid becomes visible.
         this.updateCanvasRect();
      }

      getViewState().setGridVisible(visible);
   }

   public final void updateCanvasRect() {
      Transform offset = this.editor.renderer.imageTransform;
      LayerStack layerStack = this.project;
      int canvasWidth = layerStack.canvasWidth;
      int canvasHeight = layerStack.canvasHeight;
      float x = offset.x;
      float y = offset.y;
      float scale = offset.scale;
      // The canvas is scaled, then offset. For example, width 100, height 50, scale 2 and offset
      // (10, 20) give the rectangle (10, 20, 210, 120).
      float right = (float) canvasWidth * scale + x;
      float bottom = (float) canvasHeight * scale + y;
      RectF canvasRect = new RectF(x, y, right, bottom);
      getViewState().updateGrid(canvasWidth, canvasHeight, canvasRect);
   }

   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public void onUpdateGridEvent(UpdateGridEvent event) {
      this.updateCanvasRect();
   }

   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public void onShowGridEvent(ShowGridEvent event) {
      this.setGridVisible(true);
   }

   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public void onHideGridEvent(HideGridEvent event) {
      this.setGridVisible(false);
   }

   @Subscribe(
           threadMode = ThreadMode.POSTING,
           priority = 0
   )
   public void onBackPressedEvent(BackPressedEvent event) {
      // Runs on the posting thread at priority 0 and answers back by posting a route that shows
      // PauseFragment in CONTAINER1.
      EventBus hub = EventBus.getDefault();
      FragmentRoute route = new FragmentRoute(PauseFragment.class, FragmentContainerName.CONTAINER1);
      hub.post(route);
   }

   @Override
   public void onFirstViewAttach() {
      this.editor.backStack.backStack.clear();
      EventBus hub = EventBus.getDefault();
      // autoOpenLayerList is one-shot: it is cleared right after the layer list is opened.
      if (this.prefs.getFlag("autoOpenLayerList")) {
         // kept as a sticky event, so a layer list created later still opens
         hub.postSticky(new ShowLayerListEvent());
         // The state and the layers button icon both switch to OPENED.
         LayerListState state = this.layerListState = LayerListState.OPENED;
         getViewState().setLayersBtnIcon(state.iconRes);
         this.prefs.setFlag("autoOpenLayerList", false);
      }

      // These are posted before this presenter registers at the end of the method, so only
      // subscribers that are already registered receive them.
      hub.post(new HideGridEvent());
      hub.post(new HideBrushContourEvent());
      // With no layers there is no bottom panel and the interface is hidden until a layer is
      // chosen.
      if (this.project.layers.isEmpty()) {
         getViewState().removeBottomPanel();
         getViewState().setInterfaceVisible(false);
         this.pendingMainPanel = true;
      } else {
         // Back from the text screen in mask mode, the masks panel returns to the text mask it left pending.
         getViewState().setBottomPanel(this.editor.maskMode ? MasksBottomFragment.class : MainBottomFragment.class);
         getViewState().setInterfaceVisible(true);
      }

      // Registration comes last, after the view has been set up.
      hub.register(this);
      // Makes this presenter the project's listener, through which onItemChosen is called;
      // onDestroy removes it from project.listeners.
      this.project.setListener(this);
   }

   @Override
   public void onItemChosen(LayerBase obj) {
      // Three cases: a layer chosen while waiting restores the main panel, null clears to the
      // empty state, and a layer chosen while not waiting changes nothing.
      if (this.pendingMainPanel && obj != null) {
         getViewState().setBottomPanel(MainBottomFragment.class);
         getViewState().setInterfaceVisible(true);
         this.pendingMainPanel = false;
      } else if (obj == null) {
         getViewState().removeBottomPanel();
         getViewState().setInterfaceVisible(false);
         this.isBrushShown = false;
         // The eraser button goes back to its inactive icon when no layer is chosen.
         getViewState().setEraserBtnIcon(R.drawable.ic_eraser_inactive);
         this.pendingMainPanel = true;
      }
   }

   @Override
   public void onDestroy() {
      // Undoes both registrations made at the end of onFirstViewAttach.
      this.project.listeners.remove(this);
      EventBus.getDefault().unregister(this);
   }

   /**
    * Each state carries the drawable shown on the layers button.
    */
   public static enum LayerListState {
      OPENED(R.drawable.ic_layers_active),
      CLOSED(R.drawable.ic_layers_inactive);

      public int iconRes;

      LayerListState(int iconRes) {
         this.iconRes = iconRes;
      }
   }
}
