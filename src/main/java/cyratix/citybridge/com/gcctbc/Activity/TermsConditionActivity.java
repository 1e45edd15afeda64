/*
 * Shows a web page chosen by the "title" intent extra, which also becomes the toolbar title.
 * "Payment" in any letter case loads the payment page, and any other title loads the terms and
 * conditions site. Links open inside the same WebView, with the progress bar shown when a link is
 * followed and hidden when a page finishes.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cyratix.citybridge.com.gcctbc.R;

public class TermsConditionActivity extends BaseActivity {

    // UI
    Context context;
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);

        // Setting toolbar with title
        setToolbarWithTitle(getIntent().getStringExtra("title"));
        init();
    }

    private void init(){
        context = this;
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // clearCache(true) also removes disk-cached files, so each visit fetches the page again.
        webView.clearCache(true);
        webView.setWebViewClient(new myWebClient());
        WebSettings webSettings = webView.getSettings();  // enable js
        webSettings.setJavaScriptEnabled(true);

        // The "title" extra must be present, since it is dereferenced here and in onCreate.
        if (getIntent().getStringExtra("title").equalsIgnoreCase("Payment"))
            webView.loadUrl("https://ecaas.traknpay.in/view.php?id=PAYMENT_PAGE_ID");    // load payment link
        else webView.loadUrl("http://www.vendor-site.example/"); // terms and conditions
    }

    public class myWebClient extends WebViewClient
    {
        // Shows the progress bar while a page is loading
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning true after loading the URL in this same view keeps navigation inside this
         * WebView instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This hides the bar made visible in shouldOverrideUrlLoading once any page finishes,
            // including the first one.
            progressBar.setVisibility(View.GONE);
        }
    }
}
