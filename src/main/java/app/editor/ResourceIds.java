/*
 * Static int tables that other code picks from by index; the class holds no logic.
 */
package app.editor;

public class ResourceIds {
    /**
     * frameIds, frameThumbIds and shapeIds hold twenty entries each. The values are not in
     * ascending order, so an index selects by place in the list, not by numeric rank.
     */
    public static final int[] frameIds = new int[]{
            2131166021, 2131166032, 2131166034,
            2131166035, 2131166036, 2131166037,
            2131166038, 2131166039, 2131166040,
            2131166022, 2131166023, 2131166024,
            2131166025, 2131166026, 2131166027,
            2131166028, 2131166029, 2131166030,
            2131166031, 2131166033};

    /**
     * Each entry here is the frameIds entry at the same index plus 20, and each shapeIds entry is
     * this one's plus 20, so the three tables line up index by index.
     */
    public static final int[] frameThumbIds = new int[]{
            2131166041, 2131166052, 2131166054,
            2131166055, 2131166056, 2131166057,
            2131166058, 2131166059, 2131166060,
            2131166042, 2131166043, 2131166044,
            2131166045, 2131166046, 2131166047,
            2131166048, 2131166049, 2131166050,
            2131166051, 2131166053};

    public static final int[] shapeIds = new int[]{
            2131166061, 2131166072, 2131166074,
            2131166075, 2131166076, 2131166077,
            2131166078, 2131166079, 2131166080,
            2131166062, 2131166063, 2131166064,
            2131166065, 2131166066, 2131166067,
            2131166068, 2131166069, 2131166070,
            2131166071, 2131166073};

    /**
     * swatchIds holds 31 values, so indices 0 to 30 are valid and it does not line up with the
     * twenty-entry tables.
     */
    public static final int[] swatchIds = new int[]{
            2131165456, 2131165559, 2131165570,
            2131165581, 2131165583, 2131165584,
            2131165585, 2131165586, 2131165587,
            2131165588, 2131165560, 2131165561,
            2131165562, 2131165563, 2131165564, 2131165565,
            2131165566, 2131165567, 2131165568,
            2131165569, 2131165571, 2131165572,
            2131165573, 2131165574, 2131165575,
            2131165576, 2131165577, 2131165578,
            2131165579, 2131165580, 2131165582};
}
