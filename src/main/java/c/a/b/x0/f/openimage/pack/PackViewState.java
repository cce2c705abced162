/*
 * Turns each PackView call into a command and forwards it to every attached view. Every command
 * uses AddToEndStrategy, so commands are kept in the order they were issued and replayed to a view
 * that attaches later. A recreated fragment therefore gets the textures, each refresh and the
 * title in sequence. Each command stores its argument in a final field so it can be replayed
 * without the presenter.
 */
package c.a.b.x0.f.openimage.pack;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import app.featured.texture.TextureInfo;

import java.util.List;

public class PackViewState extends MvpViewState<PackView> implements PackView {


    @Override
    public void setFeatureTextures(List<TextureInfo> featureTextures) {
        SetFeatureTexturesCommand command = new SetFeatureTexturesCommand(featureTextures);
        // Let the command's strategy store it before it reaches the views
        viewCommands.beforeApply(command);

        // With no view attached the method stops here. The command was already queued by
        // beforeApply, so the next view to attach still receives it, but afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for(PackView v : views) {
            v.setFeatureTextures(featureTextures);
        }

        // Lets the strategy act once every attached view has seen the command.
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshFeatureTexture(int position) {
        // Each refresh is its own queued command: three downloads queue three commands, and all
        // three replay on reattach.
        RefreshFeatureTextureCommand command = new RefreshFeatureTextureCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(PackView v : views) {
            v.refreshFeatureTexture(position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPackName(String name) {
        SetPackNameCommand command = new SetPackNameCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(PackView v : views) {
            v.setPackName(name);
        }

        viewCommands.afterApply(command);
    }

    public class SetFeatureTexturesCommand extends ViewCommand<PackView> {

        public final List<TextureInfo> featureTextures;

        public SetFeatureTexturesCommand(List<TextureInfo> textures) {
            // The first argument is the command's label; the list reference is kept as passed.
            super("setFeatureTextures", AddToEndStrategy.class);
            this.featureTextures = textures;
        }

        @Override
        public void apply(PackView viewContract) {
            ((PackView) viewContract).setFeatureTextures(featureTextures);
        }
    }

    public class RefreshFeatureTextureCommand extends ViewCommand<PackView> {

        /**
         * Row index taken from the presenter's id-to-position map.
         */
        public final int featureIndex;

        public RefreshFeatureTextureCommand(int featureIndex) {
            super("refreshFeatureTexture", AddToEndStrategy.class);
            this.featureIndex = featureIndex;
        }

        @Override
        public void apply(PackView viewContract) {
            ((PackView) viewContract).refreshFeatureTexture(featureIndex);
        }
    }

    public class SetPackNameCommand extends ViewCommand<PackView> {

        public final String packName;

        public SetPackNameCommand(String packName) {
            // Like the other commands, this one is appended to the end of the queue, so the last
            // title set is the last one replayed.
            super("setPackName", AddToEndStrategy.class);
            this.packName = packName;
        }

        @Override
        public void apply(PackView viewContract) {
            ((PackView) viewContract).setPackName(packName);
        }
    }

}
