/*
 * Joins two strings through the caller's StringBuilder, which keeps the appended text afterwards.
 */
package text;

public class StringJoiner {

    /**
     * Appends both parts to the builder and returns its whole text.
     */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
