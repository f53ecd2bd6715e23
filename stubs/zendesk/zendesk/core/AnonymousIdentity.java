// Part of a plain stand-in for the Zendesk support SDK, which is not served here.
package zendesk.core;

/** A user known only by an optional name and email. */
public final class AnonymousIdentity {

    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    /** Builds an identity; both fields are optional. */
    public static final class Builder {
        private String name;
        private String email;

        public Builder() {
        }

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public AnonymousIdentity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
