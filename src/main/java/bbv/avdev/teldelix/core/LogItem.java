/*
 * Holds one log entry, either as literal text or as a string resource id with format arguments,
 * plus a type, timestamp and sequence number. formatMessage turns the entry into text: literal
 * text first, then the resource formatted through a Context, then a plain fallback when there is
 * no Context. writeToParcel flattens the entry for transport. CREATOR is handed to LogItemCreator
 * for reading entries back.
 */
package bbv.avdev.teldelix.core;

import vpnlib.LogItemCreator;

import util.LogTypes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.FormatFlagsConversionMismatchException;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

public class LogItem implements Parcelable {
	public int mType;
	public Object[] mArgs;
	public String mMessage;
	public int mResourceId;
	public long mtimestamp;
	public int mSequenceNumber;

	public LogItem(Object[] args, int type, int resourceId) {
		mtimestamp = System.currentTimeMillis();
		// The sequence number starts at -1 in both constructors.
		mSequenceNumber = -1;
		mResourceId = resourceId;
		mArgs = args;
		mType = type;
	}

	public LogItem(int level, String message) {
		mtimestamp = System.currentTimeMillis();
		mSequenceNumber = -1;
		mType = level;
		mMessage = message;
	}

	public LogItem() {}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof LogItem))
			return obj != null && obj.equals(this);

		LogItem other = (LogItem) obj;
		// Every field must match, including the millisecond timestamp, so two otherwise identical
		// items created at different times are unequal. Types match when both are 0 or when
		// LogTypes.sameType accepts them.
		return Arrays.equals(mArgs, other.mArgs)
				&& (mMessage == null ? other.mMessage == null : mMessage.equals(other.mMessage))
				&& mResourceId == other.mResourceId &&
				((mType == 0 && other.mType == mType)
						|| LogTypes.sameType(other.mType, mType))
				&&
				mSequenceNumber == other.mSequenceNumber
				&& mtimestamp == other.mtimestamp;
	}

	public final String formatMessage(Context c) {
		try {
			// Literal text takes priority over the resource id.
			if (mMessage != null)
				return mMessage;

			if (c != null) {
				if (mArgs == null) {
					return c.getString(mResourceId);
				}
				return c.getString(mResourceId, mArgs);
			} else {
				Locale loc = Locale.ENGLISH;
				// For example, resid 5 with args {"a", 2} gives "Log (no context) resid 5a|2",
				// with no separator before the first argument.
				String message = "Log (no context) resid " + mResourceId;
				if (mArgs != null) {
					StringBuilder b = new StringBuilder();
					boolean first = true;
					for (Object o : mArgs) {
						if (first) {
							first = false;
						} else {
							b.append("|");
						}
						b.append(o);
					}
					message += b.toString();
				}
				return message;
			}
		} catch (UnknownFormatConversionException e) {
			if (c != null) {
				// The context-free rendering is appended so the exception shows the resource id
				// and arguments. That path uses only concatenation, so it cannot throw these
				// format exceptions again.
				throw new UnknownFormatConversionException(e.getLocalizedMessage() + formatMessage(null));
			} else {
				throw e;
			}

		} catch (FormatFlagsConversionMismatchException e) {
			if (c != null) {
				throw new FormatFlagsConversionMismatchException(
						e.getLocalizedMessage() + formatMessage(null),
						e.getConversion());
			} else {
				throw e;
			}
		}
	}

	@Override
	public final String toString() {
		// Without a Context this yields the literal text or the fallback, never the resolved
		// resource.
		return formatMessage(null);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// A Parcel has no field names, so a reader must take the values back in exactly this
		// order.
		out.writeArray(mArgs);
		out.writeString(mMessage);
		out.writeInt(mResourceId);
		// Parcel code for each log type
		int mTypeflag;
		// Types 1 to 5 map to fixed codes; for example, type 3 is written as 1. Any other type,
		// including 0, throws NullPointerException.
		switch (mType) {
			case 1:
				mTypeflag = 2;
				break;
			case 2:
				mTypeflag = -2;
				break;
			case 3:
				mTypeflag = 1;
				break;
			case 4:
				mTypeflag = 3;
				break;
			case 5:
				mTypeflag = 4;
				break;
			default:
				throw new NullPointerException();
		}
		out.writeInt(mTypeflag);
		out.writeInt(mSequenceNumber);
		out.writeLong(mtimestamp);
	}

	public static final Parcelable.Creator<LogItem> CREATOR = new LogItemCreator(0);
}
