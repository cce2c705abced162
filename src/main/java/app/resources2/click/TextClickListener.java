package app.resources2.click;

/**
 * A tap on a text chip; position is the chip's adapter position.
 */
public interface TextClickListener {
    void onItemClick(int position);
}
