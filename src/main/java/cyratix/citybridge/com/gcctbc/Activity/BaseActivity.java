/*
 * Gives the app's screens a shared toolbar: a subclass sets its own layout, which replaces
 * activity_base, and then calls setToolbarWithTitle, so that layout must contain btn_back and
 * txt_title. The title gets a bold asset font, and the back button finishes the activity.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cyratix.citybridge.com.gcctbc.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        context = this;
    }
    Context context;
    protected void setToolbarWithTitle(String title) {
        ImageButton btnBack = (ImageButton)findViewById(R.id.btn_back);
        TextView txtTitle = (TextView)findViewById(R.id.txt_title);
        txtTitle.setText(title);
        setTextFontBold(txtTitle);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
    }

    protected void setTextFontBold(TextView textView) {
        // The font file is read from assets on every call rather than kept.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        textView.setTypeface(typeface);
    }
}
