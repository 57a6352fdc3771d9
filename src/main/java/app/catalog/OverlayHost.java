package app.catalog;

/** The screen that an ImageOverlayClickListener works for (SuperimposeActivity). */
public interface OverlayHost {
}
