/*
 * Declares a single getter through which implementers hand out their mn.
 */
package media;

import y3.mn;

public interface VideoControllerSource {

	mn getVideoController();

}
