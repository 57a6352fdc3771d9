/*
 * Holds two shared static int arrays that are null after class load until some code assigns them.
 */
package app.catalog;

import java.util.ArrayList;

public class IdTables {
    public static int[] idTableA;
    public static int[] idTableB;

    static {
        new ArrayList<>();
        IdTables.idTableA = null;
        IdTables.idTableB = null;
    }
}
