/*
 * Moxy view for the discover screen: a presenter pushes data in through the DiscoverView methods
 * and this fragment turns it into lists, visibility changes and a linked description. App and user
 * items go into two horizontal lists whose taps call back into the presenter. Feed items fill a
 * two-column staggered grid whose adapter opens author profiles or store pages. onCreateView must
 * run before any view method, because each one goes through binding. refreshContent and
 * setShowAppNames also need setContent to have run first, since that is where appAdapter is
 * created.
 */
package com.norvero.abstracta.ui.fragments.discover;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import moxy.MvpAppCompatFragment;
import com.norvero.abstracta.R;

import java.util.List;

import androidx.recyclerview.widget.SimpleItemAnimator;
import app.resources2.model.AppEntry;
import app.resources2.model.DiscoverItem;
import app.resources2.click.TextClickListener;
import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.ui.binding.DiscoverBinding;
import app.discover.presenter.DiscoverPresenter;
import app.discover.presenter.DiscoverView;
import app.discover.feed.DiscoverListener;
import app.discover.feed.DiscoverMediaAdapter;
import app.discover.feed.DiscoverSpacingDecoration;
import app.discover.text.TextItem;
import app.discover.text.TextItemAdapter;
import app.discover.text.TextSpacingDecoration;
import app.support.common.util.display.metrics.DensityUtils;

public class DiscoverFragment extends MvpAppCompatFragment implements DiscoverView {
   public DiscoverBinding binding;
   public DiscoverPresenter presenter;
   /**
    * Stays null until the first setContent call, which creates it once and reuses it after that.
    */
   public DiscoverMediaAdapter appAdapter;

   @Override
   public void refreshContent() {
      // Rebinds every feed item, for example so a new showDiscoverAuthor value becomes visible.
      this.appAdapter.notifyDataSetChanged();
   }

   @Override
   public void setApps(List<TextItem> apps) {
      RecyclerView appsList = this.binding.appsList;
      this.getContext();
      // Orientation 0 is horizontal. Each call installs a new layout manager and a new adapter,
      // replacing any earlier ones.
      appsList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
      // A tap on an app item is sent to the presenter's selectDeveloper.
      TextClickListener listener = this.presenter::selectDeveloper;
      TextItemAdapter adapter = new TextItemAdapter(listener, R.layout.discover_app_item, R.drawable.discover_app_item_selected, R.drawable.discover_app_item_unselected);
      this.binding.appsList.setAdapter(adapter);
      // Clearing before adding makes the call replace the whole item list rather than append to
      // it.
      adapter.items.clear();
      adapter.items.addAll(apps);
      adapter.notifyDataSetChanged();
   }

   @Override
   public void setUsers(List<TextItem> users) {
      RecyclerView usersList = this.binding.usersList;
      this.getContext();
      usersList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
      // A tap on a user item is sent to the presenter's selectTag.
      TextClickListener listener = this.presenter::selectTag;
      TextItemAdapter adapter = new TextItemAdapter(listener, R.layout.discover_user_item, R.drawable.discover_user_item_selected, R.drawable.discover_user_item_unselected);
      this.binding.usersList.setAdapter(adapter);
      adapter.items.clear();
      adapter.items.addAll(users);
      adapter.notifyDataSetChanged();
   }

   @Override
   public void refreshAppItem(int appPosition) {
      // Only the single item at appPosition is rebound, with a null payload. The call does nothing
      // if setApps has not yet attached an adapter.
      if (this.binding.appsList.getAdapter() != null) {
         this.binding.appsList.getAdapter().notifyItemRangeChanged(appPosition, 1, null);
      }

   }

   @Override
   public void refreshUserItem(int userIndex) {
      // Same single-item refresh as refreshAppItem, applied to the users list.
      if (this.binding.usersList.getAdapter() != null) {
         this.binding.usersList.getAdapter().notifyItemRangeChanged(userIndex, 1, null);
      }

   }

   @Override
   public void setShowAppNames(boolean showAppNames) {
      // Only stores the flag. Items on screen change when they are next bound, for example after
      // refreshContent.
      this.appAdapter.showDiscoverAuthor = showAppNames;
   }

   @Override
   public void setCheckConnectionVisible(boolean visible) {
      // 0 is View.VISIBLE and 8 is View.GONE, so a hidden panel takes up no layout space.
      this.binding.connectionPanel.setVisibility(visible ? 0 : 8);
   }

   @Override
   public void setLoadingVisible(boolean visible) {
      // The content spinner and the filters spinner are always shown or hidden together.
      this.binding.contentLoading.setVisibility(visible ? 0 : 8);
      this.binding.filtersLoading.setVisibility(visible ? 0 : 8);
   }

