// Part of a plain stand-in for the Zendesk support SDK, which is not served here.
package zendesk.support.guide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.commonui.UiConfig;

/** Help-centre screen settings: the labels whose articles it shows. */
public final class HelpCenterUiConfig implements UiConfig {

    private static final long serialVersionUID = 1L;

    final ArrayList<String> labelNames;

    private HelpCenterUiConfig(List<String> labelNames) {
        this.labelNames = new ArrayList<>(labelNames);
    }

    public static final class Builder {
        private final List<String> labelNames = new ArrayList<>();

        public Builder() {
        }

        public Builder withLabelNames(String... labelNames) {
            this.labelNames.addAll(Arrays.asList(labelNames));
            return this;
        }

        public UiConfig config() {
            return new HelpCenterUiConfig(labelNames);
        }
    }
}
