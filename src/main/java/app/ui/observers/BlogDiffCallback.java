package app.ui.observers;

import androidx.recyclerview.widget.q_2;

import app.repository.ShowerRecord;

import util.Checks;

public final class BlogDiffCallback extends q_2.e_2 {
    // 0 compares blog posts, any other value compares shower records
    public final int kind;

    public BlogDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                return Checks.areEqual((BlogPost) oldItem, (BlogPost) newItem);
            }
        }
        ShowerRecord old = (ShowerRecord) oldItem;
        ShowerRecord newRec = (ShowerRecord) newItem;
        if (old.id != newRec.id) {
            return false;
        }
        Float oldTemp = old.temp;
        Float newTemp = newRec.temp;
        // Null temps match only each other. Values compare as primitive floats, so NaN never
        // matches NaN and 0.0 matches -0.0.
        boolean sameTemp = oldTemp == null ? newTemp == null : newTemp != null && oldTemp.floatValue() == newTemp.floatValue();
        return sameTemp && old.time == newRec.time;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                return ((BlogPost) oldItem).id == ((BlogPost) newItem).id;
            }
        }
        return ((ShowerRecord) oldItem).id == ((ShowerRecord) newItem).id;
    }
}
