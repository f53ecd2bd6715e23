// Part of a plain stand-in for the Zendesk support SDK, which is not served here.
package zendesk.commonui;

import java.io.Serializable;

/** Settings for one of the support screens, passed to it inside the intent that opens it. */
public interface UiConfig extends Serializable {
}
