/*
 * Holds one layer list row. The constructor finds the cover, hide icon and frame views and routes
 * tap and long press to the LayerListItemListener that LayerListAdapter.bindHolder sets, and bind
 * shows a LayerBase's thumbnail and state.
 */
package app.layerlist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.App;
import com.app.core.layers.LayerBase;
import app.resources2.EditorTool;
import app.texture.layers.LayerStack;

import com.norvero.abstracta.R;

public class LayerListViewHolder extends RecyclerView.ViewHolder {

    public LayerBase item;
    public ImageView coverView;
    public ImageView hideIconView;
    public View frameView;
    public LayerListItemListener listener;
    /**
     * Cast to LayerStack in bind to reach the thumbnails map.
     */
    public EditorTool project = App.appRoot.editorPresenter().getTouchController();

    public LayerListViewHolder(View card)
    {
        super(card);

        coverView = card.findViewById(R.id.cover);
        hideIconView = card.findViewById(R.id.hideIcon);
        frameView = card.findViewById(R.id.frame);

        card.setOnClickListener(this::onCardClick);
        card.setOnLongClickListener(this::onCardLongClick);
    }

    public void onCardClick(View card)
    {
        int position = getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while the row is being removed or before its
        // position is known, and such clicks are dropped.
        if (position == RecyclerView.NO_POSITION) return;
        listener.selectItem(position);
    }

    public boolean onCardLongClick(View card)
    {
        int position = getAdapterPosition();
        // Returning true even when the position is unknown consumes the long press, so no click
        // follows it.
        if (position == RecyclerView.NO_POSITION) return true;
        listener.startDrag(position);

        return true;
    }

    public void bind(LayerBase item)
    {
        this.item = item;

        // The thumbnail is looked up by the LayerBase instance itself.
        coverView.setImageBitmap(((LayerStack) project).thumbnails.get(item));

        final boolean enabled = this.item.enabled;
        // The hide icon is shown only for a disabled layer.
        hideIconView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        coverView.setAlpha(enabled ? 1f : 0.5f);

        final boolean visible = this.item.visible;
        coverView.setAlpha(visible ? 1f : 0.5f);
        // A visible layer gets the active frame drawable.
        frameView.setBackgroundResource(visible ? R.drawable.layer_list_item_frame_active : R.drawable.layer_list_item_frame);

        // reveal the cover once the pending layout has run
        coverView.post(() -> coverView.setVisibility(View.VISIBLE));
    }
}
