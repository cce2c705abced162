/*
 * Fragment that shows a discover screen: a two-column staggered grid of content plus two
 * horizontal chip rows, and it acts as the DiscoverView driven by an injected DiscoverPresenter.
 * onCreateView binds every view and listener, after which the presenter pushes data through
 * setContent, setApps and setUsers and later asks for single-row refreshes by index. Clicks flow
 * back to presenter methods, and the adapter callbacks start external activities through
 * presenter.context.
 */
package com.norvero.core.ui.discoverScreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.resources2.DrawableRes;
import app.shared.core.LayoutRes;
import app.resources2.ResourceIds;
import app.resources2.ResourceIds2;
import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.shared.core.model.AppEntry;
import app.shared.core.model.DiscoverItem;
import app.ui.ScreenType;
import app.discover2.AppCallbacks;
import app.discover2.AppItem;
import app.discover2.DiscoverPresenter;
import app.discover2.DiscoverView;
import app.discover2.ItemSpacingDecoration;
import app.discover2.StaggeredSpacingDecoration;
import app.discover2.TextItemAdapter;
import app.discover2.VideoItemAdapter;
import c.i.a.b.d.n.f;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.norvero.core.ui.settings.SettingsFragment;

import java.util.List;

/**
 * The view fields are assigned only in onCreateView, so the view methods below assume the layout
 * has already been inflated.
 */
