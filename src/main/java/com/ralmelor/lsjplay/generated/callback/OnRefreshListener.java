package com.ralmelor.lsjplay.generated.callback;

/**
 * Pull-to-refresh listener that hands each refresh to its binding with the number the binding
 * gave it.
 */
public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;
    /**
     * Each refresh view gets its own instance with a distinct sourceId.
     */
    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onRefresh() {
        // The binding tells which view refreshed only by sourceId, so the ids must stay distinct
        // within a layout.
        mListener._internalCallbackOnRefresh(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId );
    }
}
