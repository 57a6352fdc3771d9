package colorpicker;

/** Stand-in for the line colour picker library's palette: the colours of the row. */
public class ColorPalette {
    public static int[] colors = {0xFFFFFFFF, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF000000};
}
