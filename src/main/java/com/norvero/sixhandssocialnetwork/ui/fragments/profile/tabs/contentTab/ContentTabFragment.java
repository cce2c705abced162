/*
 * Shows the viewed profile's content items in a list that loads further pages as the user scrolls
 * and reloads on pull-to-refresh. The fragment takes the SnProfileViewModel scoped to its parent
 * fragment, sets a ProfileContentAdapter on the list and observes the model's contentLiveData.
 * Each Resource update goes through that observer, which either merges the new list into the
 * adapter with a diff via showContent or toggles the progress layout and the no-connection text.
 * Scrolling to the end and pulling to refresh both call into the model's UserData.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.contentTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social.core.R;
import app.resources.Resource;
import app.social.core.databinding.ContentTabBinding;
import app.profile.tabs.ProfileTabListener;
import app.profile.content2.ProfileContentAdapter;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab.BottomMarginDecoration;
import app.ui.util.ViewUtils;

import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ProfileTabListener so the parent can call refresh(); the rest of the tab's behaviour
 * comes from the parent-scoped SnProfileViewModel.
 */
public final class ContentTabFragment extends Fragment implements ProfileTabListener {
    /**
     * Set in onCreateView; refresh tolerates it being null, while every other reader in this class
     * throws UninitializedPropertyAccessException.
     */
    public ContentTabBinding binding;
    public SnProfileViewModel vm;

    /**
     * Static bridge the content observer uses for status ordinal 0; it forwards the list to
     * showContent unchanged.
     */
    public static final void applyContent(ContentTabFragment fragment, List list) {
        fragment.showContent(list);
    }

