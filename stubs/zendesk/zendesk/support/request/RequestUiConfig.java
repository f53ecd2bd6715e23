// Part of a plain stand-in for the Zendesk support SDK, which is not served here.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;

import zendesk.commonui.UiConfig;

/** Request (contact) screen settings: the tags a new request carries. */
public final class RequestUiConfig implements UiConfig {

    private static final long serialVersionUID = 1L;

    final ArrayList<String> tags;

    private RequestUiConfig(List<String> tags) {
        this.tags = new ArrayList<>(tags);
    }

    public static final class Builder {
        private final List<String> tags = new ArrayList<>();

        public Builder() {
        }

        public Builder withTags(List<String> tags) {
            this.tags.addAll(tags);
            return this;
        }

        public UiConfig config() {
            return new RequestUiConfig(tags);
        }
    }
}
