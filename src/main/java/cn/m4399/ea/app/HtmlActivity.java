/*
 * Hosts an HtmlFragment for the "url" extra, which HtmlFragment.start copies in from the
 * fragment's arguments.
 */
package cn.m4399.ea.app;

import android.app.Activity;
import android.os.Bundle;

import cn.m4399.ea.support.app.HtmlFragment;

public class HtmlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, HtmlFragment.builder().url(getIntent().getStringExtra("url"))).commit();
    }
}
