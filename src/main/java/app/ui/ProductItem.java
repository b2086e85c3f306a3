/*
 * A selectable list entry that pairs a display title with a RevenueCat store product. Equality and
 * the hash are both based on these two fields, so equal pairs hash alike.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import com.revenuecat.purchases.models.StoreProduct;

public final class ProductItem extends SelectableItem {
    public final String title;
    public final StoreProduct storeProduct;

    public ProductItem(String str, StoreProduct storeProduct) {
        super();
        // Only the title is checked for null; the store product is stored as given.
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.storeProduct = storeProduct;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductItem)) {
            return false;
        }
        ProductItem Product = (ProductItem) obj;
        if (!Intrinsics.areEqual(this.title, Product.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storeProduct, Product.storeProduct)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The title hash is multiplied by 31 and the product hash added; for example, hashes 4 and
        // 7 give 131.
        return this.storeProduct.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "Product(title=" + this.title + ", storeProduct=" + this.storeProduct + ")";
    }
}
