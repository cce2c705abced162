package com.norvero.abstracta.ui.fragments.edit;

import android.graphics.RectF;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;
import com.norvero.abstracta.ui.fragments.pause.PauseFragment;

import org.greenrobot.eventbus.ThreadMode;

import bus.events.core.EventHub;
import bus.events.core.OnEvent;
import app.resources2.EditorTool;
import com.app.core.events.BackPressedEvent;
import lib.app.core.events.brush.HideBrushContourEvent;
import lib.app.core.events.grid.HideGridEvent;
import lib.app.core.events.grid.ShowGridEvent;
import lib.app.core.events.grid.UpdateGridEvent;
import lib.app.core.items.CanvasOffset;
import com.app.core.layers.LayerBase;
import app.binding.AppSettings;
import app.binding.EditorPresenter;
import lib.app.editor.di.AppComponent;
import lib.app.editor.di.AppRoot;
import app.navigation.FragmentRoute;
import app.texture.layers.LayerStack;
import app.edit.mvp.EditView;
import lib.app.editor.ui.fragments.layers.events.OpenLayerListEvent;
import lib.mvp.base.BasePresenter;

/**
 * Presenter for the editor screen. It tracks the layer-list and bottom-panel state and reacts to
 * grid and back events.
 */
public class EditPresenter extends BasePresenter<EditView> implements EditorTool.ItemChooser {
   public AppSettings prefs;
   public EditorPresenter editor;
   public LayerStack project;
   public boolean isBrushShown = false;
   public boolean pendingMainPanel = false;
   public LayerListState layerListState = LayerListState.CLOSED;

   public EditPresenter() {
      AppRoot root = App.appRoot;
      this.prefs = App.injector.getSettings();
      this.editor = ((AppComponent) root).getEditor();
      this.project = this.editor.documentState;
   }

   public final void setGridVisible(boolean visible) {
      // Canvas smoothing is always the inverse of grid visibility.
      this.editor.runOnUi(() -> project.setSmoothing(!visible));
      this.editor.glView.requestRender();
      if (visible) {
         // The grid bounds are recomputed only when the grid is being shown.
         this.updateCanvasRect();
      }

      this.viewState.setGridVisible(visible);
   }

   public final void updateCanvasRect() {
      CanvasOffset offset = this.editor.renderer.offset;
      LayerStack layerStack = this.project;
      int canvasWidth = layerStack.canvasWidth;
      int canvasHeight = layerStack.canvasHeight;
      float x = offset.x;
      float y = offset.y;
      float scale = offset.scale;
      // For example, a 100x50 canvas at scale 2 with offset (10, 20) gives the rect (10, 20, 210,
      // 120).
      float right = (float) canvasWidth * scale + x;
      float bottom = (float) canvasHeight * scale + y;
      RectF canvasRect = new RectF(x, y, right, bottom);
      this.viewState.updateGrid(canvasWidth, canvasHeight, canvasRect);
   }

   @OnEvent(
           threadMode = ThreadMode.MAIN
   )
   public void onUpdateGridEvent(UpdateGridEvent event) {
      this.updateCanvasRect();
   }

   @OnEvent(
           threadMode = ThreadMode.MAIN
   )
   public void onShowGridEvent(ShowGridEvent event) {
      this.setGridVisible(true);
   }

   @OnEvent(
           threadMode = ThreadMode.MAIN
   )
   public void onHideGridEvent(HideGridEvent event) {
      this.setGridVisible(false);
   }

   @OnEvent(
           threadMode = ThreadMode.POSTING,
           priority = 0
   )
   public void onBackPressedEvent(BackPressedEvent event) {
      EventHub hub = EventHub.getDefault();
      FragmentRoute route = new FragmentRoute(PauseFragment.class, FragmentContainerName.CONTAINER1);
      hub.post(route);
   }

   @Override
   public void onFirstViewAttach() {
      // The editor back stack is cleared each time a view first attaches.
      this.editor.backStack.entries.clear();
      EventHub hub = EventHub.getDefault();
      if (this.prefs.getFlag("autoOpenLayerList")) {
         OpenLayerListEvent openEvent = new OpenLayerListEvent();
         // kept as a sticky event before it is posted
         synchronized (hub.stickyEvents) {
            hub.stickyEvents.put(openEvent.getClass(), openEvent);
         }
         hub.post(openEvent);
         LayerListState state = this.layerListState = LayerListState.OPENED;
         this.viewState.setLayersBtnIcon(state.iconRes);
         // The flag is reset so the layer list opens automatically only once.
         this.prefs.setFlag("autoOpenLayerList", false);
      }

      hub.post(new HideGridEvent());
      hub.post(new HideBrushContourEvent());
      // With no layers, the tools stay hidden until a layer is chosen, as recorded by
      // pendingMainPanel.
      if (this.project.layers.isEmpty()) {
         this.viewState.removeBottomPanel();
         this.viewState.setInterfaceVisible(false);
         this.pendingMainPanel = true;
      } else {
         this.viewState.setBottomPanel(MainBottomFragment.class);
         this.viewState.setInterfaceVisible(true);
      }

      // Registering after the posts above means this presenter's own grid handler does not receive
      // that HideGridEvent.
      hub.register(this);
      this.project.addListener(this);
   }

   @Override
   public void onItemChosen(LayerBase obj) {
      // A non-null layer shows the main panel only while one is pending. A null layer hides the
      // tools, resets the eraser icon and marks the panel pending again.
      if (this.pendingMainPanel && obj != null) {
         this.viewState.setBottomPanel(MainBottomFragment.class);
         this.viewState.setInterfaceVisible(true);
         this.pendingMainPanel = false;
      } else if (obj == null) {
         this.viewState.removeBottomPanel();
         this.viewState.setInterfaceVisible(false);
         this.isBrushShown = false;
         this.viewState.setEraserBtnIcon(R.drawable.ic_eraser_inactive);
         this.pendingMainPanel = true;
      }
   }

   @Override
   public void onDestroy() {
      // This undoes both the listener and the bus registration from onFirstViewAttach.
      this.project.listeners.remove(this);
      EventHub.getDefault().unregister(this);
   }

   /**
    * Each state carries the layers-button icon it shows.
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
