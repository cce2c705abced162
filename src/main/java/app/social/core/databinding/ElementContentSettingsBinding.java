package app.social.core.databinding;

import android.view.View;

import app.social.core.R;

/** Binding of element_content_settings: the post settings panel with its delete button. */
public class ElementContentSettingsBinding extends SimpleBinding {
    public final View deleteButton;

    ElementContentSettingsBinding(View root) {
        super(root);
        deleteButton = root.findViewById(R.id.deleteButton);
    }
}
