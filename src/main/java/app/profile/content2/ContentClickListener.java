/*
 * Callback that receives the adapter position of a clicked profile content item.
 */
package app.profile.content2;

public interface ContentClickListener {

  void onContentClick(int position);
}
