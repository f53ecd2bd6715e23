// Part of a plain stand-in for the Zendesk support SDK, which is not served here.
package zendesk.core;

import android.content.Context;

/**
 * Holds the support service's settings and the current user's identity. Nothing is sent anywhere:
 * the values are only kept.
 */
public enum Zendesk {
    INSTANCE;

    private Context context;
    private String url;
    private String applicationId;
    private String oauthClientId;
    private AnonymousIdentity identity;

    /** Keeps the application context and the service's address and ids. */
    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    /** Replaces the identity that support requests would be raised under. */
    public void setIdentity(AnonymousIdentity identity) {
        this.identity = identity;
    }
}
