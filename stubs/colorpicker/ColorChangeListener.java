package colorpicker;

/** Stand-in for the line colour picker library's listener: told the colour that was tapped. */
public interface ColorChangeListener {
    default void onColorChanged(int color) {
    }
}
