/*
 * Shows a dialog with no title bar, filled from the dialog_demo_expiry layout and stretched to the
 * screen width on a transparent window; its OK button dismisses it. onCreate sets the content
 * first, then init looks up the views and setOnClickListener wires the button, so both must run
 * after setContentView or findViewById finds nothing.
 */
package cyratix.citybridge.com.gcctbc.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cyratix.citybridge.com.gcctbc.R;

/**
 * Tells a guest that the demo practice runs are used up. OK closes it.
 */
public class DemoExpiryDialog extends Dialog {

    Context context;
    Button btnOk;
    TextView txtMessage;

    public DemoExpiryDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android refuses a window feature requested after content is added, so this has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_demo_expiry);

        // Full width with wrapped height; the transparent background removes the default dialog
        // frame so only the layout's own look shows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
        setOnClickListener();
    }

    public void init() {
        btnOk = findViewById(R.id.btn_ok);
        txtMessage = findViewById(R.id.txt_demo_expiry_message);
    }

    private void setOnClickListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
