/*
 * A clickable text span that, when tapped, asks the host's node to perform a fixed accessibility
 * action, passing its own span id so the receiver can tell which span of the text fired.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class NodeActionSpan extends ClickableSpan {
    public final int actionId;
    public final AccessibilityNodeHost host;
    public final int spanId;

    public NodeActionSpan(int spanId, AccessibilityNodeHost accessibilityNodeHost, int actionId) {
        this.spanId = spanId;
        this.host = accessibilityNodeHost;
        this.actionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.node.performAction(this.actionId, bundle);
    }
}
