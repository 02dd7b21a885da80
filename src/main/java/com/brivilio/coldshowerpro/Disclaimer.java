/*
 * Displays the disclaimer string as HTML in activity_html, and lets the action bar's up arrow act
 * exactly like back.
 */
package com.brivilio.coldshowerpro;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the health disclaimer.
 */
public final class Disclaimer extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView textView = findViewById(R.id.html_content);
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, which separates block elements such as paragraphs
        // with blank lines.
        textView.setText(Html.fromHtml(getString(R.string.disclaimer_text), 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Passing the up press to the back dispatcher closes this screen the same way system
            // back does, including any registered back callbacks.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
