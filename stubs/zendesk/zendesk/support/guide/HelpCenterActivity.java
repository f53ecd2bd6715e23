// Part of a plain stand-in for the Zendesk support SDK, which is not served here.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.commonui.UiConfig;
import zendesk.support.request.RequestActivity;

/**
 * A plain help-centre screen: it lists the labels it was opened with and has a "Contact us" button
 * that opens the request screen, passing on the settings it was given.
 */
public class HelpCenterActivity extends Activity {

    private static final String EXTRA_LABEL_NAMES = "zendesk.support.guide.LABEL_NAMES";
    /** The same key is read by the request screen. */
    private static final String EXTRA_UI_CONFIGS = "zendesk.commonui.UI_CONFIGS";

    public static Builder builder() {
        return new Builder();
    }

    /** Builds the intent that opens the help centre. */
    public static final class Builder {
        private final ArrayList<String> labelNames = new ArrayList<>();

        private Builder() {
        }

        public Builder withLabelNames(String... labelNames) {
            this.labelNames.addAll(Arrays.asList(labelNames));
            return this;
        }

        /** The configs go along in the intent; the request screen's own config is passed on. */
        public Intent intent(Context context, UiConfig... configs) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putStringArrayListExtra(EXTRA_LABEL_NAMES, new ArrayList<>(labelNames))
                    .putExtra(EXTRA_UI_CONFIGS, new ArrayList<UiConfig>(Arrays.asList(configs)));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Help Centre");

        ArrayList<UiConfig> configs = readConfigs(getIntent());
        List<String> labels = new ArrayList<>();
        List<String> fromIntent = getIntent().getStringArrayListExtra(EXTRA_LABEL_NAMES);
        if (fromIntent != null) {
            addNew(labels, fromIntent);
        }
        for (UiConfig config : configs) {
            if (config instanceof HelpCenterUiConfig) {
                addNew(labels, ((HelpCenterUiConfig) config).labelNames);
            }
        }

        int padding = dp(16);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);

        TextView heading = new TextView(this);
        heading.setText("Help Centre");
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        column.addView(heading);

        TextView intro = new TextView(this);
        // Only the label names are listed here, whereas the SDK's help-centre screen fetches and
        // shows the matching articles from the support service.
        intro.setText(labels.isEmpty() ? "Articles: all" : "Articles labelled:");
        intro.setPadding(0, padding, 0, 0);
        column.addView(intro);
        for (String label : labels) {
            TextView line = new TextView(this);
            line.setText("\u2022 " + label);
            column.addView(line);
        }

        Button contact = new Button(this);
        contact.setText("Contact us");
        contact.setOnClickListener(v -> startActivity(
                new Intent(this, RequestActivity.class).putExtra(EXTRA_UI_CONFIGS, configs)));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        column.addView(contact, buttonParams);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<UiConfig> readConfigs(Intent intent) {
        Serializable extra = intent.getSerializableExtra(EXTRA_UI_CONFIGS);
        return extra instanceof ArrayList ? (ArrayList<UiConfig>) extra : new ArrayList<>();
    }

    private static void addNew(List<String> into, List<String> from) {
        for (String item : from) {
            if (!into.contains(item)) {
                into.add(item);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
