package c.a.b.x0.f.openimage.pack;

import c.c.a.f;
import c.c.a.l.b;

import app.featured.texture.TextureInfo;

import java.util.List;

/**
 * Each method wraps its arguments in a command whose a() calls the same view method again, so the
 * call can be reapplied later.
 */
public class PackViewState extends c.c.a.l.a<PackView> implements PackView {


    @Override
    public void setFeatureTextures(List<TextureInfo> featureTextures) {
        SetFeatureTexturesCommand command = new SetFeatureTexturesCommand(featureTextures);
        // Let the command's strategy store it before it reaches the views
        e.a(command).a(e.a, command);

        // When this check is true, views are not called now and the second strategy step is
        // skipped.
        if (a()) {
            return;
        }

        for(PackView v : f) {
            v.setFeatureTextures(featureTextures);
        }

        // Runs only after every attached view has received the call.
        e.a(command).b(e.a, command);
    }

    @Override
    public void refreshFeatureTexture(int position) {
        RefreshFeatureTextureCommand command = new RefreshFeatureTextureCommand(position);
        e.a(command).a(e.a, command);

        if (a()) {
            return;
        }

        for(PackView v : f) {
            v.refreshFeatureTexture(position);
        }

        e.a(command).b(e.a, command);
    }

    @Override
    public void setPackName(String name) {
        SetPackNameCommand command = new SetPackNameCommand(name);
        e.a(command).a(e.a, command);

        if (a()) {
            return;
        }

        for(PackView v : f) {
            v.setPackName(name);
        }

        e.a(command).b(e.a, command);
    }

    public class SetFeatureTexturesCommand extends b {

        /**
         * The list is held by reference, so changes to it show up when the command is applied
         * again.
         */
        public final List<TextureInfo> featureTextures;

        public SetFeatureTexturesCommand(List<TextureInfo> textures) {
            super("setFeatureTextures", c.c.a.l.d.a.class);
            this.featureTextures = textures;
        }

        @Override
        public void a(f viewContract) {
            ((PackView) viewContract).setFeatureTextures(featureTextures);
        }
    }

    public class RefreshFeatureTextureCommand extends b {

        /**
         * Index into the list last passed to setFeatureTextures.
         */
        public final int featureIndex;

        public RefreshFeatureTextureCommand(int featureIndex) {
            super("refreshFeatureTexture", c.c.a.l.d.a.class);
            this.featureIndex = featureIndex;
        }

        @Override
        public void a(f viewContract) {
            ((PackView) viewContract).refreshFeatureTexture(featureIndex);
        }
    }

    public class SetPackNameCommand extends b {

        public final String packName;

        public SetPackNameCommand(String packName) {
            super("setPackName", c.c.a.l.d.a.class);
            this.packName = packName;
        }

        @Override
        public void a(f viewContract) {
            ((PackView) viewContract).setPackName(packName);
        }
    }

}