public class DiscoverScreenFragment extends MvpAppCompatFragment implements
        DiscoverView {

    /**
     * Created and attached by the MVP library, so the fragment never constructs it itself.
     */
    @InjectPresenter
    public DiscoverPresenter presenter;

    public TextView descriptionView;
    public RecyclerView contentRecyclerView;
    /**
     * Created lazily on the first setContent call and reused afterwards; setShowAppNames and
     * refreshContent use it directly, so they need setContent to have run first.
     */
    public VideoItemAdapter contentAdapter;
    public RecyclerView appsRecyclerView;
    public RecyclerView usersRecyclerView;
    public View connectionCheckView;
    public ProgressBar contentLoadingBar;
    public ProgressBar filtersLoadingBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutRes.discover_screen, container, false);
        descriptionView = layout.findViewById(ResourceIds.description);
        contentRecyclerView = layout.findViewById(ResourceIds.contentRV);
        appsRecyclerView = layout.findViewById(ResourceIds.appsRV);
        usersRecyclerView = layout.findViewById(ResourceIds.usersRV);
        // Change animations are turned off so that notifyItemChanged in refreshAppItem and
        // refreshUserItem rebinds a chip in place instead of crossfading.
        SimpleItemAnimator appsItemAnimator = (SimpleItemAnimator) appsRecyclerView.getItemAnimator();
        appsItemAnimator.setSupportsChangeAnimations(false);
        SimpleItemAnimator usersItemAnimator = (SimpleItemAnimator) usersRecyclerView.getItemAnimator();
        usersItemAnimator.setSupportsChangeAnimations(false);
        // Retry simply asks the presenter to reload; the presenter decides whether the connection
        // view stays visible.
        layout.findViewById(ResourceIds.retryBtn).setOnClickListener((v) -> presenter.refresh());
        connectionCheckView = layout.findViewById(ResourceIds.checkConnection);
        contentRecyclerView.addItemDecoration(new StaggeredSpacingDecoration());
        appsRecyclerView.addItemDecoration(new ItemSpacingDecoration());

        final View startButton = layout.findViewById(ResourceIds.startBtn);
        startButton.setOnClickListener(this::onStartClick);

        final View extraButton = layout.findViewById(ResourceIds.extraBtn);
        extraButton.setOnClickListener(this::onExtraClick);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        contentLoadingBar = layout.findViewById(ResourceIds.contentLoading);
        filtersLoadingBar = layout.findViewById(ResourceIds.filtersLoading);
        // Both bars get the same multiply filter with opaque white, applied to their indeterminate
        // drawables.
        contentLoadingBar.getIndeterminateDrawable().setColorFilter(
                0xffffffff, PorterDuff.Mode.MULTIPLY);
        filtersLoadingBar.getIndeterminateDrawable().setColorFilter(
                0xffffffff, PorterDuff.Mode.MULTIPLY);
        return layout;
    }

    @Override
    public void setContent(List<DiscoverItem> content) {
        // A new layout manager is set on every call, so the grid always uses two vertical spans
        // whatever was set before.
        contentRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter and its callbacks are built once; later calls only swap the item list.
        if (contentAdapter == null) {
            contentAdapter = new VideoItemAdapter(
                    new AppCallbacks() {
                        @Override
                        public void openAuthor(@NonNull String name) {
                            // For example, the name "abc" gives the URL ending in "/abc", which is
                            // used for both the app intent and the browser fallback.
                            String url = "https://instagram.com/" + name;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // Restricting the intent to one package makes startActivity throw
                            // ActivityNotFoundException when that app is absent, which triggers
                            // the fallback below.
                            intent.setPackage("com.instagram.android");
                            try {
                                presenter.context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // Instagram app is not installed, open the profile in a browser
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                presenter.context.startActivity(browserIntent);
                            }
                        }

                        @Override
                        public void openApp(@NonNull AppEntry app) {
                            // An empty package name does nothing, since there is no store page to
                            // open.
                            if (!app.packageName.isEmpty()) {
                                try {
                                    // The market scheme is tried first so an installed store app
                                    // handles it; the https page is used only when no activity
                                    // resolves that scheme.
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + app.packageName));
                                    presenter.context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // No store app available, open the store page in a browser
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName));
                                    presenter.context.startActivity(intent);
                                }
                            }
                        }
                    });
        }
        contentRecyclerView.setAdapter(contentAdapter);
        // The list is cleared and refilled in place, then fully rebound, so an empty input leaves
        // an empty grid.
        contentAdapter.items.clear();
        contentAdapter.items.addAll(content);
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setApps(@NonNull List<AppItem> apps) {
        // Unlike setContent, each call here builds a fresh adapter, so indices passed to
        // refreshAppItem refer to the latest list.
        appsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Taps on an app chip are routed to presenter.selectAuthor, and the two drawables style
        // selected and unselected chips.
        TextItemAdapter adapter = new TextItemAdapter(
                presenter::selectAuthor, LayoutRes.discover_app_item,
                DrawableRes.discover_app_item_selected, DrawableRes.discover_app_item_unselected);
        appsRecyclerView.setAdapter(adapter);
        adapter.items.clear();
        adapter.items.addAll(apps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUsers(@NonNull List<AppItem> apps) {
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Taps on a user chip go to presenter.toggleAppFilter.
        TextItemAdapter adapter = new TextItemAdapter(
                presenter::toggleAppFilter, LayoutRes.discover_user_item,
                DrawableRes.discover_user_item_selected, DrawableRes.discover_user_item_unselected);
        usersRecyclerView.setAdapter(adapter);
        adapter.items.clear();
        adapter.items.addAll(apps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAppItem(int index) {
        // The null check keeps a refresh that arrives before setApps from failing.
        if (appsRecyclerView.getAdapter() != null) {
            appsRecyclerView.getAdapter().notifyItemChanged(index);
        }
    }

    @Override
    public void refreshUserItem(int index) {
        if (usersRecyclerView.getAdapter() != null) {
            usersRecyclerView.getAdapter().notifyItemChanged(index);
        }
    }

    @Override
    public void setShowAppNames(boolean show) {
        // The flag takes effect on the next bind, so a refreshContent call is needed to show the
        // change on visible items.
        contentAdapter.showAppName = show;
    }

    @Override
    public void setCheckConnectionVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        connectionCheckView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshContent() {
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDescription(String htmlText, String languageCode) {
        // @LINK is replaced before @TEXT, so any "@LINK" inside the inserted htmlText survives
        // unchanged; with languageCode "de", "x/@LINK" becomes "x/de".
        htmlText = getString(ResourceIds2.dicoverDescr).replace("@LINK", languageCode).replace("@TEXT", htmlText);

        Spanned text;
        // API 24 and later need the flags overload; older versions only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            text = Html.fromHtml(htmlText);
        }

        // A mutable builder is needed so the link spans found below can be changed on it.
        SpannableStringBuilder spanned = new SpannableStringBuilder(text);
        URLSpan[] array = spanned.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : array) {
            // Each URLSpan is passed with presenter::openLink as the handler.
            f.k1(spanned, span, presenter::openLink);
        }
        descriptionView.setText(spanned);
        // Without LinkMovementMethod the spans would be drawn but taps on them would not be
        // delivered.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        // Both bars are always shown or hidden together.
        contentLoadingBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        filtersLoadingBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessage(@NonNull Message message) {
        // Messages are handed to MessageDispatcher with this fragment as the target.
        MessageDispatcher.dispatch(this, message);
    }


    public void onStartClick(View view) {
        // Both buttons go through the library returned by presenter.settings; this one publishes
        // the main screen type.
        presenter.settings.getLibrary().publishScreen(ScreenType.mainScreen);
    }

    public void onExtraClick(View view) {
        // A new SettingsFragment instance is published on every click.
        presenter.settings.getLibrary().publishScreen(new SettingsFragment());
    }
}
