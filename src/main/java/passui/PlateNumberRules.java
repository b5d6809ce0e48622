package passui;

import java.util.Arrays;
import java.util.List;

/** Rules a vehicle plate number of a transport pass is checked against: its compacted length, the plate letters and digits, and the characters a raw number may not contain. */
public final class PlateNumberRules {
    /** Letter, three digits, two letters and a two-digit region, e.g. "A123BC77". */
    public static final int MIN_LENGTH = 8;
    /** The same with a three-digit region, e.g. "A123BC777". */
    public static final int MAX_LENGTH = 9;
    /** Characters that never appear on a plate; any of them makes a raw number invalid. */
    public static final String FORBIDDEN_CHARS = "!@#$%^&*()_+=[]{};:'\",.<>/?\\|`~\u2116";
    /** The twelve plate letters, in Cyrillic and in their Latin look-alikes (upper case). */
    public static final List<Character> LETTERS = Arrays.asList(
            '\u0410', '\u0412', '\u0415', '\u041a', '\u041c', '\u041d', '\u041e', '\u0420', '\u0421', '\u0422', '\u0423', '\u0425',
            'A', 'B', 'E', 'K', 'M', 'H', 'O', 'P', 'C', 'T', 'Y', 'X');
    public static final List<Character> DIGITS = Arrays.asList('0', '1', '2', '3', '4', '5', '6', '7', '8', '9');

    private PlateNumberRules() {
    }
}
