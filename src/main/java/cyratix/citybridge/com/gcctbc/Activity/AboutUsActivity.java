/*
 * Shows a bundled HTML page from the app's assets in a WebView under the shared toolbar, with
 * JavaScript enabled. The nested WebViewClient keeps followed links inside the same view, shows
 * the progress bar while a tapped link loads, and on each page finish reveals the link text and
 * hides the bar.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cyratix.citybridge.com.gcctbc.R;

public class AboutUsActivity extends BaseActivity {

    WebView webView;
    ProgressBar progressBar;
    TextView txtLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setToolbarWithTitle(getString(R.string.dashboard_about_us));

        init();
    }

    Context context;
    private void init(){
        context = this;
        webView = (WebView)findViewById(R.id.webview);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        txtLink = (TextView)findViewById(R.id.txt_link);

        // Clearing the cache first keeps the asset page from being served from an earlier stored
        // copy.
        webView.clearCache(true);
        webView.setWebViewClient(new myWebClient());
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.loadUrl("file:///android_asset/about_us.html");
    }

    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            txtLink.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

    }
}
