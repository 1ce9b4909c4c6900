/*
 * Holds fixed int arrays as public static constants. The class is abstract and has no other
 * members, so it is only a place to read these arrays from.
 */
package app.teldelix.res;

public abstract class StyleableIds {
    /**
     * ViewAttrs and InsetAttrs both begin with the same value; the other arrays share no values
     * with each other.
     */
    public static final int[] ViewAttrs = new int[]{
            16843173,
            16843551,
            16844359,
            2130903089,
            2130903753,
    };

    public static final int[] ButtonAttrs = new int[]{
            2130903623,
            2130903624,
            2130903625,
            2130903626,
            2130903627,
            2130903628,
            2130903629,
    };

    public static final int[] ToolbarAttrs = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903621,
            2130903630,
            2130903631,
            2130903632,
            2130904443,
    };

    public static final int[] ThemeAttrs = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
    };

    /**
     * InsetAttrs holds two values; the trailing comma and blank line add no element.
     */
    public static final int[] InsetAttrs = new int[]{
            16843173,
            16844052,

    };
}