   @Override
   public void setContent(List<DiscoverItem> items) {
      // Two spans with orientation 1, meaning a vertical two-column grid.
      this.binding.contentList.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
      if (this.appAdapter == null) {
         this.appAdapter = new DiscoverMediaAdapter(new DiscoverListener() {
            @Override
            public void onAuthorSelected(String author) {
               DiscoverPresenter presenter = DiscoverFragment.this.presenter;
               // Builds the profile URL by appending the author string to the site root.
               String url = "https://instagram.com/" + author;
               Uri uri = Uri.parse(url);
               Intent intent = new Intent("android.intent.action.VIEW", uri);
               // Limits the intent to the Instagram app. The fallback intent has no package, so
               // the system picks a handler; if that also fails, the exception escapes.
               intent.setPackage("com.instagram.android");
               try {
                  // Activities are started through the presenter's context, not the fragment's.
                  presenter.context.startActivity(intent);
               } catch (ActivityNotFoundException e) {
                  // no Instagram app installed, open the profile in a browser
                  Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                  presenter.context.startActivity(browserIntent);
               }
            }

            @Override
            public void onAppSelected(AppEntry app) {
               DiscoverPresenter presenter = DiscoverFragment.this.presenter;
               // An entry with an empty package name does nothing when tapped.
               if (!app.packageName.isEmpty()) {
                  try {
                     // Tries the market: scheme first; the catch below builds the web store URL
                     // from the same package name.
                     Intent intent = new Intent("android.intent.action.VIEW",
                             Uri.parse("market://details?id=" + app.packageName));
                     presenter.context.startActivity(intent);
                  } catch (ActivityNotFoundException e) {
                     // no store app installed, open the store page in a browser
                     Intent intent = new Intent("android.intent.action.VIEW",
                             Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(app.packageName)
                                     .toString()));
                     presenter.context.startActivity(intent);
                  }
               }
            }
         });
      }

      // The adapter is set again on every call, even though the same instance is reused.
      this.binding.contentList.setAdapter(this.appAdapter);
      DiscoverMediaAdapter adapter = this.appAdapter;
      adapter.items.clear();
      adapter.items.addAll(items);
      adapter.notifyDataSetChanged();
   }

   @Override
   public void setDescription(String rawText, String link) {
      // The string resource is a template; its @LINK and @TEXT markers are replaced before the
      // HTML is parsed.
      String descriptionText = this.getString(R.string.dicoverDescr).replace("@LINK", link).replace("@TEXT", rawText);
      Spanned source;
      // From API 24 fromHtml takes a flags argument, and 0 is the legacy mode. Older versions use
      // the one-argument form.
      if (Build.VERSION.SDK_INT >= 24) {
         source = Html.fromHtml(descriptionText, 0);
      } else {
         source = Html.fromHtml(descriptionText);
      }

      // The parsed text is copied into a mutable builder so that its URL spans can be replaced.
      SpannableStringBuilder builder = new SpannableStringBuilder(source);
      URLSpan[] spans = builder.getSpans(0, source.length(), URLSpan.class);
      int count = spans.length;

      for (int index = 0; index < count; ++index) {
         URLSpan span = spans[index];
         // Each URL span is passed to DensityUtils.makeLinkClickable, with the presenter's
         // openLink as the callback.
         DensityUtils.makeLinkClickable(builder, span, this.presenter::openLink);
      }

      this.binding.description.setText(builder);
      // Clickable spans only receive taps when the TextView uses LinkMovementMethod.
      this.binding.description.setMovementMethod(LinkMovementMethod.getInstance());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = DiscoverBinding.inflate(inflater);
      // The presenter is given to the layout binding. The two casts that follow turn off change
      // animations on the app and user lists, so single-item refreshes redraw without a
      // cross-fade. They throw unless those lists use a SimpleItemAnimator.
      this.binding.setPresenter(this.presenter);
      ((SimpleItemAnimator) this.binding.appsList.getItemAnimator()).setSupportsChangeAnimations(false);
      ((SimpleItemAnimator) this.binding.usersList.getItemAnimator()).setSupportsChangeAnimations(false);
      this.binding.contentList.addItemDecoration(new DiscoverSpacingDecoration());
      this.binding.appsList.addItemDecoration(new TextSpacingDecoration());
      DisplayMetrics displayMetrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      this.binding.contentLoading.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
      this.binding.filtersLoading.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
      return this.binding.getRoot();
   }

   @Override
   public void onMessage(Message message) {
      // Incoming messages are passed to MessageDispatcher with this fragment as the target.
      MessageDispatcher.dispatch(this, message);
   }
}
