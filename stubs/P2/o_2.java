// Stand-in for the Kotlin runtime's read-only list view of an array.
package P2;

import java.util.AbstractList;

public final class o_2 extends AbstractList {
    public final Object[] a;

    public o_2(Object[] values) {
        this.a = values;
    }

    @Override
    public Object get(int index) {
        return a[index];
    }

    @Override
    public int size() {
        return a.length;
    }
}
