/*
 * Comparator whose behavior is fixed by mode. Mode 0 orders constructors by parameter count, most
 * parameters first. Mode 1 compares strings from index 4 onward and breaks ties by length. Any
 * other mode uses natural String order. compare hands both string modes to compareStrings.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.Comparator;

public final class FlexibleComparator implements Comparator {

    public final int mode;

    public FlexibleComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                Integer count2 = ((Constructor)o2).getParameterTypes().length;
                Integer count1 = ((Constructor)o1).getParameterTypes().length;
                if (count2.intValue() == count1.intValue()) {
                    return 0;
                }
                // The operands are swapped to sort in descending order. For example, o1 with 1
                // parameter against o2 with 3 gives a positive result, so o2 sorts first.
                return count2.compareTo(count1);
            case 1:
                return compareStrings((String) o1, (String) o2);
            default:
                return compareStrings((String) o1, (String) o2);
        }
    }

    public int compareStrings(String str1, String str2) {
        switch (mode) {
            case 1:
                // Compares from the fifth character on; ties are broken by length.
                int length1 = str1.length();
                int length2 = str2.length();
                // The first four characters never affect the result. Strings of length 4 or less
                // skip the loop and compare by length alone. For example, "abcdX" against "zzzzY"
                // gives -1 because X is less than Y.
                for (int i = 4; i < length1 && i < length2; i++) {
                    char char1 = str1.charAt(i);
                    char char2 = str2.charAt(i);
                    if (char1 != char2) {
                        return char1 >= char2 ? 1 : -1;
                    }
                }
                if (length1 == length2) {
                    return 0;
                }
                return length1 >= length2 ? 1 : -1;
            default:
                return str1.compareTo(str2);
        }
    }

}
