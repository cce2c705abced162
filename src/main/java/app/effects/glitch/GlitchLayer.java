/*
 * Describes one glitch layer: which set and grid cell it uses, its float uniform values and
 * opacity, plus a visibility flag exposed through LiveData.
 */
package app.effects.glitch;

import app.effects.texture.TextureInfo;

import com.norvero.abstracta.effects.glitch.GlitchSet;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;

public class GlitchLayer extends TextureInfo {

    public GlitchSet set;
    public int rowIndex;
    public int colIndex;
    public Map<String, Float> uniformValues;
    public float opacity = 0f;
    public MutableLiveData<Boolean> visibility = new MutableLiveData<>(false);

    public GlitchLayer(GlitchSet set, int row, int col, Map<String, Float> uniformValues) {
        this.set = set;
        this.rowIndex = row;
        this.colIndex = col;
        this.uniformValues = uniformValues;
    }

    public void setVisible(boolean v) {
        // postValue lets this be called off the main thread; observers see the change later, on
        // the main thread.
        visibility.postValue(v);
    }
}
