/*
 * Holds the generated binding for one city row so an adapter can reach its views.
 */
package app.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CityItemBinding;

public final class CityViewHolder extends RecyclerView.ViewHolder {
    public final CityItemBinding binding;

    public CityViewHolder(CityItemBinding binding) {
        // The binding's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
    }
}
