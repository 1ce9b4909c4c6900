// Stand-in for the Play Billing library's array-backed ImmutableList: the first n elements of an array.
package collect;

import com.google.android.gms.internal.play_billing.zzbt;

public class ArrayBackedList extends zzbt {
    public ArrayBackedList(Object[] items, int size) {
        super(items, size);
    }
}
