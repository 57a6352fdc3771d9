/*
 * Pairs an int with a kind code that decides how the int is used. g_4 casts its target to one of
 * four types chosen by kind and passes the int to one method on it, zza_3 boxes the int, and
 * toString renders it as four characters when kind is 1. Each constructor sets kind once, while
 * value stays mutable.
 */
package media;

import y3.g20;
import y3.l31;
import y3.mi0;
import y3.p10;
import y3.sb1;
import y3.wh0;
import y3.z21;

public class TaggedValue implements mi0, wh0, l31, sb1 {
	
	// Selects which callback target and behaviour this instance stands for.
	public final int kind;
	/**
	 * The first constructor sets this to its argument, the second only for kind 9 (to 2, otherwise
	 * 0), and the copy constructor takes it from the source.
	 */
	public int value;

	public TaggedValue(int value, int kind) {
		this.kind = kind;
		switch (kind) {
		case 2:
			this.value = value;
			break;
		case 3:
			this.value = value;
			break;
		case 4:
			this.value = value;
			break;
		case 5:
			this.value = value;
			break;
		case 6:
			this.value = value;
			break;
		case 7:
			this.value = value;
			break;
		case 8:
			this.value = value;
			break;
		case 11:
			this.value = value;
			break;
		case 12:
			this.value = value;
			break;
		default:
			this.value = value;
			break;
		}
	}

	public TaggedValue(int kind) {
		this.kind = kind;
		switch (kind) {
		case 9:
			this.value = 2;
			break;
		default:
			break;
		}
	}

	public TaggedValue(TaggedValue other) {
		// A copy always gets kind 10, whatever the source's kind, so its g_4 takes the default
		// branch and its toString falls back to Object's.
		this.kind = 10;
		this.value = other.value;
	}

	@Override
	public void g_4(Object target) {
		// The target must match the type its kind expects, or the cast throws ClassCastException;
		// kinds 3 and 6 share b3.n_2, and any kind other than 3, 4, 6 or 7 goes to g20.
		switch (kind) {
		case 6:
			((b3.n_2) target).D(value);
			break;
		case 4:
			((z21) target).D(value);
			break;
		case 3:
			((b3.n_2) target).D(value);
			break;
		case 7:
			((p10) target).z(value);
			break;
		default:
			((g20) target).C(value);
			break;
		}
	}

	@Override
	public Object zza_3() {
		switch (kind) {
		case 11:
			return Integer.valueOf(value);
		default:
			return Integer.valueOf(value);
		}
	}

	public static int highByte(int i) {
		// Masking after the shift drops sign extension: 0x80000000 >> 24 gives 0xFFFFFF80, and &
		// 0xFF leaves 0x80 (128).
		return i >> 24 & 0xFF;
	}

	@Override
	public String toString() {
		switch (kind) {
		case 1:
			return toFourCc(value);
		default:
			return super.toString();
		}
	}

	public static String toFourCc(int i) {
		// Takes bytes from most to least significant, one char each: 0x61626364 gives "abcd".
		return new StringBuilder(4).append((char) (i >> 24 & 0xFF)).append((char) (i >> 16 & 0xFF))
				.append((char) (i >> 8 & 0xFF)).append((char) (i & 0xFF)).toString();
	}
}
