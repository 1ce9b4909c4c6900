/*
 * Checks that LogItem survives a Parcel round trip for types 1 to 5, and that an item with an
 * unknown type fails in both directions. It also checks how messages are formatted with a Context
 * and without one, covering both resource-based and plain-text items.
 */
package bbv.avdev.teldelix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bbv.avdev.teldelix.R;

@RunWith(RobolectricTestRunner.class)
public class LogItemTest {
    static LogItem roundTrip(LogItem item) {
        Parcel p = Parcel.obtain();
        try {
            item.writeToParcel(p, 0);
            // Rewinding is needed because writing leaves the position at the end, where a read
            // would find no data. The recycle in finally returns the Parcel even when the read
            // throws.
            p.setDataPosition(0);
            return LogItem.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    @Test
    public void everyTypeSurvivesAParcel() {
        // For each type, both forms must come back intact. The resource form must be equal with
        // its type kept, and the text form must keep its message and type with null args.
        for (int type = 1; type <= 5; type++) {
            LogItem res = new LogItem(new Object[]{"a", 7}, type, R.string.app_title);
            res.mSequenceNumber = type;
            LogItem back = roundTrip(res);
            assertEquals(res, back);
            assertEquals(type, back.mType);
            LogItem text = roundTrip(new LogItem(type, "line " + type));
            assertEquals("line " + type, text.mMessage);
            assertNull(text.mArgs);
            assertEquals(type, text.mType);
        }
        // The type takes part in equality: the same message "x" under types 1 and 2 is not equal.
        assertNotEquals(new LogItem(1, "x"), roundTrip(new LogItem(2, "x")));
        assertEquals(3, LogItem.CREATOR.newArray(3).length);
    }

    @Test
    public void itemsWithoutAKnownTypeCannotBeParcelled() {
        // A default-constructed item and one of type 6 both throw NullPointerException when
        // written.
        for (LogItem item : new LogItem[]{new LogItem(), new LogItem(6, "x")}) {
            try {
                roundTrip(item);
                fail();
            } catch (NullPointerException expected) {
            }
        }
        // Builds a parcel by hand in the order the creator reads it. The final int 9 is refused
        // with IllegalArgumentException.
        Parcel p = Parcel.obtain();
        p.writeArray(null);
        p.writeString("x");
        p.writeInt(0);
        p.writeInt(9);
        p.setDataPosition(0);
        try {
            LogItem.CREATOR.createFromParcel(p);
            fail();
        } catch (IllegalArgumentException expected) {
        } finally {
            p.recycle();
        }
    }

    @Test
    public void formatMessageWithAndWithoutContext() {
        Context c = RuntimeEnvironment.getApplication();
        LogItem item = new LogItem(new Object[]{"a", 7}, 1, R.string.app_title);
        // With a Context, the resource is formatted with its args. toString, which has no Context,
        // appends the args joined by |, giving "a|7".
        assertEquals("a 7", item.formatMessage(c));
        assertEquals("Log (no context) resid " + R.string.app_title + "a|7", item.toString());
        assertEquals("TeldeLix", new LogItem(null, 1, R.string.app_name).formatMessage(c));
        // With a null Context, the output falls back to the resource id, such as "resid 5". A
        // plain-text item returns its message unchanged.
        assertEquals("Log (no context) resid 5", new LogItem(null, 1, 5).formatMessage(null));
        assertEquals("plain", new LogItem(4, "plain").formatMessage(c));
    }
}
