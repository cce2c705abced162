/*
 * Holds the text view of one font row and the two text sizes read once from resources. Clicks on
 * that text view go to listener, with the bound fontItem and the holder's current adapter
 * position.
 */
package app.textedit.editor;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ResourceDimens;
import app.resources2.ResourceIds;

public class FontViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public int activeTextSize;
    public int inactiveTextSize;

    public FontItem fontItem;
    public FontItemListener listener;

    public FontViewHolder(View itemView) {
        super(itemView);

        Resources resources = itemView.getResources();

        activeTextSize = resources.getDimensionPixelSize(ResourceDimens.fontItemActiveSize);
        inactiveTextSize = resources.getDimensionPixelSize(ResourceDimens.fontItemInactiveSize);

        textView = (TextView) itemView.findViewById(ResourceIds.text);
        // listener and fontItem are read when the click happens, so a click before the adapter
        // assigns listener throws NullPointerException. getAdapterPosition can return
        // RecyclerView.NO_POSITION while the row is being removed.
        textView.setOnClickListener(view -> listener.onFontClick(fontItem, getAdapterPosition()));
    }

}
