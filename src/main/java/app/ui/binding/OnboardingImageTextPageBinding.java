/*
 * Abstract binding for the onboarding page with an image and a title text; the Guideline passed to
 * the constructor is not kept. inflate builds the layout with no parent and the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public abstract class OnboardingImageTextPageBinding extends ViewDataBinding {
public final ImageView image;
public final TextView title;

public OnboardingImageTextPageBinding(Object obj, View view, int i, ImageView imageView, Guideline guideline, TextView textView) {
super(obj, view, i);
this.image = imageView;
this.title = textView;
}

public static OnboardingImageTextPageBinding inflate(LayoutInflater layoutInflater) {
// The view is not attached to a parent, so the caller must add the root view itself.
return (OnboardingImageTextPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_onboarding_image_text_page, null, false, DataBindingUtil.getDefaultComponent());
}
}