    @Override
    public void refresh() {
        ContentTabBinding contentTabBinding = this.binding;
        if (contentTabBinding != null) {
            if (contentTabBinding != null) {
                RecyclerView recyclerView = contentTabBinding.contentRV;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.contentRV");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Hides the full-screen progress layout; both showContent paths and the observer's ordinal 1
     * branch call it.
     */
    public final void hideProgress() {
        ContentTabBinding contentTabBinding = this.binding;
        if (contentTabBinding != null) {
            ViewGroup viewGroup = contentTabBinding.progressLayout;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "binding.progressLayout");
            viewGroup.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Merges a new list into the ProfileContentAdapter, or clears the adapter when list is null;
     * either way the progress layout ends hidden.
     */
    public final void showContent(List<Content> list) {
        if (list != null) {
            ContentTabBinding contentTabBinding = this.binding;
            if (contentTabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = contentTabBinding.contentRV;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.contentRV");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!(adapter instanceof ProfileContentAdapter)) {
                adapter = null;
            }
            ProfileContentAdapter profileContentAdapter = (ProfileContentAdapter) adapter;
            Unit result;
            if (profileContentAdapter != null) {
                ViewUtils.Companion companion = ViewUtils.Companion;
                // Order matters: the diff reads the adapter's current items here, and setItems
                // replaces them on the next line.
                DiffUtil.DiffResult calculateDiff = companion.calculateDiff(profileContentAdapter.items, list);
                profileContentAdapter.setItems(list);
                calculateDiff.dispatchUpdatesTo(profileContentAdapter);
                ContentTabBinding contentTabBinding2 = this.binding;
                if (contentTabBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView2 = contentTabBinding2.contentRV;
                // RecyclerView caches item offsets, so the decoration has to run again when the
                // end of the list moves. Example: when the list grows from 10 to 20 items,
                // positions 8 and 9 drop their margin and 18 and 19 gain it.
                recyclerView2.invalidateItemDecorations();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // result stays null only when no ProfileContentAdapter is set, which sends even a
            // non-null list into the clearing path below.
            if (result != null) {
                hideProgress();
                return;
            }
        }
        // Reached for a null list or a missing adapter: items are cleared in place and fully
        // re-bound, with no diff.
        ContentTabBinding contentTabBinding3 = this.binding;
        if (contentTabBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView3 = contentTabBinding3.contentRV;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "binding.contentRV");
        RecyclerView.Adapter adapter2 = recyclerView3.getAdapter();
        if (!(adapter2 instanceof ProfileContentAdapter)) {
            adapter2 = null;
        }
        ProfileContentAdapter profileContentAdapter2 = (ProfileContentAdapter) adapter2;
        if (profileContentAdapter2 != null) {
            profileContentAdapter2.items.clear();
            profileContentAdapter2.notifyDataSetChanged();
        }
        hideProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        ContentTabBinding inflated = ContentTabBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "FragmentSnProfileContentBinding.inflate(inflater)");
        this.binding = inflated;
        ViewUtils.Companion companion = ViewUtils.Companion;
        ProgressBar progressBar = inflated.progress;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.progress");
        companion.tintIndeterminateProgress(progressBar, -1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.snProfileContentBottomMargin);
        ContentTabBinding contentTabBinding = this.binding;
        if (contentTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Uses the same dimension and decoration class as the collections tab, imported from that
        // package.
        contentTabBinding.contentRV.addItemDecoration(new BottomMarginDecoration(dimensionPixelSize));
        ContentTabBinding contentTabBinding2 = this.binding;
        if (contentTabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Runs on every scroll callback, so nextContentPage is called again on each event while
        // the last item stays visible. An empty adapter, or a layout manager that is not a
        // StaggeredGridLayoutManager, does nothing.
        contentTabBinding2.contentRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                ContentTabBinding scrollBinding = ContentTabFragment.this.binding;
                if (scrollBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView contentRV = scrollBinding.contentRV;
                Intrinsics.checkExpressionValueIsNotNull(contentRV, "binding.contentRV");
                RecyclerView.Adapter adapter = contentRV.getAdapter();
                if (adapter != null) {
                    int itemCount = adapter.getItemCount();
                    if (itemCount != 0) {
                        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) (!(layoutManager instanceof StaggeredGridLayoutManager)
                                ? null : layoutManager);
                        if (manager != null) {
                            int spanCount = manager.getSpanCount();
                            // findLastVisibleItemPositions fills one entry per span. Example:
                            // spanCount 2, itemCount 30, positions [29, 28] gives one call; the
                            // loop does not stop at the first match, so each span showing the last
                            // index adds a call.
                            int[] positions = new int[spanCount];
                            manager.findLastVisibleItemPositions(positions);
                            // Requests the next page when a span has reached the last item.
                            for (int i = 0; i < spanCount; i++) {
                                if (positions[i] == itemCount - 1) {
                                    SnProfileViewModel scrollVm = ContentTabFragment.this.vm;
                                    if (scrollVm == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                                        throw null;
                                    }
                                    // An unset userData on the model throws
                                    // UninitializedPropertyAccessException here.
                                    UserData userData = scrollVm.userData;
                                    if (userData == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("userData");
                                        throw null;
                                    }
                                    userData.nextContentPage();
                                }
                            }
                        }
                    }
                }
            }
        });
        Fragment fragment = requireParentFragment();
        // Scoped to the parent fragment, so this tab shares the view model, its contentLiveData
        // and its userData with the parent and with any sibling that asks the same parent.
        ViewModel viewModel = new ViewModelProvider(fragment).get(SnProfileViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(requir…ileViewModel::class.java)");
        this.vm = (SnProfileViewModel) viewModel;
        ContentTabBinding contentTabBinding3 = this.binding;
        if (contentTabBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = contentTabBinding3.contentRV;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.contentRV");
        SnProfileViewModel snProfileViewModel = this.vm;
        if (snProfileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        recyclerView.setAdapter(new ProfileContentAdapter(snProfileViewModel));
        SnProfileViewModel snProfileViewModel2 = this.vm;
        if (snProfileViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        LiveData contentLiveData = snProfileViewModel2.contentLiveData;
        // An unset contentLiveData throws here, so the model must create it before this view is
        // built.
        if (contentLiveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentLiveData");
            throw null;
        }
        // Observed with the view lifecycle. Each Resource is routed by status ordinal: 0 hands the
        // data list to showContent, 1 reads the data together with the error, and 2 shows the
        // progress layout while the list is empty.
        contentLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ContentTabFragment contentTabFragment = ContentTabFragment.this;
                            ContentTabBinding loadingBinding = contentTabFragment.binding;
                            if (loadingBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView contentRV = loadingBinding.contentRV;
                            Intrinsics.checkExpressionValueIsNotNull(contentRV, "binding.contentRV");
                            RecyclerView.Adapter adapter = contentRV.getAdapter();
                            // The progress layout only covers an empty list, so loading further
                            // pages leaves the visible items in place; the no-connection text is
                            // hidden while it shows.
                            if (adapter != null && adapter.getItemCount() == 0) {
                                ContentTabBinding loadingBinding2 = contentTabFragment.binding;
                                if (loadingBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewGroup viewGroup = loadingBinding2.progressLayout;
                                Intrinsics.checkExpressionValueIsNotNull(viewGroup, "binding.progressLayout");
                                viewGroup.setVisibility(View.VISIBLE);
                                ContentTabBinding loadingBinding3 = contentTabFragment.binding;
                                if (loadingBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView textView = loadingBinding3.noInternetConnection;
                                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.noInternetConnection");
                                textView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ContentTabFragment contentTabFragment2 = ContentTabFragment.this;
                        List list = (List) resource.data;
                        Throwable th = resource.error;
                        ContentTabBinding errorBinding = contentTabFragment2.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView2 = errorBinding.contentRV;
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "binding.contentRV");
                        RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                        // Data is applied here only to an empty adapter: a non-empty list is
                        // merged, a null list goes through showContent's clearing path, and an
                        // empty list is skipped.
                        if (adapter2 != null && adapter2.getItemCount() == 0 && (list == null || list.size() != 0)) {
                            contentTabFragment2.showContent(list);
                        }
                        if (th != null) {
                            // The throwable is printed, not rethrown, so the observer keeps
                            // running.
                            th.printStackTrace();
                        }
                        ContentTabBinding errorBinding2 = contentTabFragment2.binding;
                        if (errorBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView3 = errorBinding2.contentRV;
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "binding.contentRV");
                        RecyclerView.Adapter adapter3 = recyclerView3.getAdapter();
                        // Progress is hidden here only when the list has items or there is no
                        // adapter. With an empty adapter it stays as showContent or the loading
                        // branch left it, e.g. still visible after an empty list was skipped.
                        if (adapter3 == null || adapter3.getItemCount() != 0) {
                            contentTabFragment2.hideProgress();
                        }
                        ContentTabBinding errorBinding3 = contentTabFragment2.binding;
                        if (errorBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView4 = errorBinding3.contentRV;
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "binding.contentRV");
                        RecyclerView.Adapter adapter4 = recyclerView4.getAdapter();
                        // While the list is still empty this branch needs a non-null error: a null
                        // th throws a NullPointerException before isNetworkError runs. Only a
                        // network error makes the no-connection text visible; other errors leave
                        // it as it is.
                        if (adapter4 != null && adapter4.getItemCount() == 0) {
                            ViewUtils.Companion utils = ViewUtils.Companion;
                            if (th == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (utils.isNetworkError(th)) {
                                ContentTabBinding errorBinding4 = contentTabFragment2.binding;
                                if (errorBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView textView2 = errorBinding4.noInternetConnection;
                                Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.noInternetConnection");
                                textView2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    ContentTabFragment.applyContent(ContentTabFragment.this, (List) resource.data);
                }
            }
        });
        ContentTabBinding contentTabBinding4 = this.binding;
        if (contentTabBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        contentTabBinding4.swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SnProfileViewModel refreshVm = ContentTabFragment.this.vm;
                if (refreshVm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                UserData userData = refreshVm.userData;
                if (userData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userData");
                    throw null;
                }
                Resource d = userData.contentPagesLiveData.getValue();
                // Reloads unless a page is loading while content is already present.
                if ((d != null ? d.status : null) != Status.LOADING || userData.contents.isEmpty()) {
                    // Example: no value yet, or any status other than LOADING, reloads; LOADING
                    // with an empty contents list also reloads; only LOADING with contents present
                    // skips. reset always runs before nextContentPage.
                    userData.reset();
                    userData.nextContentPage();
                }
                ContentTabBinding refreshBinding = ContentTabFragment.this.binding;
                if (refreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwipeRefreshLayout swipeRefreshLayout = refreshBinding.swipeToRefresh;
                Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "binding.swipeToRefresh");
                // The pull indicator is stopped at once whether or not a reload started; load
                // feedback comes only from the observer's progress layout.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        ViewDataBinding contentTabBinding5 = this.binding;
        if (contentTabBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return contentTabBinding5.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
