/*
 * Shows the drawable stored in AppConstants.tempDrawable in a ZoomageView that can be zoomed. The
 * screen closes through finishActivity.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jsibbold.zoomage.ZoomageView;

import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

public class FullImageActivity extends AppCompatActivity {

    private ZoomageView mZoomageView;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        init();
    }

    private void init(){
        context = this;
        mZoomageView = (ZoomageView) findViewById(R.id.zoom_view);
        // Shows whatever drawable the static field holds at creation time.
        mZoomageView.setImageDrawable(AppConstants.tempDrawable);
    }

    /**
     * Takes a View and does not use it. That matches the shape of a click handler, so a view can
     * call it to close the screen.
     */
    public void finishActivity(View view){
        finish();
    }
}
