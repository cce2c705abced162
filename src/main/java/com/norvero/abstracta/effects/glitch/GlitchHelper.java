/*
 * Builds one GlitchLayer per entry of each glitch group, shows a fixed subset of them, and redoes
 * visibility whenever the observed paid status reports success. The constructor fills effectsBySet
 * and allEffects for ABSTRACTA and then MIRROR before it subscribes. fillParams copies a layer's
 * set, row, uniform values and opacity into GlitchParams.
 */
package com.norvero.abstracta.effects.glitch;

import app.binding.EditorPresenter;
import app.effects.glitch.GlitchEffect;
import app.effects.glitch.GlitchLayer;
import app.effects.EffectParams;
import app.effects.texture.TextureEffect;
import app.effects.texture.TextureInfo;
import app.resources.Resource;

import app.resources.App2;
import com.norvero.abstracta.Billing;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GlitchHelper extends TextureEffect {

    /**
     * Rows of each set whose layers may be shown; MIRROR's empty set keeps all of its layers
     * hidden. Double-brace initialization makes this an anonymous HashMap subclass.
     */
    public static final Map<GlitchSet, Set<Integer>> enabledIndices = new HashMap<GlitchSet, Set<Integer>>() {{
        put(GlitchSet.ABSTRACTA, new HashSet<>(Arrays.asList(2, 5, 6, 8, 9, 13, 17, 18)));
        put(GlitchSet.MIRROR, new HashSet<>());
    }};

    public Map<GlitchSet, List<GlitchLayer>> effectsBySet = new HashMap<>();
    /**
     * Holds layers in creation order, so ABSTRACTA's come first; applyUnlockStatus counts
     * positions in this list.
     */
    public List<GlitchLayer> allEffects = new ArrayList<>();

    public GlitchHelper(EditorPresenter presenter) {
        super(presenter);

        Billing billing = (Billing) appContext.getState();
        // The purchase flag is read here but its value is not used
        if (billing.purchased.containsKey("unlock_all")) {
            billing.purchased.get("unlock_all").booleanValue();
        }
        addSetEffects(GlitchSet.ABSTRACTA);
        addSetEffects(GlitchSet.MIRROR);
        // Subscribing on the main thread happens after both sets are built, so the layers exist
        // when a status arrives.
        appContext.runOnMainThread(this::subscribeUnlockStatus);
    }

    @Override
    public void fillParams(TextureInfo info, EffectParams effectParams) {
        // Both casts throw ClassCastException unless the caller passes a GlitchLayer and a
        // GlitchParams.
        GlitchLayer layer = (GlitchLayer) info;
        GlitchParams params = (GlitchParams) effectParams;

        params.setSet(layer.set);
        params.setNumber(layer.rowIndex);
        params.setParams(layer.uniformValues);
        params.setTime(layer.opacity);
        params.setValue(0.5F);
    }

    public final void addSetEffects(GlitchSet set) {

        // A repeat call for the same set replaces its list here, while allEffects still keeps the
        // earlier layers.
        effectsBySet.put(set, new ArrayList<>());

        GlitchEffect effect = (GlitchEffect) appContext.getToolbarState().effects.get("glitchEffect");
        for (int i = 0; i < effect.glitchGroups.get(set).size(); i++) {
            GlitchLayer glitchLayer = new GlitchLayer(set, i, i, Collections.emptyMap());
            // For example, row 5 of ABSTRACTA starts visible and row 3 starts hidden.
            glitchLayer.setVisible(enabledIndices.get(set).contains(i));

            effectsBySet.get(set).add(glitchLayer);
            allEffects.add(glitchLayer);
        }
    }

    public void subscribeUnlockStatus() {
        App2.getAppComponent().appData().getPaidStatus()
                .observeForever(this::applyUnlockStatus);
    }

    public void applyUnlockStatus(Resource<Boolean> status) {
        if (status.status == Status.SUCCESS) {
            int i = 0;
            for (GlitchLayer layer : allEffects) {
                Set<Integer> indices = enabledIndices.get(layer.set);
                // i is the position in allEffects, which for ABSTRACTA layers equals the loop
                // index they were built with. A true data hides every layer, false shows those
                // whose position is enabled, and non-SUCCESS statuses change nothing.
                boolean visible = indices.contains(i++) && !status.data;
                layer.setVisible(visible);
            }
        }
    }
}
