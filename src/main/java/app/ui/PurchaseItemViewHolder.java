/*
 * Row holder for the purchase list; it keeps the item binding, and the binding's root layout
 * becomes the holder's itemView.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CityItemBinding;

public final class PurchaseItemViewHolder extends RecyclerView.ViewHolder {
    public final CityItemBinding binding;

    public PurchaseItemViewHolder(CityItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
