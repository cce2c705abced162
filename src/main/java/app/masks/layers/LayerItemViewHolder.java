/*
 * Binds one layer to a list row and forwards the row's taps. The constructor fetches the touch
 * controller, finds the thumbnail, hide icon and frame views, and hooks click and long click.
 * bindLayerItem then fills those views from the layer's hidden and visible flags and from the
 * thumbnail map of the controller cast to LayerStack. Both clicks pass the index from e() to
 * listener, which must be set before the first tap.
 */
package app.masks.layers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.modules.DaggerAppComponent;
import com.app.core.layers.LayerBase;
import app.resources2.AppContainer;
import app.resources2.DrawableRes;
import app.resources2.EditorTool;
import app.resources2.ResourceIds;
import app.texture.layers.LayerStack;

public class LayerItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbView;
    public ImageView hideIconView;
    public View frameView;

    public LayerBase layerItem;
    public EditorTool presenter;
    public LayerItemCallbacks listener;

    public LayerItemViewHolder(View itemView) {
        super(itemView);
        presenter = ((DaggerAppComponent) AppContainer.appComponent).getApp().getTouchController();

        thumbView = itemView.findViewById(ResourceIds.cover);
        hideIconView = itemView.findViewById(ResourceIds.hideIcon);
        frameView = itemView.findViewById(ResourceIds.frame);

        itemView.setOnClickListener(this::onItemClick);
        itemView.setOnLongClickListener(this::onItemLongClick);
    }

    public void onItemClick(View view) {
        listener.selectItem(e());
    }

    public boolean onItemLongClick(View view) {
        listener.showItemMenu(e());
        // Returning true consumes the long press, so Android does not also deliver an ordinary
        // click.
        return true;
    }

    public void bindLayerItem(LayerBase l) {
        layerItem = l;
        thumbView.setImageBitmap(((LayerStack) presenter).thumbnails.get(layerItem));
        hideIconView.setVisibility(layerItem.hidden ? View.GONE : View.VISIBLE);
        thumbView.setAlpha(layerItem.hidden ? 1f : 0.5f);
        thumbView.setAlpha(layerItem.visible ? 1.0f : 0.5f);
        frameView.setBackgroundResource(layerItem.visible ? DrawableRes.layer_list_item_frame_active : DrawableRes.layer_list_item_frame);
        thumbView.post(() -> thumbView.setVisibility(true ? View.VISIBLE : View.INVISIBLE));
    }
}
