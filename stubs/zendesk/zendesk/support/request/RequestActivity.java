// Part of a plain stand-in for the Zendesk support SDK, which is not served here.
package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zendesk.commonui.UiConfig;

/**
 * A plain contact screen: a form with an email and a message, and the tags the request would
 * carry. Nothing is sent; pressing "Send" only says so.
 */
public class RequestActivity extends Activity {

    /** The help-centre screen puts its configs in the intent under the same key. */
    private static final String EXTRA_UI_CONFIGS = "zendesk.commonui.UI_CONFIGS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Contact us");

        List<String> tags = new ArrayList<>();
        Serializable extra = getIntent().getSerializableExtra(EXTRA_UI_CONFIGS);
        if (extra instanceof List) {
            for (Object config : (List<?>) extra) {
                if (config instanceof RequestUiConfig) {
                    tags.addAll(((RequestUiConfig) config).tags);
                }
            }
        }

        int padding = dp(16);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);

        TextView heading = new TextView(this);
        heading.setText("Contact us");
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        column.addView(heading);

        EditText email = new EditText(this);
        email.setHint("Your email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        column.addView(email);

        EditText message = new EditText(this);
        message.setHint("How can we help?");
        message.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        message.setMinLines(4);
        column.addView(message);

        TextView tagLine = new TextView(this);
        tagLine.setText("Tags: " + (tags.isEmpty() ? "none" : TextUtils.join(", ", tags)));
        tagLine.setPadding(0, padding, 0, 0);
        column.addView(tagLine);

        TextView status = new TextView(this);
        Button send = new Button(this);
        send.setText("Send");
        // Unlike the SDK's contact screen, which submits the request with these tags to the
        // support service, this button only shows a notice.
        send.setOnClickListener(v -> status.setText("Requests are not sent from this build."));
        column.addView(send);
        column.addView(status);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
