// Part of a plain stand-in for the Zendesk support SDK, which is not served here.
package zendesk.support;

import zendesk.core.Zendesk;

/** The support screens' entry point; it only keeps the instance it was initialised with. */
public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    /** Call after {@link Zendesk#init}. */
    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }
}
