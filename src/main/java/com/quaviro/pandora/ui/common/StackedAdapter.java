package com.quaviro.pandora.ui.common;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the items of several adapters one after the other in one list (the anime's details, then
 * its reviews): the part of recyclerview 1.2's ConcatAdapter that the anime screen needs, which
 * the recyclerview 1.1 of this build lacks. Each item is created, bound and recycled by the adapter
 * it comes from, so the adapters' view types must not overlap (Epoxy's are layout ids). The parts'
 * changes are passed on, shifted by the items before them, while a list shows this adapter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StackedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter[] parts;
    private final RecyclerView.AdapterDataObserver[] forwarders;
    private final SparseArray<RecyclerView.Adapter> ownerOfType = new SparseArray<>();

    public StackedAdapter(RecyclerView.Adapter<?>... parts) {
        this.parts = parts;
        this.forwarders = new RecyclerView.AdapterDataObserver[parts.length];
        boolean stableIds = true;
        for (int i = 0; i < parts.length; i++) {
            forwarders[i] = new Forwarder(i);
            stableIds &= parts[i].hasStableIds();
        }
        setHasStableIds(stableIds);
    }

    /** The index of the part that shows [position], and (in offset[0]) its first position. */
    private int partAt(int position, int[] offset) {
        int start = 0;
        for (int i = 0; i < parts.length; i++) {
            int count = parts[i].getItemCount();
            if (position < start + count) {
                offset[0] = start;
                return i;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    private int startOf(int part) {
        int start = 0;
        for (int i = 0; i < part; i++) {
            start += parts[i].getItemCount();
        }
        return start;
    }

    @Override
    public int getItemCount() {
        return startOf(parts.length);
    }

    @Override
    public int getItemViewType(int position) {
        int[] offset = new int[1];
        RecyclerView.Adapter part = parts[partAt(position, offset)];
        int viewType = part.getItemViewType(position - offset[0]);
        ownerOfType.put(viewType, part);
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        int[] offset = new int[1];
        return parts[partAt(position, offset)].getItemId(position - offset[0]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ownerOfType.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] offset = new int[1];
        parts[partAt(position, offset)].onBindViewHolder(holder, position - offset[0]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int[] offset = new int[1];
        parts[partAt(position, offset)].onBindViewHolder(holder, position - offset[0], payloads);
    }

    private RecyclerView.Adapter ownerOf(RecyclerView.ViewHolder holder) {
        return ownerOfType.get(holder.getItemViewType());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ownerOf(holder).onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return ownerOf(holder).onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ownerOf(holder).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ownerOf(holder).onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        for (RecyclerView.Adapter part : parts) {
            part.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        for (RecyclerView.Adapter part : parts) {
            part.onDetachedFromRecyclerView(recyclerView);
        }
    }

    // The parts are followed only while something (a list) follows this adapter.
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        if (!hasObservers()) {
            for (int i = 0; i < parts.length; i++) {
                parts[i].registerAdapterDataObserver(forwarders[i]);
            }
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        if (!hasObservers()) {
            for (int i = 0; i < parts.length; i++) {
                parts[i].unregisterAdapterDataObserver(forwarders[i]);
            }
        }
    }

    /** Passes one part's changes on at that part's place in the whole list. */
    private final class Forwarder extends RecyclerView.AdapterDataObserver {
        private final int part;

        Forwarder(int part) {
            this.part = part;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(startOf(part) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(startOf(part) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(startOf(part) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(startOf(part) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView moves one item at a time.
            notifyItemMoved(startOf(part) + fromPosition, startOf(part) + toPosition);
        }
    }
}
