package app.ui.crop;

import app.editor.core.document.Document;
import app.messages.base.MessageListener;

import c.c.a.f;

import com.norvero.core.ui.views.CropView;

/**
 * Crop screen contract. CropViewProxy mirrors every method, so a new method needs a matching proxy
 * method and command.
 */
public interface CropScreenView extends f, MessageListener {
    void setCropViewAR(CropView.AspectRatio aspectRatio);
    void loadImage(Document image);
    void setARItemActive(CropView.AspectRatio aspectRatio, boolean active);
}
