package b3;

import java.io.Serializable;

/**
 * Base class for references to declarations, holding the receiver and the owner class.
 */
public abstract class b_2 implements f3.a_2, Serializable {
    /**
     * Transient, so serialization skips it and a deserialized instance comes back with it null,
     * whatever it held before.
     */
    public transient f3.a_2 a;

    public final Object b;

    public final Class c;
    public final String d;
    public final String k;
    public final boolean l;

    public b_2(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.b = (receiver);
        this.c = owner;
        this.d = name;
        this.k = signature;
        this.l = isTopLevel;
    }

    // Top-level owners are wrapped directly, other owners go through m_2
    public final c_2 a() {
        if (l) {
            return new j_2(c);
        }
        return m_2.a(c);
    }
}
