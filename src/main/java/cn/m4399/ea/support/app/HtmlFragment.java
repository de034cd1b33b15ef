/*
 * A fragment that shows one URL in a WebView, either added in place or started in its own
 * activity. url stores the address as the "url" argument. start copies the arguments into the
 * intent extras, and HtmlActivity reads the same key back.
 */
package cn.m4399.ea.support.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

// Shows its url in a WebView; it is its own builder.
public class HtmlFragment extends Fragment {
    public static HtmlFragment builder() { return new HtmlFragment(); }

    /**
     * Each call replaces the whole arguments Bundle. It must be called before start or display,
     * because both read getArguments().
     */
    public HtmlFragment url(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
        return this;
    }

    public void start(Activity activity, Class<? extends Activity> activityClass) {
        activity.startActivity(new Intent(activity, activityClass).putExtras(getArguments()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built each time the view is created, so the page loads again after
        // recreation.
        WebView webView = new WebView(getActivity());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
