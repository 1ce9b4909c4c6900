/*
 * Rebuilds a LogItem from a Parcel field by field, turning the stored type code back into a log
 * type through typeOf. If the read order drifts from the write order, every later field gets the
 * wrong value.
 */
package vpnlib;

import android.os.Parcel;
import android.os.Parcelable;

import bbv.avdev.teldelix.core.LogItem;

/**
 * Parcel creator for LogItem (kind 0). Reads the fields in the order
 * LogItem.writeToParcel writes them.
 */
public class LogItemCreator implements Parcelable.Creator<LogItem> {
    /**
     * Stored, but neither method reads it.
     */
    public final int kind;

    public LogItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public LogItem createFromParcel(Parcel in) {
        LogItem item = new LogItem();
        item.mArgs = in.readArray(LogItem.class.getClassLoader());
        item.mMessage = in.readString();
        item.mResourceId = in.readInt();
        // Any code other than the five that typeOf maps, 0 included, throws
        // IllegalArgumentException and the item is not built.
        item.mType = typeOf(in.readInt());
        item.mSequenceNumber = in.readInt();
        item.mtimestamp = in.readLong();
        return item;
    }

    @Override
    public LogItem[] newArray(int size) {
        return new LogItem[size];
    }

    // Wire code back to the log type: 2→1, -2→2, 1→3, 3→4, 4→5.
    static int typeOf(int code) {
        switch (code) {
            case 2:
                return 1;
            case -2:
                return 2;
            case 1:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                throw new IllegalArgumentException("unknown log type code " + code);
        }
    }
}
