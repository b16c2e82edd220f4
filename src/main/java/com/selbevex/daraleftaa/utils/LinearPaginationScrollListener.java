/*
 * Subclasses supply the loading and paging state. On every scroll event the listener reads the
 * layout manager's visible window and calls loadMoreItems once that window reaches the end of the
 * adapter.
 */
package com.selbevex.daraleftaa.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last item of the list comes into view, unless loading or at the
 * last page.
 */
public abstract class LinearPaginationScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public LinearPaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Example: 5 rows visible from position 15 of 20 gives 5 + 15 = 20 >= 20, so a load
        // starts. While isLoading is true, later scroll events do not fire it again. An empty list
        // reports position -1 and never triggers a load.
        if (!isLoading() && !isLastPage() && firstVisibleItemPosition >= 0
                && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
