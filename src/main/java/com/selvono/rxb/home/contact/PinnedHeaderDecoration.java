/*
 * Draws a copy of the current section header over the top of a RecyclerView. Callers register a
 * creator for each view type. On each draw, the decoration walks back from the first visible
 * position to the nearest header and binds that item into a holder kept between frames. It then
 * lays the holder out to the list's width and draws it, shifted up once the next header reaches
 * it.
 */
package com.selvono.rxb.home.contact;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a group header on top of a list: the items whose view type is registered (and whose
 * creator agrees) are headers; the nearest header at or above the first visible item is drawn
 * pinned at the top, pushed up by the next header as it arrives.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    /** Decides whether the item at a position of a registered type is a header to pin. */
    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }

    /**
     * Creators keyed by view type; registering the same type twice keeps the later creator.
     */
    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();
    private RecyclerView.ViewHolder pinnedHolder;
    /**
     * The adapter position last bound into pinnedHolder; NO_POSITION forces a rebind on the next
     * draw.
     */
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private RecyclerView.Adapter<?> observedAdapter;
    /**
     * Any data change may move or alter the header item, so each callback drops the cached
     * position instead of working out what moved.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }
    };

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator creator) {
        creators.put(itemType, creator);
    }

    private boolean isHeader(RecyclerView parent, RecyclerView.Adapter<?> adapter, int position) {
        // A type with no creator is never a header; for a registered type, the creator decides.
        PinnedHeaderCreator creator = creators.get(adapter.getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0 || creators.size() == 0) {
            return;
        }
        // After an adapter swap, the first draw moves the observer to the new adapter, so the new
        // adapter's changes clear the cache and the old adapter stops notifying.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            pinnedPosition = RecyclerView.NO_POSITION;
        }
        // The walk goes back to 0, so if the first header is at 5, nothing is drawn while position
        // 3 is on top. A first child being removed reports -1, and then the loop does not run.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int header = RecyclerView.NO_POSITION;
        for (int p = first; p >= 0; p--) {
            if (isHeader(parent, adapter, p)) {
                header = p;
                break;
            }
        }
        if (header == RecyclerView.NO_POSITION) {
            return;
        }
        int type = adapter.getItemViewType(header);
        // A holder of another view type cannot show this header, so a new holder is created and
        // then bound.
        if (pinnedHolder == null || pinnedHolder.getItemViewType() != type) {
            pinnedHolder = adapter.createViewHolder(parent, type);
            pinnedPosition = RecyclerView.NO_POSITION;
        }
        if (pinnedPosition != header) {
            adapter.bindViewHolder(pinnedHolder, header);
            pinnedPosition = header;
        }
        View view = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed layout height is measured exactly. wrap_content and match_parent are negative,
        // so they measure unbounded and the header takes its content height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        int offset = 0;
        // Stops at the first later header. If that header's top is above the pinned copy's bottom,
        // say top 30 with a height of 48, the offset is -18 and the copy slides up 18 pixels.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > header && position != RecyclerView.NO_POSITION && isHeader(parent, adapter, position)) {
                if (child.getTop() < view.getMeasuredHeight()) {
                    offset = child.getTop() - view.getMeasuredHeight();
                }
                break;
            }
        }
        int save = canvas.save();
        // Draws inside the list's padding, then restores the canvas so later drawing is not
        // shifted.
        canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }
}
