/*
 * Abstract binding for the onboarding text page. Its constructor takes two Guidelines and keeps
 * neither, so the class exposes no views of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public abstract class OnboardingTextPageBinding extends ViewDataBinding {
public OnboardingTextPageBinding(Object obj, View view, int i, Guideline guideline, Guideline guideline2) {
super(obj, view, i);
}

public static OnboardingTextPageBinding inflate(LayoutInflater layoutInflater) {
// Inflates the layout unattached with the default binding component; the caller adds the root
// view.
return (OnboardingTextPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_onborading_text_page, null, false, DataBindingUtil.getDefaultComponent());
}
}
