package com.brivilio.coldshowerpro;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import d.a_2;
import d.f_2;
import d.s_2;

public final class AcknowledgmentsActivity extends f_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_html);
        a_2 actionBar = super.s();
        if(actionBar != null) {
            actionBar.c(true);
        }
        actionBar = super.s();
        if(actionBar != null) {
            ((s_2)actionBar).e.setTitle("Acknowledgements");
        }

        // Runs after setContentView, since before it this lookup finds no view.
        TextView textView = (TextView)super.findViewById(com.brivilio.coldshowerpro.R.id.html_content);
        // Without this, links in the HTML text render but do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(this.getString(R.string.acknowledgements_text), 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        n3.d_2.h(item, "item");
        // The home item is consumed here by returning true; every other item goes to the
        // superclass.
        if(item.getItemId() == android.R.id.home) {
            i.b();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
