/*
 * Keeps boolean tip flags in an in-memory map backed by a private SharedPreferences file; the two
 * flags read in the constructor default to true when absent.
 */
package app.resources2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class TipPreferences {

  public SharedPreferences preferences;

  public Map<String, Object> flags = new HashMap<>();

  public TipPreferences(Context context, String fileName) {
    preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    flags.put("showTapToChooseFontTip", preferences.getBoolean("showTapToChooseFontTip", true));
    flags.put("showScrollToApplyFontTip", preferences.getBoolean("showScrollToApplyFontTip", true));
  }

  public boolean getFlag(String flag) {
    try {
      // An unknown key yields null, whose unboxing throws; the catch then reads the file directly,
      // defaulting to false.
      return (boolean) flags.get(flag);
    } catch (Exception e) {
      return preferences.getBoolean(flag, false);
    }
  }

  public void setFlag(String flag, boolean value) {
    try {
      flags.put(flag, value);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putBoolean(flag, value);
      editor.apply();
    } catch (Exception e) {
    }
  }
}
