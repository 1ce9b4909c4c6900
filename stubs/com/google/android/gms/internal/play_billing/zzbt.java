// Stand-in for the Play Billing library's internal ImmutableList (zzbt): a fixed, read-only list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Objects;

public class zzbt extends AbstractList {
    private final Object[] items;
    private final int size;

    public zzbt(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    // copy of a collection
    public static zzbt zzj(Collection collection) {
        Object[] copy = collection.toArray();
        return new zzbt(copy, copy.length);
    }

    // the empty list
    public static zzbt zzk() {
        return new zzbt(new Object[0], 0);
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, size);
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
