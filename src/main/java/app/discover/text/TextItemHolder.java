/*
 * Holds one text label and reports taps on it to presenterListener as the holder's adapter
 * position.
 */
package app.discover.text;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.click.TextClickListener;

import com.norvero.abstracta.R;

public class TextItemHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView textView;
    public TextClickListener presenterListener;
    public int selectedBackground = -1;
    public int defaultBackground = -1;

    public TextItemHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.text);
        // The listener is read at tap time, so binding must have set it; during pending layout
        // changes the position can be RecyclerView.NO_POSITION.
        textView.setOnClickListener(v -> presenterListener.onItemClick(getAdapterPosition()));
    }
}
