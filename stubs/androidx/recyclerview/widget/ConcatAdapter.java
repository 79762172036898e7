/*
 * Stand-in for recyclerview 1.2's ConcatAdapter (the build has recyclerview 1.1): shows the given
 * adapters one after the other in one list. Each adapter keeps its own view types (they are mapped
 * to types of their own here), gets its own positions, and hears about the holders it created.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConcatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters;
    /** Global view type i stands for the pair (typeOwners[i], typeLocals[i]). */
    private final List<RecyclerView.Adapter> typeOwners = new ArrayList<>();
    private final List<Integer> typeLocals = new ArrayList<>();
    private final Map<RecyclerView.ViewHolder, RecyclerView.Adapter> holderOwners = new IdentityHashMap<>();

    @SafeVarargs
    public ConcatAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder>... adapters) {
        this(Arrays.asList(adapters));
    }

    public ConcatAdapter(List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters) {
        this.adapters = new ArrayList<>(adapters);
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : this.adapters) {
            adapter.registerAdapterDataObserver(new Forwarder(adapter));
        }
    }

    public List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> getAdapters() {
        return Collections.unmodifiableList(adapters);
    }

    /** Items before the given adapter's first one. */
    private int offsetOf(RecyclerView.Adapter adapter) {
        int offset = 0;
        for (RecyclerView.Adapter a : adapters) {
            if (a == adapter) {
                return offset;
            }
            offset += a.getItemCount();
        }
        throw new IllegalArgumentException("Not one of the concatenated adapters: " + adapter);
    }

    /** The adapter showing the given global position; local position in [0]. */
    private RecyclerView.Adapter ownerOf(int position, int[] local) {
        int offset = 0;
        for (RecyclerView.Adapter a : adapters) {
            int count = a.getItemCount();
            if (position < offset + count) {
                local[0] = position - offset;
                return a;
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("Position " + position + " is past the " + offset + " items");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter a : adapters) {
            count += a.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] local = new int[1];
        RecyclerView.Adapter owner = ownerOf(position, local);
        int localType = owner.getItemViewType(local[0]);
        for (int i = 0; i < typeOwners.size(); i++) {
            if (typeOwners.get(i) == owner && typeLocals.get(i) == localType) {
                return i;
            }
        }
        typeOwners.add(owner);
        typeLocals.add(localType);
        return typeOwners.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        int[] local = new int[1];
        return ownerOf(position, local).getItemId(local[0]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.Adapter owner = typeOwners.get(viewType);
        RecyclerView.ViewHolder holder = owner.onCreateViewHolder(parent, typeLocals.get(viewType));
        holderOwners.put(holder, owner);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int[] local = new int[1];
        RecyclerView.Adapter owner = ownerOf(position, local);
        holderOwners.put(holder, owner);
        owner.onBindViewHolder(holder, local[0], payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = holderOwners.get(holder);
        if (owner != null) {
            owner.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = holderOwners.get(holder);
        return owner != null && owner.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = holderOwners.get(holder);
        if (owner != null) {
            owner.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = holderOwners.get(holder);
        if (owner != null) {
            owner.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        for (RecyclerView.Adapter a : adapters) {
            a.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (RecyclerView.Adapter a : adapters) {
            a.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /** Hands one adapter's change notices on, shifted by the items in front of it. */
    private final class Forwarder extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter adapter;

        Forwarder(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = offsetOf(adapter);
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
            }
        }
    }
}
