/*
 * Shows a loading spinner and a message text taken from the "loadingMsg" fragment argument. The
 * message is empty when there are no arguments or no such key.
 */
package com.norvero.core.ui.loading;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.ResourceIds;
import com.norvero.abstracta.R;
import moxy.MvpView;

import moxy.MvpAppCompatFragment;

public class LoadingFragment extends MvpAppCompatFragment implements MvpView {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.loading_layout, container, false);
        // Stays empty when no arguments were given, and getString's default also covers a missing
        // key.
        String msg = "";
        Bundle args = getArguments();
        if(args != null){
            msg = args.getString("loadingMsg", "");
        }

        ProgressBar loadingBar = v.findViewById(ResourceIds.loadingBar);
        loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        AppCompatTextView msgTV = v.findViewById(ResourceIds.msg);
        msgTV.setText(msg);
        return v;
    }
}
