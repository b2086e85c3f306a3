/*
 * Shows one row per LanguageItem: each row's flag, name and check mark come from its item, and the
 * row's selected state follows isSelected. A tap hands the row's index to listener, which is set
 * after construction and may stay null. The adapter changes no item itself.
 */
package languages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import free.vpn.unlimited.fast.R;
import kotlin.jvm.functions.Function1;

/** The rows of the language screen: flag, name and a mark on the selected one; a tap reports the row's index. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * This is a raw list, so each element must be a LanguageItem, or the cast in onBindViewHolder
     * throws.
     */
    public final List items;
    public Function1 listener;

    public LanguageAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = (LanguageItem) items.get(position);
        holder.flag.setImageResource(item.icon);
        holder.name.setText(item.label);
        holder.selected.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(item.isSelected);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The index is read when the row is tapped, not when it was bound, so a row that
                // moved since binding still reports where it is now. While the row is being
                // removed, the index can be NO_POSITION (-1).
                listener.invoke(holder.getAdapterPosition());
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final ImageView selected;

        Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.iv_flag);
            name = view.findViewById(R.id.tv_name);
            selected = view.findViewById(R.id.iv_selected);
        }
    }
}
