// Stand-in for the Kotlin runtime's class reference used when Kotlin reflection is absent.
package b3;

public final class d_2 implements c_2 {
    public final Class a;

    public d_2(Class jClass) {
        this.a = jClass;
    }

    @Override
    public final Class a() {
        return a;
    }
}
