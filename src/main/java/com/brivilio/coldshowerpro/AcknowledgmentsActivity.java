/*
 * Displays an HTML string resource with tappable links below an action bar titled
 * "Acknowledgements", whose up arrow behaves like the back button.
 */
package com.brivilio.coldshowerpro;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgmentsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_html);
        ActionBar actionBar = super.getSupportActionBar();
        // Each action bar step is null-checked, so a theme without an action bar just skips it.
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = super.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle("Acknowledgements");
        }

        TextView textView = (TextView)super.findViewById(com.brivilio.coldshowerpro.R.id.html_content);
        // Without this movement method, links in the rendered text show but ignore taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Flag 0 selects legacy HTML parsing.
        textView.setText(Html.fromHtml(this.getString(R.string.acknowledgements_text), 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow goes through the back dispatcher, so registered back callbacks still run.
        if(item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
