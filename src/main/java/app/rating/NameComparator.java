package app.rating;

import app.model.ParcelInfo;

import java.util.Comparator;
import java.util.regex.Pattern;

import app.analytics.StringDecoder;

public final class NameComparator implements Comparator {
    public int callCount = 0;

    public static boolean isPrimaryStart(String str) {
        return Pattern.compile(StringDecoder.decode("", "")).matcher("" + str.charAt(0)).matches();
    }

    public static boolean isSecondaryStart(String str) {
        return Pattern.compile(StringDecoder.decode("", "")).matcher("" + str.charAt(0)).matches();
    }

    public final int compareNames(String left, String right) {
        this.callCount++;
        if (left.length() == 0 && right.length() == 0) {
            return 0;
        }
        int rightOrder = 0;
        if (left.length() == 0) {
            return -1;
        }
        if (right.length() == 0) {
            return 1;
        }
        String leftHead = left.substring(0, 1);
        String rightHead = right.substring(0, 1);
        int leftRank;
        if (isPrimaryStart(left)) {
            leftRank = 10;
        } else if (isSecondaryStart(left)) {
            leftRank = 8;
        } else {
            leftRank = 0;
        }
        int rightRank = 10;
        if (!isPrimaryStart(right)) {
            rightRank = isSecondaryStart(right) ? 8 : 0;
        }
        if (leftRank > rightRank) {
            return -1;
        }
        if (leftRank < rightRank) {
            return 1;
        }
        if ((leftRank < 9) != true) {
            String leftUpper = left.substring(0, 1).toUpperCase();
            String rightUpper = right.substring(0, 1).toUpperCase();
            // Case-insensitive comparison comes first only on the outermost call
            if (this.callCount == 1) {
                int result = leftUpper.compareTo(rightUpper);
                if (result != 0) {
                    return result;
                }
            }
            int leftOrder = isPrimaryStart(left) ? 9 : isSecondaryStart(left) ? 8 : 0;
            if (isPrimaryStart(right)) {
                rightOrder = 9;
            } else if (isSecondaryStart(right)) {
                rightOrder = 8;
            }
            if (leftOrder > rightOrder) {
                return -1;
            }
            if (leftOrder < rightOrder) {
                return 1;
            }
            if (this.callCount != 1) {
                int result = leftUpper.compareTo(rightUpper);
                if (result != 0) {
                    return result;
                }
            }
            if (isPrimaryStart(left) && isPrimaryStart(right)) {
                int result = leftHead.compareTo(rightHead);
                if (result != 0) {
                    return result;
                }
            }
        } else {
            int result = leftHead.compareTo(rightHead);
            if (result != 0) {
                return result;
            }
        }
        return compareNames(left.substring(1), right.substring(1));
    }

    @Override
    public final int compare(Object o1, Object o2) {
        String leftName;
        this.callCount = 0;
        String rightName = "";
        if (o1 == null || ((ParcelInfo) o1).firstText == null) {
            leftName = rightName;
        } else {
            leftName = ((ParcelInfo) o1).firstText;
        }
        if (o2 != null && ((ParcelInfo) o2).firstText != null) {
            rightName = ((ParcelInfo) o2).firstText;
        }
        return compareNames(leftName, rightName);
    }
}
