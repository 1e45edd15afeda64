/*
 * Shows a title, a message and Update and Cancel buttons that the caller fills in and wires up
 * through the public fields. Those fields are looked up in onCreate, which runs when the dialog is
 * first shown, so they are null until then.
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

public class UpdateDialog extends Dialog {

    Context context;
    public Button btnUpdate, btnCancel;
    public TextView txtUpdateMessage, txtDialogTitle;
    public boolean isMandatory;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        // Back presses and taps outside do not dismiss the dialog, so only the buttons can close
        // it.
        setCancelable(false);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes();

        init();
        setOnClickListener();
    }


    private void setOnClickListener() {
    }

    public void init() {
        btnUpdate = findViewById(R.id.btn_update);
        btnCancel = findViewById(R.id.btn_cancel);
        txtUpdateMessage = findViewById(R.id.txt_update_message);
        txtDialogTitle = findViewById(R.id.txt_dialog_header);
    }

    /**
     * Passing true hides Cancel and false shows it. This needs init to have run, or btnCancel is
     * null.
     */
    public void toggleCancelButton(boolean value) {
        if (value)
            btnCancel.setVisibility(View.GONE);
        else
            btnCancel.setVisibility(View.VISIBLE);

    }


}
