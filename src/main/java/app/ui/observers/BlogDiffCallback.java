/*
 * Supplies list diffing for two item types chosen by kind. Posts count as the same item by id and
 * as unchanged by full equality. Shower records count as the same item by timestamp and as
 * unchanged when timestamp, temperature and duration all match.
 */
package app.ui.observers;

import androidx.recyclerview.widget.DiffUtil;

import app.repository.ShowerRecord;

import kotlin.jvm.internal.Intrinsics;

public final class BlogDiffCallback extends DiffUtil.ItemCallback {
    // 0 compares blog posts, any other value compares shower records
    public final int kind;

    public BlogDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                return Intrinsics.areEqual((BlogPost) oldItem, (BlogPost) newItem);
            }
        }
        ShowerRecord old = (ShowerRecord) oldItem;
        ShowerRecord newRec = (ShowerRecord) newItem;
        // Temperature is a nullable Float: two nulls match, a null against a value does not, and
        // otherwise the float values are compared.
        if (old.timestamp != newRec.timestamp) {
            return false;
        }
        Float oldTemp = old.temperature;
        Float newTemp = newRec.temperature;
        boolean sameTemp = oldTemp == null ? newTemp == null : newTemp != null && oldTemp.floatValue() == newTemp.floatValue();
        return sameTemp && old.duration == newRec.duration;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                return ((BlogPost) oldItem).id == ((BlogPost) newItem).id;
            }
        }
        // The timestamp acts as the record's identity, so two records with equal timestamps are
        // treated as one row.
        return ((ShowerRecord) oldItem).timestamp == ((ShowerRecord) newItem).timestamp;
    }
}
