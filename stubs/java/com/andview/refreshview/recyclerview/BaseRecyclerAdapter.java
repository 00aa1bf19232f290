package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for XRefreshView's BaseRecyclerAdapter (com.andview.refreshview). Subclasses supply the
 * rows through getAdapterItemCount and the three-argument create and bind methods; when a custom
 * load-more view is set, and is not hidden, it is shown as one extra row after a non-empty list.
 * That row's holder comes from getViewHolder and is never bound.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = -404;

    private View customLoadMoreView;

    /** Wraps the load-more view in a holder. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    /** The number of data rows, without the load-more row. */
    public abstract int getAdapterItemCount();

    public void setCustomLoadMoreView(View view) {
        this.customLoadMoreView = view;
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return showsFooter() && position == getAdapterItemCount() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (customLoadMoreView.getParent() != null) {
                ((ViewGroup) customLoadMoreView.getParent()).removeView(customLoadMoreView);
            }
            if (customLoadMoreView.getLayoutParams() == null) {
                customLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return getViewHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            return;
        }
        onBindViewHolder((VH) holder, position, true);
    }

    private boolean showsFooter() {
        return customLoadMoreView != null && customLoadMoreView.getVisibility() != View.GONE
                && getAdapterItemCount() > 0;
    }
}
